/*
 * Serializable value holder with four public string fields, filled by one of two constructors.
 */
package com.valberex.wallpaper.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public String title,des,img1,url;

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * Leaves des null, so any reader of des must handle that case.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }
}
