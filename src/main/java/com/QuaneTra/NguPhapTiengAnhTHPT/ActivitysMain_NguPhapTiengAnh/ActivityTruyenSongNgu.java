package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bilingual short stories: table TruyenSongNgu of TruyenSongNgu.jpg on the story list screen, shown through
 * LessonAdapterAlt; a story opens in ActivityNoiDungTruyen.
 */
public class ActivityTruyenSongNgu extends ActivityTruyenCoTichSongNgu {
    LessonAdapterAlt storyAdapter;

    public ActivityTruyenSongNgu() {
        table = "TruyenSongNgu";
        title = "Truyện Song Ngữ";
    }

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        return storyAdapter = new LessonAdapterAlt(getApplicationContext(), items);
    }

    @Override
    void filter(String text) {
        storyAdapter.filter(text);
    }
}
