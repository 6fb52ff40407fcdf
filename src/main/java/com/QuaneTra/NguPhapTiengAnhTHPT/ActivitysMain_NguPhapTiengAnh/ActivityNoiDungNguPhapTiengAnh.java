package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.widget.TextView;

import com.QuaneTra.NguPhapTiengAnhTHPT.data.GrammarDatabase;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.PageDetail;

import java.util.ArrayList;

/**
 * Shows one topic of the complete grammar. TopicAdapter (viewType 2) passes the topic's index in
 * NguPhapTiengAnh/NguPhapTiengAnhP2.txt as the int "id" extra; the topic's pages are the rows of
 * table NguPhapTiengAnh in DATATiengAnhTHPT.db with that story_id. The first page holds the title
 * and the introduction; each later page holds the English part and its Vietnamese explanation.
 * The screen is the lesson screen's.
 */
public class ActivityNoiDungNguPhapTiengAnh extends ActivityNoiDungNguPhapCoBan {

    @Override
    void showContent(TextView txttieude, TextView txttruyen) {
        int id = getIntent().getIntExtra("id", 0);
        ArrayList<PageDetail> pages = GrammarDatabase.getInstance(getApplicationContext())
                .getPageDetails("NguPhapTiengAnh", id);
        // A topic with no pages shows an empty screen.
        if (pages.isEmpty()) {
            return;
        }
        StringBuilder noidung = new StringBuilder(pages.get(0).getTranslation());
        for (int i = 1; i < pages.size(); i++) {
            noidung.append("\n\n").append(pages.get(i).getText())
                    .append("\n").append(pages.get(i).getTranslation());
        }
        txttieude.setText(pages.get(0).getText());
        txttruyen.setText(noidung.toString());
    }
}
