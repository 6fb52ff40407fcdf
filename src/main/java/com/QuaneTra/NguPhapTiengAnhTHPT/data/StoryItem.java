package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import java.io.Serializable;

public class StoryItem implements Serializable {

    private String content, image, title, subtitle;

    public StoryItem (int id, String title, String subtitle,
                      String content, String image, String copyright) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
