/*
 * Carries one camera control command as a parameter id plus a value. The constants give the
 * parameter ids and, grouped by parameter, the values each one accepts, such as the 50 and 60 Hz
 * choices for PARAM_FREQ.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

/**
 * 摄像头控制参数Bean
 */
public class CameraControlBean {
	public int param;
	public int value;

	public  static int PARAM_BRIGHTNESS = 0x01;
	public  static int PARAM_CONTRAST = 0x02;
	public  static int PARAM_FREQ = 0x03;
	public  static int PARAM_IMAGE_ROTATE = 0x05;
	public  static int PARAM_IRCUT_LED = 0x0E;
	public  static int PARAM_LED    = 0x0F;
	public  static int PARAM_WLED   = 0x10;
	
	public  static int VALUE_FREQ_50HZ   = 50;
	public  static int VALUE_FREQ_60HZ   = 60;
	
	public  static int VALUE_IMAGE_ROTATE_FLIP_ON   = 1;
	public  static int VALUE_IMAGE_ROTATE_FLIP_OFF  = 2;
	public  static int VALUE_IMAGE_ROTATE_MIRROR_ON = 3;
	public  static int VALUE_IMAGE_ROTATE_MIRROR_OFF= 4;
	
	public  static int VALUE_IRCUT_LED_CLOSE  = 0;
	public  static int VALUE_IRCUT_LED_AUTO   = 1;
	public  static int VALUE_IRCUT_LED_OPEN = 2;
	
	
	public  static int VALUE_LED_CLOSE = 0;
	public  static int VALUE_LED_OPEN  = 1;
	
	public  static int VALUE_WLED_CLOSE = 0;
	public  static int VALUE_WLED_OPEN  = 1;
	public  static int VALUE_WLED_AUTO  = 2;
	
	/**
	 * Stores both numbers as given; nothing checks that the value belongs to the parameter's
	 * constant group.
	 */
	public CameraControlBean(int param,int value) {
		this.param = param;
		this.value = value;
	}
}
