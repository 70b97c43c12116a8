package com.oblanor.rtbasemodule;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int banner_color = 0x7f040073;

    public static int banner_left_image = 0x7f040074;

    public static int banner_left_name = 0x7f040075;

    public static int banner_model = 0x7f040076;

    public static int banner_right_image = 0x7f040077;

    public static int banner_right_name = 0x7f040078;

    public static int base_color = 0x7f04007d;

    public static int circle_width = 0x7f0400f2;

    public static int defaultValue = 0x7f0401a1;

    public static int direction = 0x7f0401ad;

    public static int duration = 0x7f0401ca;

    public static int endValue = 0x7f0401dd;

    public static int first_color = 0x7f040222;

    public static int image_text_checked = 0x7f040285;

    public static int image_text_checked_color = 0x7f040286;

    public static int image_text_enabled = 0x7f040287;

    public static int image_text_enabled_color = 0x7f040288;

    public static int image_text_image = 0x7f040289;

    public static int image_text_invalid_color = 0x7f04028a;

    public static int image_text_name = 0x7f04028b;

    public static int max = 0x7f040414;

    public static int min = 0x7f04042e;

    public static int progress = 0x7f0404be;

    public static int progress_color = 0x7f0404c1;

    public static int progress_stroke_width = 0x7f0404c2;

    public static int second_color = 0x7f0404f1;

    public static int seting_left_image = 0x7f0404fd;

    public static int seting_left_name = 0x7f0404fe;

    public static int seting_right_image = 0x7f0404ff;

    public static int seting_right_name = 0x7f040500;

    public static int text_color = 0x7f040607;

    public static int text_size = 0x7f040608;

    public static int titlebar_color = 0x7f040637;

    public static int titlebar_left_image = 0x7f040638;

    public static int titlebar_left_name = 0x7f040639;

    public static int titlebar_name = 0x7f04063a;

    public static int titlebar_right_image = 0x7f04063b;

    public static int titlebar_right_name = 0x7f04063c;
  }

  public static final class color {
    private color() {}

    public static int checked = 0x7f060033;

    public static int enabled = 0x7f060073;

    public static int not_enabled = 0x7f06035a;

    public static int view_bg = 0x7f060382;
  }

  public static final class drawable {
    private drawable() {}

    public static int block_gray = 0x7f080089;
  }

  public static final class id {
    private id() {}

    public static int btn_close = 0x7f0900b2;

    public static int btn_ok = 0x7f0900bd;

    public static int checked = 0x7f090107;

    public static int horizontal = 0x7f0901a6;

    public static int horizontal_line = 0x7f0901a7;

    public static int image = 0x7f0901af;

    public static int left_image = 0x7f09066f;

    public static int left_name = 0x7f090670;

    public static int name = 0x7f0906d6;

    public static int number_picker_1 = 0x7f0906f4;

    public static int number_picker_2 = 0x7f0906f5;

    public static int number_picker_3 = 0x7f0906f6;

    public static int recyclerView = 0x7f090730;

    public static int right_image = 0x7f09073f;

    public static int right_name = 0x7f090740;

    public static int ruler_item = 0x7f09074b;

    public static int seting_left_image = 0x7f09076c;

    public static int seting_left_name = 0x7f09076d;

    public static int seting_right_iamge = 0x7f09076e;

    public static int seting_right_name = 0x7f09076f;

    public static int titlebar_left_image = 0x7f0907df;

    public static int titlebar_left_name = 0x7f0907e0;

    public static int titlebar_name = 0x7f0907e1;

    public static int titlebar_right_image = 0x7f0907e2;

    public static int titlebar_right_name = 0x7f0907e3;

    public static int tv_mgs = 0x7f09080e;

    public static int tv_name = 0x7f090810;

    public static int tv_picker_name = 0x7f090815;

    public static int vertical = 0x7f09082f;
  }

  public static final class layout {
    private layout() {}

    public static int banner_view = 0x7f0c0034;

    public static int dialog_bottom_sheet = 0x7f0c0049;

    public static int dialog_date_switch = 0x7f0c004a;

    public static int dialog_loading = 0x7f0c004b;

    public static int dialog_time_switch = 0x7f0c004c;

    public static int image_text_view = 0x7f0c0065;

    public static int item_bottom_button = 0x7f0c0067;

    public static int item_bottom_sheet = 0x7f0c0068;

    public static int item_ruler = 0x7f0c0070;

    public static int setting_view = 0x7f0c0209;

    public static int titlebar_view = 0x7f0c020e;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int btn_left = 0x7f0f0015;

    public static int btn_ok = 0x7f0f0016;

    public static int btn_right = 0x7f0f0021;

    public static int checked_off = 0x7f0f0032;

    public static int checked_on = 0x7f0f0033;

    public static int loading = 0x7f0f0068;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CircleProgressView = {
      0x7f0400f2, 0x7f040222, 0x7f0404be, 0x7f0404f1,
      0x7f040607, 0x7f040608
    };

    public static int CircleProgressView_circle_width = 0;

    public static int CircleProgressView_first_color = 1;

    public static int CircleProgressView_progress = 2;

    public static int CircleProgressView_second_color = 3;

    public static int CircleProgressView_text_color = 4;

    public static int CircleProgressView_text_size = 5;

    public static int[] DashedCircularProgress = {
      0x7f04007d, 0x7f0401ca, 0x7f040414, 0x7f04042e,
      0x7f0404c1, 0x7f0404c2
    };

    public static int DashedCircularProgress_base_color = 0;

    public static int DashedCircularProgress_duration = 1;

    public static int DashedCircularProgress_max = 2;

    public static int DashedCircularProgress_min = 3;

    public static int DashedCircularProgress_progress_color = 4;

    public static int DashedCircularProgress_progress_stroke_width = 5;

    public static int[] ImageTextView = {
      0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288,
      0x7f040289, 0x7f04028a, 0x7f04028b
    };

    public static int ImageTextView_image_text_checked = 0;

    public static int ImageTextView_image_text_checked_color = 1;

    public static int ImageTextView_image_text_enabled = 2;

    public static int ImageTextView_image_text_enabled_color = 3;

    public static int ImageTextView_image_text_image = 4;

    public static int ImageTextView_image_text_invalid_color = 5;

    public static int ImageTextView_image_text_name = 6;

    public static int[] RulerView = {
      0x7f0401a1, 0x7f0401ad, 0x7f0401dd
    };

    public static int RulerView_defaultValue = 0;

    public static int RulerView_direction = 1;

    public static int RulerView_endValue = 2;

    public static int[] banner_view = {
      0x7f040073, 0x7f040074, 0x7f040075, 0x7f040076,
      0x7f040077, 0x7f040078
    };

    public static int banner_view_banner_color = 0;

    public static int banner_view_banner_left_image = 1;

    public static int banner_view_banner_left_name = 2;

    public static int banner_view_banner_model = 3;

    public static int banner_view_banner_right_image = 4;

    public static int banner_view_banner_right_name = 5;

    public static int[] setingView = {
      0x7f0404fd, 0x7f0404fe, 0x7f0404ff, 0x7f040500
    };

    public static int setingView_seting_left_image = 0;

    public static int setingView_seting_left_name = 1;

    public static int setingView_seting_right_image = 2;

    public static int setingView_seting_right_name = 3;

    public static int[] titleBarView = {
      0x7f040637, 0x7f040638, 0x7f040639, 0x7f04063a,
      0x7f04063b, 0x7f04063c
    };

    public static int titleBarView_titlebar_color = 0;

    public static int titleBarView_titlebar_left_image = 1;

    public static int titleBarView_titlebar_left_name = 2;

    public static int titleBarView_titlebar_name = 3;

    public static int titleBarView_titlebar_right_image = 4;

    public static int titleBarView_titlebar_right_name = 5;
  }
}
