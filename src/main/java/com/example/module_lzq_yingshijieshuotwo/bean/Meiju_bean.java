package com.example.module_lzq_yingshijieshuotwo.bean;

import java.util.List;

/**
 * One genre of the commentary file, as Gson reads it: its entries in sub_list.
 */
public class Meiju_bean {

    private List<SubListBean> sub_list;

    public List<SubListBean> getSub_list() {
        return sub_list;
    }

    public static class SubListBean {
        private String title;
        private String img;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getText() {
            return text;
        }
    }
}
