/*
 * Empty model class with no fields or methods, holding no state.
 */
package com.oblanor.jxlcam.ui.addCamera.menu;

public class AddCameraMenuModel {

}
