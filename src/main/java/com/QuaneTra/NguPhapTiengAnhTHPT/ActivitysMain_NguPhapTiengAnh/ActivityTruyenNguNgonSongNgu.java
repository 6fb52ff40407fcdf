package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bilingual fables: table TruyenNguNgon of TruyenSongNgu.jpg on the story list screen, shown through
 * LessonListAdapter; a story opens in ActivityNoiDungTruyen.
 */
public class ActivityTruyenNguNgonSongNgu extends ActivityTruyenCoTichSongNgu {
    LessonListAdapter storyAdapter;

    public ActivityTruyenNguNgonSongNgu() {
        table = "TruyenNguNgon";
        title = "Truyện Ngụ Ngôn Song Ngữ";
    }

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        return storyAdapter = new LessonListAdapter(getApplicationContext(), items);
    }

    @Override
    void filter(String text) {
        storyAdapter.filter(text);
    }
}
