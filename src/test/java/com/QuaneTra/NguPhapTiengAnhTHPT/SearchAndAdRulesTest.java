/*
 * Checks two rules that many screens rely on. The search test opens each screen in SEARCHES by
 * class name and finds its list and toolbar search view in the view tree. It checks that a plain
 * query and its upper-case accented form give the same rows, and that an empty query restores the
 * full count. The ad test walks AdManager.showInterstitial through its cases, moving the
 * last-shown time in the DataQC preferences to steer the timing. The helpers bind every adapter
 * position to read row texts and search the view tree by type.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the list jobs and the cards rest on: the accent-free search and the ad pacing. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndAdRulesTest {

    /**
     * One screen for each adapter that has its own removeAccents/filter copy: the screen (and the
     * extras its caller passes), a plain query, the same query upper-case with accents, a row found.
     */
    private static final String[][] SEARCHES = {
            {"ActivitysMain_NguPhapTiengAnh.ActivityKNHocTiengAnh", "meo", "MẸO", "10 mẹo học từ vựng"},
            {"ActivitysMain_NguPhapTiengAnh.ActivityNguPhapCoBan", "dieu kien", "ĐIỀU KIỆN", "Câu điều kiện loại 1"},
            {"ActivitysMain_NguPhapTiengAnh.ActivityTruyenCoTichSongNgu", "cay khe", "CÂY KHẾ", "Cây khế"},
            {"ActivitysMain_NguPhapTiengAnh.ActivityTruyenSongNgu", "chiec o", "CHIẾC Ô", "Chiếc ô bị bỏ quên"},
            {"ActivitysMain_NguPhapTiengAnh.ActivityTruyenNguNgonSongNgu", "fox", "FOX", "The Fox and the Grapes"},
            {"ActivitysMain_NguPhapTiengAnh.Screen_TaiLieuOnTapNguPhapTiengAnh", "on thi", "ÔN THI", "Ngữ pháp tiêng anh ôn thi"},
            {"ReadEpub_NguPhapTiengAnh.Activity_CamNangNguPhapTiengAnhBoTui", "qua khu", "QUÁ KHỨ", "2.1 quá khứ đơn"},
            {"NOZOZOZOZO.TaiLieuKeToanPDF.MainTaiLieuKeToanSuuTam", "ngan hang", "NGÂN HÀNG", "Kế toán ngân hàng"},
            {"NOZOZOZOZO.LuatKeToan.ActivityLuatKeToan", "dieu khoan", "Điều Khoản", "ĐIỀU KHOẢN THI HÀNH"},
            {"accounting.TaiKhoanKeToan.Activity_BaiTapKeToanTongHop", "gia thanh", "GIÁ THÀNH", "Bài tập tính giá thành"},
            {"accounting.TaiKhoanKeToan.Activity_SoDoTongHopKeToan", "hang hoa", "HÀNG HÓA", "Sơ đồ kế toán hàng hóa (TK 156)"},
            {"accounting.TaiKhoanKeToan.Activity_HeThongTaiKhoan", "von chu so huu", "VỐN CHỦ SỞ HỮU", "Tài khoản vốn chủ sở hữu"},
            {"accounting.TaiKhoanKeToan.Activity_HeThongTaiKhoan2", "tien gui", "TIỀN GỬI", "112 - Tiền gửi ngân hàng",
                    "tieude", "Tài khoản tài sản", "noidung", "1"},
            {"extra.KeToanInfographic.ActivityKeToanInfographic", "trai phieu", "TRÁI PHIẾU", "Trái phiếu doanh nghiệp là gì"},
    };

    @Test
    public void searchIgnoresAccentsAndCaseAndEmptyQueryRestoresEveryRow() throws Exception {
        TestSupport.storageWithDataSet();
        for (String[] row : SEARCHES) {
            // SEARCHES holds class names relative to the app package, so the package prefix is
            // added here.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName("com.QuaneTra.NguPhapTiengAnhTHPT." + row[0]));
            // Entries after the fourth column are key and value pairs for extras. Only the
            // Activity_HeThongTaiKhoan2 row has them, passing "tieude" and "noidung", both as
            // strings.
            for (int i = 4; i < row.length; i += 2) {
                intent.putExtra(row[i], row[i + 1]);
            }
            View root = TestSupport.open(intent).getWindow().getDecorView();
            // The first RecyclerView found depth first is taken as the screen's list.
            RecyclerView list = find(root, RecyclerView.class);
            // Waits until the list shows more than two rows, so a list that is still loading is
            // not measured. The result is not asserted, so a timeout leaves the checks below to
            // fail.
            TestSupport.waitFor(() -> list.isShown() && list.getAdapter().getItemCount() > 2);
            SearchView search = (SearchView) find(root, Toolbar.class).getMenu()
                    .findItem(R.id.mnuSeach).getActionView();
            // This full count is what the empty query must restore.
            int all = list.getAdapter().getItemCount();

            search.setQuery(row[1], false);
            // Rows are read right after setQuery, so the filter must already have updated the
            // adapter.
            List<String> found = rows(list);
            assertTrue(row[0] + " " + found, found.contains(row[3]));
            // The query must also remove rows, so a filter that kept every row fails here even
            // though the wanted row is present.
            assertTrue(row[0], list.getAdapter().getItemCount() < all);
            // The upper-case accented form, such as "MẸO" for "meo", must give exactly the same
            // rows, so both case and accents are ignored.
            search.setQuery(row[2], false);
            assertEquals(row[0], found, rows(list));
            search.setQuery("", false);
            assertEquals(row[0], all, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void interstitialShowsAtMostOncePerTimeShowAndTheCallerAlwaysContinues() throws Exception {
        TestSupport.freshStorage();
        Activity activity = Robolectric.buildActivity(ActivityMainApplication.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("DataQC", Context.MODE_PRIVATE);
        // TimeShow is a string resource holding the minimum gap between shows, in the same unit as
        // the stored time.
        long timeShow = Long.parseLong(activity.getString(R.string.TimeShow));
        List<String> continued = new ArrayList<>();
        AdManager ads = AdManager.getInstance();

        // Before init no ad is held, so the callback runs at once.
        ads.showInterstitial(activity, () -> continued.add("no ad loaded yet"));
        assertEquals(1, continued.size());

        // After init and idling an ad is held. Showing it writes the time to TimeShowFullBN and
        // delays the callback until dismissal, which the next idle brings.
        ads.init(RuntimeEnvironment.getApplication());
        TestSupport.idle();
        ads.showInterstitial(activity, () -> continued.add("shown"));
        long shownAt = prefs.getLong("TimeShowFullBN", 0);
        assertNotEquals(0, shownAt);
        assertEquals("continues only when the ad is dismissed", 1, continued.size());
        TestSupport.idle();
        assertEquals(2, continued.size());

        // Right after a show, the next call is skipped and its callback runs at once.
        ads.showInterstitial(activity, () -> continued.add("skipped at once"));
        assertEquals(3, continued.size());
        // A last show 1000 less than TimeShow ago is still inside the window, so this call is
        // skipped too.
        prefs.edit().putLong("TimeShowFullBN", shownAt - timeShow + 1000).commit();
        ads.showInterstitial(activity, () -> continued.add("skipped within TimeShow"));
        assertEquals(4, continued.size());

        // A last show a full TimeShow before shownAt lies outside the window. The ad shows and the
        // count stays at 4 until idling dismisses it.
        prefs.edit().putLong("TimeShowFullBN", shownAt - timeShow).commit();
        ads.showInterstitial(activity, () -> continued.add("shown again"));
        assertEquals(4, continued.size());
        TestSupport.idle();
        assertEquals(Arrays.asList("no ad loaded yet", "shown", "skipped at once",
                "skipped within TimeShow", "shown again"), continued);

        // After a failed load no ad is held: the next chance loads one and the one after shows it.
        Field held = AdManager.class.getDeclaredField("interstitialAd");
        // The field is private; reflection sets it to null so that no ad is held.
        held.setAccessible(true);
        held.set(ads, null);
        // Zeroing the time puts the next call outside the window, so only the missing ad keeps it
        // from showing.
        prefs.edit().putLong("TimeShowFullBN", 0).commit();
        // With no ad the callback runs at once, making the count 6. After idling, the next call
        // has an ad to show and holds its callback, so the count stays 6.
        ads.showInterstitial(activity, () -> continued.add("no ad after a failed load"));
        assertEquals(6, continued.size());
        TestSupport.idle();
        ads.showInterstitial(activity, () -> continued.add("shown after the new load"));
        assertEquals(6, continued.size());
    }

    /** The texts of each row the list shows, bound as the list binds them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(RecyclerView list) {
        // Creates and binds a fresh holder for every position rather than reading laid-out
        // children, so rows off screen are read too. Raw types stand because each adapter's holder
        // type differs.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Only TextViews with text count, so one row can add several texts or none.
            rows.addAll(texts(holder.itemView, new ArrayList<>()));
        }
        return rows;
    }

    /**
     * Walks the tree depth first, parents before children, and appends each TextView's non-empty
     * text to the list it was given. That same list is returned.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /**
     * Returns the first view of the type in depth-first order, checking the given view itself
     * first; returns null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
