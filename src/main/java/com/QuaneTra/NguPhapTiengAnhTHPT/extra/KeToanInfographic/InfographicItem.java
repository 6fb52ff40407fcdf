/*
 * Serializable value object holding an infographic's title and image URL; the int and pdfUrl
 * constructor arguments are accepted but not stored.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.extra.KeToanInfographic;

import java.io.Serializable;

public class InfographicItem implements Serializable {
    private String imageUrl;
    private String title;

    public InfographicItem(int i, String title, String imageUrl, String pdfUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

}
