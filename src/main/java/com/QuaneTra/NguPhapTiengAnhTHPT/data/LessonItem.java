/*
 * Serializable value holding a lesson's title and content; the id argument is not stored.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import java.io.Serializable;

public class LessonItem implements Serializable {

    private String content, title;

    public LessonItem (int id, String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

}
