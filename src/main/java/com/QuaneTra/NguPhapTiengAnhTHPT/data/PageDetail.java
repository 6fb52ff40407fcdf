/*
 * Serializable value for one page entry holding an id, its text and its translation; the
 * pageDetail and Audio arguments are not stored.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import java.io.Serializable;

public class PageDetail implements Serializable {

    private int id;
    private String text;
    private String translation;

    public PageDetail(int id, String text, String pageDetail, String translation, String Audio) {
        this.id = id;
        this.text = text;
        this.translation = translation;
    }

    public int getId() {
        return id;
    }

    public String getTranslation() {
        return translation;
    }

    public String getText() {
        return text;
    }

}
