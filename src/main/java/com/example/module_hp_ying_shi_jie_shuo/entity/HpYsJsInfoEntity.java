package com.example.module_hp_ying_shi_jie_shuo.entity;

/**
 * One row of the film detail lists: a cast member (name, role, picture), a video (title, picture,
 * address) or a still (picture, full-size picture).
 */
public class HpYsJsInfoEntity {
    private final String name;
    private final String role;
    private final String imgUrl;
    private final String videoUrl;

    public HpYsJsInfoEntity(String name, String role, String imgUrl, String videoUrl) {
        this.name = name;
        this.role = role;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
