/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.dormenix.rtbasemodel.base;

public interface BaseIView {
}
