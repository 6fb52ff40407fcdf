package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

/**
 * Shows one learning tip. ContentAdapter passes its key (b0..b12) as the "noidung" extra; the tip
 * is the text file KinhNghiemHocTiengAnh/<key>.txt in the data directory, shown as a lesson is.
 */
public class ActivityNoiDungKinhNghiemTA extends ActivityNoiDungNguPhapCoBan {
    public ActivityNoiDungKinhNghiemTA() {
        folder = "KinhNghiemHocTiengAnh";
    }
}
