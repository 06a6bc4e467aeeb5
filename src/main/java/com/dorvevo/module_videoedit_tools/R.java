package com.dorvevo.module_videoedit_tools;

public final class R {
    private R() {}

    public static final class drawable {
        public static int defult_wallpaper_img = 0x7f0700a1;
        public static int videoedit_tools_back = 0x7f07025d;
        public static int videoedit_tools_base_item_empty_bg = 0x7f07025e;
        public static int videoedit_tools_defult_wallpaper_img = 0x7f07025f;
        public static int videoedit_tools_hp_ji_video_format_bg2 = 0x7f070260;
        public static int videoedit_tools_hp_ji_video_format_bg3 = 0x7f070261;
        public static int videoedit_tools_hp_ji_video_yuanjiao_3 = 0x7f070262;
        public static int videoedit_tools_hp_ji_video_yuanjiao_3_1 = 0x7f070263;
        public static int videoedit_tools_hp_wallpaper_tab_yuanjiao_2 = 0x7f070264;
        public static int videoedit_tools_hp_wallpaper_tab_yuanjiao_3 = 0x7f070265;
        public static int videoedit_tools_hp_wallpaper_tab_yuanjiao_4 = 0x7f070266;
        public static int videoedit_tools_hp_wallpaper_yuanjiao2_shape = 0x7f070267;
        public static int videoedit_tools_hp_ying_shi_play_bg2 = 0x7f070268;
        public static int videoedit_tools_hp_ying_shi_play_bg3 = 0x7f070269;
        public static int videoedit_tools_lzqvideo_16 = 0x7f07026a;
        public static int videoedit_tools_lzqvideo_19 = 0x7f07026b;
        public static int videoedit_tools_lzqvideo_20 = 0x7f07026c;
        public static int videoedit_tools_video_format_img1 = 0x7f07026d;
        public static int videoedit_tools_video_format_img12 = 0x7f07026e;
        public static int videoedit_tools_video_format_img14 = 0x7f07026f;
        public static int videoedit_tools_wallpaper_back = 0x7f070270;
        public static int videoedit_tools_wallpaper_img10 = 0x7f070271;
        public static int videoedit_tools_wallpaper_img11 = 0x7f070272;
        public static int videoedit_tools_ying_shi_play_img7 = 0x7f070273;
        public static int videoedit_tools_ys_js_img1 = 0x7f070274;
        public static int videoedit_tools_ys_js_img2 = 0x7f070275;

        private drawable() {}
    }

    public static final class id {
        public static int bannerContainer = 0x7f08007c;
        public static int bannerContainer2 = 0x7f08007d;
        public static int camera = 0x7f08009b;
        public static int customs_tb_title = 0x7f0800cf;
        public static int detail_iv = 0x7f0800e3;
        public static int hp_video_export_bt = 0x7f08013c;
        public static int hp_video_export_hint = 0x7f08013d;
        public static int hp_video_img = 0x7f08013e;
        public static int hp_video_list_rv = 0x7f08013f;
        public static int hp_video_network_et = 0x7f080140;
        public static int hp_video_network_tv = 0x7f080141;
        public static int hp_video_rv = 0x7f080142;
        public static int hp_video_select_bt = 0x7f080143;
        public static int hp_video_ya_suo_rv = 0x7f080144;
        public static int hp_video_ya_suo_size = 0x7f080145;
        public static int hp_ys_js_info_dy = 0x7f080146;
        public static int hp_ys_js_info_img = 0x7f080147;
        public static int hp_ys_js_info_jj = 0x7f080148;
        public static int hp_ys_js_info_rv1 = 0x7f080149;
        public static int hp_ys_js_info_rv2 = 0x7f08014a;
        public static int hp_ys_js_info_rv3 = 0x7f08014b;
        public static int hp_ys_js_info_title = 0x7f08014c;
        public static int item_chunk_date = 0x7f080160;
        public static int item_chunk_img = 0x7f080161;
        public static int item_chunk_ll = 0x7f080162;
        public static int item_chunk_play = 0x7f080163;
        public static int item_chunk_rv = 0x7f080164;
        public static int item_chunk_size = 0x7f080165;
        public static int item_chunk_subtitle = 0x7f080166;
        public static int item_chunk_time = 0x7f080167;
        public static int item_chunk_title = 0x7f080168;
        public static int item_chunk_type = 0x7f080169;
        public static int item_empty_img = 0x7f08016a;
        public static int item_empty_text = 0x7f08016b;
        public static int ivBack = 0x7f08016e;
        public static int iv_camera = 0x7f08017b;
        public static int iv_camerfacing = 0x7f08017c;
        public static int iv_camerflash = 0x7f08017d;
        public static int linearLayout2 = 0x7f08019e;
        public static int linearLayout3 = 0x7f08019f;
        public static int player = 0x7f080244;
        public static int return_tb = 0x7f080272;
        public static int setGifWallpaper = 0x7f0802b0;
        public static int setScreen = 0x7f0802b1;
        public static int setWallpaper = 0x7f0802b2;
        public static int videoTime = 0x7f080394;
        public static int wallpaper_sm_bt = 0x7f08039f;
        public static int wallpaper_xz_bt = 0x7f0803a0;

        private id() {}
    }

    public static final class layout {
        public static int videoedit_tools_activity_hp_video_bian_su = 0x7f0b00e0;
        public static int videoedit_tools_activity_hp_video_feng_mian = 0x7f0b00e1;
        public static int videoedit_tools_activity_hp_video_list = 0x7f0b00e2;
        public static int videoedit_tools_activity_hp_video_network = 0x7f0b00e3;
        public static int videoedit_tools_activity_hp_video_pl_ya_suo = 0x7f0b00e4;
        public static int videoedit_tools_activity_hp_video_ya_suo = 0x7f0b00e5;
        public static int videoedit_tools_activity_hp_wallpaper_detail = 0x7f0b00e6;
        public static int videoedit_tools_activity_hp_wallpaper_statement = 0x7f0b00e7;
        public static int videoedit_tools_activity_hp_ys_js_info = 0x7f0b00e8;
        public static int videoedit_tools_base_item_empty = 0x7f0b00e9;
        public static int videoedit_tools_camera_activity = 0x7f0b00ea;
        public static int videoedit_tools_item_hp_video_format_list = 0x7f0b00eb;
        public static int videoedit_tools_item_hp_video_format_list_child = 0x7f0b00ec;
        public static int videoedit_tools_item_hp_video_pin_jie_list = 0x7f0b00ed;
        public static int videoedit_tools_item_hp_video_select_type_list = 0x7f0b00ee;
        public static int videoedit_tools_item_hp_ys_js_info_list1 = 0x7f0b00ef;
        public static int videoedit_tools_item_hp_ys_js_info_list2 = 0x7f0b00f0;
        public static int videoedit_tools_item_hp_ys_js_info_list3 = 0x7f0b00f1;
        public static int videoedit_tools_my_activity_hp_video_play = 0x7f0b00f2;

        private layout() {}
    }

    public static final class string {
        public static int video_description2 = 0x7f110218;

        private string() {}
    }

    public static final class style {
        public static int roundedCornerStyle = 0x7f1204a9;

        private style() {}
    }

    public static final class xml {
        public static int videoedit_tools_livewallpaper2 = 0x7f140008;

        private xml() {}
    }
}
