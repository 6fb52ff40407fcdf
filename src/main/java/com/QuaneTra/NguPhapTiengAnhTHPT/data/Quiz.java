/*
 * Serializable two-choice question holding the question text, options A and B and the answer, each
 * returned unchanged by its getter; the id argument is not stored.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import java.io.Serializable;

public class Quiz implements Serializable {

    private String question, optionA, optionB, answer;

    public Quiz(int id, String question, String optionA, String optionB, String answer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
    public String getOptionB() {
        return optionB;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getQuestion() {
        return question;
    }
}
