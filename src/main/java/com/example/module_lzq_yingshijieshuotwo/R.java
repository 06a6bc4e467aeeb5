package com.example.module_lzq_yingshijieshuotwo;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131035053;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165439;
        public static int ic_launcher_foreground = 2131165440;

        private drawable() {
        }
    }

    public static final class id {
        public static int bt_taijufenlei_play = 2131230866;
        public static int informationFlowContainer = 2131231066;
        public static int iv_heji = 2131231104;
        public static int iv_itemjieshuotwo_icon = 2131231107;
        public static int iv_jieshuotwo_alls = 2131231109;
        public static int iv_taijufenlei_back = 2131231118;
        public static int iv_taijufenlei_icon = 2131231119;
        public static int main = 2131231159;
        public static int rl_itemicons = 2131231354;
        public static int rl_itemtwobg = 2131231355;
        public static int rlcv_heji = 2131231366;
        public static int rlcv_jieshuotwocontents = 2131231367;
        public static int rlcv_jieshuotwotype = 2131231368;
        public static int tv_itemjieshuotwo_name = 2131231579;
        public static int tv_itemjieshuotwo_number = 2131231580;
        public static int tv_itemjieshuotwo_title = 2131231581;
        public static int tv_jieshuo1 = 2131231583;
        public static int tv_taijufenlei_daoyan = 2131231592;
        public static int tv_taijufenlei_jianjie = 2131231593;
        public static int tv_taijufenlei_title = 2131231594;
        public static int tv_taijufenlei_zhuyan = 2131231595;

        private id() {
        }
    }

    public static final class layout {
        public static int actiivty_jieshuotwoall_layout = 2131427357;
        public static int activity_main = 2131427369;
        public static int activity_taijufenleixq_layout = 2131427375;
        public static int fragment_jieshuotwo_layout = 2131427426;
        public static int item_jieshuotwo_layout = 2131427439;
        public static int item_jieshuotwocontents_layout = 2131427440;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int a_fl_1 = 2131623942;
        public static int a_fl_2 = 2131623943;
        public static int a_fl_3 = 2131623944;
        public static int a_fl_4 = 2131623945;
        public static int a_lcgl_ban_1 = 2131623949;
        public static int ic_launcher = 2131623972;
        public static int ic_launcher_round = 2131623973;
        public static int lcbai = 2131623974;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_TmpV5 = 2131886204;
        public static int Theme_TmpV5 = 2131886760;

        private style() {
        }
    }
}
