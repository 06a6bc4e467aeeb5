package com.example.module_lzq_yingshijieshuohome;

/**
 * Wrapper class for accessing resources by ID.
 */
public final class R {
  private R() {} // to prevent instantiation

  /**
   * Wrapper class for accessing color resources by ID.
   */
  public static final class color {
    public static int black=0x7f050021;
    public static int white=0x7f0503ad;
    private color() {} // to prevent instantiation
  }

  /**
   * Wrapper class for accessing drawable resources by ID.
   */
  public static final class drawable {
    public static int ic_launcher_background=0x7f0700ff;
    public static int ic_launcher_foreground=0x7f070100;
    private drawable() {} // to prevent instantiation
  }

  /**
   * Wrapper class for accessing id resources by ID.
   */
  public static final class id {
    public static int bannerContainer=0x7f08007c;
    public static int composeview=0x7f0800bc;
    public static int cvpic=0x7f0800d1;
    public static int fl_jieshuomore=0x7f08011a;
    public static int flowTag=0x7f08011d;
    public static int ivPic=0x7f080172;
    public static int ivTab1=0x7f080175;
    public static int ivTab2=0x7f080176;
    public static int ivTab3=0x7f080177;
    public static int iv_item_photoplay=0x7f080182;
    public static int iv_jieshuomoreback=0x7f080184;
    public static int ll_myhome1=0x7f0801a6;
    public static int ll_myhome2=0x7f0801a7;
    public static int ll_myhome3=0x7f0801a8;
    public static int main=0x7f0801b7;
    public static int pb_photoplay=0x7f08023b;
    public static int player=0x7f080244;
    public static int rl_1=0x7f080279;
    public static int rl_photoplay_back=0x7f08027c;
    public static int rl_video1=0x7f080283;
    public static int rl_videoplay_back=0x7f080284;
    public static int rlcv_photoplay=0x7f080289;
    public static int rvList1=0x7f080290;
    public static int rvList2=0x7f080291;
    public static int rvList3=0x7f080292;
    public static int tvHj=0x7f080345;
    public static int tvName=0x7f080346;
    public static int tvTitle=0x7f080348;
    public static int tvZt=0x7f080349;
    public static int tv_item_videotime=0x7f08035a;
    public static int tv_itemnumber=0x7f08035e;
    public static int tv_jieshuoname=0x7f080360;
    public static int tv_videoname=0x7f08036e;
    public static int tvrb=0x7f08036f;
    public static int xbanner=0x7f0803ae;
    private id() {} // to prevent instantiation
  }

  /**
   * Wrapper class for accessing layout resources by ID.
   */
  public static final class layout {
    /**
     * Layout resource for actiivty_jieshuomore_layout
     */
    public static int actiivty_jieshuomore_layout=0x7f0b001c;

    /** 
     * Layout resource for activity_main
     */
    public static int activity_main=0x7f0b0029;
    
    /**
     * Layout resource for fragment_jieshuohome_layout
     */
    public static int fragment_jieshuohome_layout=0x7f0b0060;

    /**
     * Layout resource for fragment_jieshuomore
     */
    public static int fragment_jieshuomore=0x7f0b0061;

    /**
     * Layout resource for fragment_myhome
     */
    public static int fragment_myhome=0x7f0b0063;

    /**
     * Layout resource for fragment_wphome
     */
    public static int fragment_wphome=0x7f0b0065;

    /**
     * Layout resource for item_photoplay_layout
     */
    public static int item_photoplay_layout=0x7f0b0071;

    /**
     * Layout resource for item_style1
     */
    public static int item_style1=0x7f0b0072;

    /**
     * Layout resource for item_yinshi
     */
    public static int item_yinshi=0x7f0b0073;

    /**
     * Layout resource for item_yinshi2
     */
    public static int item_yinshi2=0x7f0b0074;

    /**
     * Layout resource for photoplay_activity_layout
     */
    public static int photoplay_activity_layout=0x7f0b00ba;

    /**
     * Layout resource for videoplay_activity_layout
     */
    public static int videoplay_activity_layout=0x7f0b00f3;

    private layout() {} // to prevent instantiation
  }

  /**
   * Wrapper class for accessing mipmap resources by ID.
   */
  public static final class mipmap {

    public static int a_sy_10=0x7f0e000e;
    public static int a_sy_24=0x7f0e000f;
    public static int a_sy_7=0x7f0e0010;
    public static int a_sy_8=0x7f0e0011;
    public static int a_sy_9=0x7f0e0012;
    public static int ic_launcher=0x7f0e0024;
    public static int ic_launcher_round=0x7f0e0025;
    public static int lcbai=0x7f0e0026;
    public static int module_album8=0x7f0e0029;
    public static int module_lzq_back=0x7f0e0040;
    public static int module_video6=0x7f0e0045;
    public static int sy18=0x7f0e0052;
    private mipmap() {} // to prevent instantiation
  }

  /**
   * Wrapper class for accessing string resources by ID.
   */
  public static final class string {
    public static int app_name=0x7f10001c;
    private string() {} // to prevent instantiation
  }

  /**
   * Wrapper class for accessing style resources by ID.
   */
  public static final class style {
    public static int Base_Theme_TmpV5=0x7f12007c;
    public static int Theme_TmpV5=0x7f1202a8;
    private style() {} // to prevent instantiation
  }
}
