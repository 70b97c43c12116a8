/*
 * Gives each name a distinct integer id, numbered consecutively from 0 to 17, so other code can
 * refer to these names by number rather than by string.
 */
package com.oblanor.rtbasemodule;

public class BR {
  /**
   * _all takes 0 and stays apart from the named ids, which start at 1 and rise alphabetically.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int camera = 2;

  public static final int cameraLiveFunction = 3;

  public static final int click = 4;

  public static final int fileName = 5;

  public static final int fileTime = 6;

  public static final int localFile = 7;

  public static final int model = 8;

  public static final int name = 9;

  public static final int ptzVm = 10;

  public static final int recordDirectory = 11;

  public static final int requestViewModel = 12;

  public static final int ssid = 13;

  public static final int strength = 14;

  public static final int tfDirectory = 15;

  public static final int viewModel = 16;

  public static final int vm = 17;
}
