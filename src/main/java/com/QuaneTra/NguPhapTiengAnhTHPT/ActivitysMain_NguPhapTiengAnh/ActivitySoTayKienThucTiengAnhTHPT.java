package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

/**
 * The upper-secondary English knowledge handbook: sections and their lessons from
 * NguPhapTiengAnh/title_so_tay_kien_thuc.txt, in the format of title_grammar_basic_p1.txt, on the
 * basic grammar screen; a lesson opens in ActivityNoiDungNguPhapCoBan.
 */
public class ActivitySoTayKienThucTiengAnhTHPT extends ActivityNguPhapCoBan {
    public ActivitySoTayKienThucTiengAnhTHPT() {
        topicsFile = "title_so_tay_kien_thuc.txt";
        title = "Sổ Tay Kiến Thức Tiếng Anh THPT";
    }
}
