/*
 * Serializable value holding a video's title and playback URL, built from a database row; the id
 * and details arguments are not stored.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.VideoHuongDanHocNguPhapTHPT;

import java.io.Serializable;

public class VideoItem implements Serializable {

    private String url, title;

    public VideoItem (int id, String title, String url, String details) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

}
