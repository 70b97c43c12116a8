/*
 * Single-method callback that receives one value; it can be a lambda target.
 */
package com.oblanor.rtp2pcore.common;

public interface RTCallback<T> {
    void accept(T t);
}
