/*
 * Carries three strings for one banner; title can be changed through its setter, while imageUrl
 * and url have getters only.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

/**
 * A banner image with an optional link.
 */
public class BannerBean implements Serializable {
    String imageUrl;
    String url;
    String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
