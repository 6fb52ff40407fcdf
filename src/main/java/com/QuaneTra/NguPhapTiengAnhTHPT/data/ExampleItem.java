/*
 * Serializable value pairing an example sentence with its translation; the id and text arguments
 * are not stored.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import java.io.Serializable;

public class ExampleItem implements Serializable {

    private String translation, sentence;

    public ExampleItem(int id, String sentence, String text, String translation) {
        this.sentence = sentence;
        this.translation = translation;
    }

    public String getTranslation() {
        return translation;
    }

    public String getSentence() {
        return sentence;
    }

}
