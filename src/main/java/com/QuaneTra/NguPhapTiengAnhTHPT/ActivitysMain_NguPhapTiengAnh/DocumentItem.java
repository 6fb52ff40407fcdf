/*
 * Holds a document's title and link as a serializable value; the PDF list adapter reads both back
 * through the two getters.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import java.io.Serializable;

public class DocumentItem implements Serializable {
    private String title;
    private String link;

    public DocumentItem(int id, String title, String link, String description) {
        this.title = title;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
