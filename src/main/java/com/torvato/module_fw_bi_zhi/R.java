package com.torvato.module_fw_bi_zhi;

public final class R {
  private R() {}

  public static final class attr {
    public static int fullscreenBackgroundColor = 2130903598;

    public static int fullscreenTextColor = 2130903599;

    private attr() {}
  }

  public static final class color {
    public static int black_overlay = 2131034146;

    public static int light_blue_600 = 2131034242;

    public static int light_blue_900 = 2131034243;

    public static int light_blue_A200 = 2131034244;

    public static int light_blue_A400 = 2131034245;

    private color() {}
  }

  public static final class dimen {
    public static int toolbar_height = 2131100488;

    private dimen() {}
  }

  public static final class drawable {
    public static int base_custom_dialog_round = 2131165324;

    public static int hp_wallpaper_tab_yuanjiao_2 = 2131165419;

    public static int hp_wallpaper_tab_yuanjiao_3 = 2131165420;

    public static int hp_wallpaper_tab_yuanjiao_4 = 2131165421;

    public static int hp_wallpaper_yuanjiao2_shape = 2131165422;

    private drawable() {}
  }

  public static final class id {
    public static int bannerContainer = 2131230844;

    public static int detail_iv = 2131230947;

    public static int goMackBiZhi = 2131231017;

    public static int goMackBiZhiBg = 2131231018;

    public static int item_img = 2131231084;

    public static int iv_bizhiback = 2131231098;

    public static int linearLayout2 = 2131231134;

    public static int linearLayout3 = 2131231135;

    public static int main_chunk2_rv = 2131231160;

    public static int pic = 2131231298;

    public static int return_tb = 2131231346;

    public static int setGifWallpaper = 2131231408;

    public static int setScreen = 2131231409;

    public static int setWallpaper = 2131231410;

    public static int tabView = 2131231461;

    public static int title = 2131231502;

    public static int wallpaper_sm_bt = 2131231647;

    public static int wallpaper_xz_bt = 2131231648;

    private id() {}
  }

  public static final class layout {
    public static int activity_hp_wallpaper_detail = 2131427363;

    public static int activity_hp_wallpaper_statement = 2131427364;

    public static int fragment_fw_bi_zhi = 2131427416;

    public static int fragment_fw_bz_info_item = 2131427417;

    public static int fragment_fw_bz_tab_top_item = 2131427418;

    public static int fragment_fw_make_bi_zhi = 2131427419;

    public static int item_hp_wallpaper_img = 2131427434;

    private layout() {}
  }

  public static final class mipmap {
    public static int a_lcgl_ban_1 = 2131623949;

    public static int defult_wallpaper_img = 2131623965;

    public static int fw_a_bzhi_1 = 2131623966;

    public static int fw_a_dianjishiy_1 = 2131623967;

    public static int fw_a_gj_1 = 2131623968;

    public static int fw_a_sy_5 = 2131623969;

    public static int fw_a_zhiz_banner_1 = 2131623970;

    public static int fw_close = 2131623971;

    public static int module_hp_wallpaper_back = 2131623988;

    public static int module_hp_wallpaper_img10 = 2131623989;

    public static int module_hp_wallpaper_img11 = 2131623990;

    private mipmap() {}
  }

  public static final class string {
    public static int dummy_button = 2131820612;

    public static int dummy_content = 2131820613;

    public static int hello_blank_fragment = 2131820621;

    public static int wallpaper_description = 2131821081;

    private string() {}
  }

  public static final class style {
    public static int ThemeOverlay_Template_FullscreenContainer = 2131886876;

    public static int Widget_Theme_Template_ButtonBar_Fullscreen = 2131887263;

    private style() {}
  }

  public static final class styleable {
    public static int[] FullscreenAttrs = { 2130903598, 2130903599 };

    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static int FullscreenAttrs_fullscreenTextColor = 1;

    private styleable() {}
  }

  public static final class xml {
    public static int livewallpaper = 2132017157;

    private xml() {}
  }
}
