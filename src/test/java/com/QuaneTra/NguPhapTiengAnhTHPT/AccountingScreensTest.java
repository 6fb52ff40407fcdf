/*
 * Robolectric tests that start at an accounting screen, tap a row, open the intent that tap
 * started and check the screen that opens. Before each test the content server is started and the
 * data set is placed in storage; storage is kept so tests can build expected file paths or delete
 * data files. tap lays the list out by hand so the row at a position has a view to click. Other
 * tests cover the spreadsheet functions, the PDF download with its orientation button, the law
 * chapters and the infographic pager, which opens after an interstitial.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.KyNangTinHocKeToan.ActivityKyNangSuDungBangTinhEx;
import com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.LuatKeToan.ActivityLuatKeToan;
import com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.TaiLieuKeToanPDF.ActivityNoiDungTaiLieuPDF;
import com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.TaiLieuKeToanPDF.MainTaiLieuKeToanSuuTam;
import com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan.Activity_BaiTapKeToanTongHop;
import com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan.Activity_HeThongTaiKhoan;
import com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan.Activity_HeThongTaiKhoan2;
import com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan.Activity_SoDoTongHopKeToan;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.QuaneTra.NguPhapTiengAnhTHPT.extra.KeToanInfographic.ActivityKeToanInfographic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** Each accounting root opened by its intent, a row tapped, the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountingScreensTest {
    /**
     * Directory holding the data set. Tests use it to delete files and to build the file URLs they
     * expect.
     */
    private File storage;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the tests open screens that load images or download
        // documents from it.
        TestSupport.startContentServer();
        storage = TestSupport.storageWithDataSet();
    }

    private static <T extends Activity> T root(Class<T> screen) throws Exception {
        return TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the list row at that adapter position; returns the intent the app started. */
    private static Intent tap(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // Scrolling first brings the position into the range that layout will create views for.
        rv.scrollToPosition(position);
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out by hand in a fixed 480 by 800 pixel area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view, so
        // the position must fit in that area after the scroll.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs posted work, so the click's startActivity is recorded before it is read.
        TestSupport.idle();
        return TestSupport.nextStarted();
    }

    @Test
    public void accountCategoryListsItsAccountsAndOneOpensWithItsSections() throws Exception {
        Activity categories = root(Activity_HeThongTaiKhoan.class);
        // Row 3 of the category list is the liabilities category, shown in the next screen's
        // toolbar title.
        Activity accounts = TestSupport.open(tap(categories, R.id.rvdanhsach, 3));
        assertEquals("Tài khoản nợ phải trả", ((Toolbar) accounts.findViewById(R.id.toolba)).getTitle());
        assertTrue(TestSupport.visibleTexts(accounts).contains("331 - Phải trả cho người bán"));

        // Row 0 of the account list is its header, so row 1 is the first account, 331.
        Activity account = TestSupport.open(tap(accounts, R.id.rvdanhsach, 1));
        assertEquals("331 - Phải trả cho người bán", text(account, R.id.tentieude));
        // Each section heading and its text are separated by blank lines, in the order principle,
        // entries, method.
        assertEquals("NGUYÊN TẮC: \n\nPhản ánh các khoản nợ phải trả người bán.\n\nPHẢN ÁNH: \n\nNợ: số đã trả. "
                + "Có: số phải trả.\n\nPHƯƠNG PHÁP: \n\nMua hàng chưa trả tiền: Nợ 156 / Có 331.", text(account, R.id.tvtruyen));

        // The up arrow of a list screen finishes it (every list screen has the same handler).
        shadowOf(categories).clickMenuItem(android.R.id.home);
        // clickMenuItem on home drives the up-arrow handler.
        assertTrue(categories.isFinishing());
    }

    /** The account, exercise and diagram lists with their data file not yet in storage: the lists open with their headers only. */
    @Test
    public void accountingLists_withoutTheirDataFile_openEmpty() throws Exception {
        // assertTrue on delete also confirms that each file was in storage to begin with.
        for (String file : new String[]{"noidung.json", "baitap.json", "images.json"}) {
            assertTrue(new File(storage, file).delete());
        }
        Intent accounts = new Intent(RuntimeEnvironment.getApplication(), Activity_HeThongTaiKhoan2.class)
                .putExtra("tieude", "Tài khoản tài sản").putExtra("noidung", "1");
        // A count of one means only the header row is left.
        assertEquals(1, TestSupport.<Activity>open(accounts).<RecyclerView>findViewById(R.id.rvdanhsach).getAdapter().getItemCount());
        // With its file gone, the list keeps only the rows that do not come from it: two rows.
        assertEquals(2, root(Activity_BaiTapKeToanTongHop.class).<RecyclerView>findViewById(R.id.rvdanhsach).getAdapter().getItemCount());
        assertEquals(2, root(Activity_SoDoTongHopKeToan.class).<RecyclerView>findViewById(R.id.rvdanhsach).getAdapter().getItemCount());
    }

    @Test
    public void exerciseGroupOpensItsExercise() throws Exception {
        // Row 3 of the exercise list opens the costing exercise, whose body ends with the unit
        // cost line.
        Activity exercise = TestSupport.open(tap(root(Activity_BaiTapKeToanTongHop.class), R.id.rvdanhsach, 3));
        assertEquals("Bài tập tính giá thành", text(exercise, R.id.tentieude));
        assertTrue(text(exercise, R.id.tvtruyen).endsWith("\nGiá thành đơn vị: 100.000."));
    }

    @Test
    public void diagramOpensItsImageFromTheContentServer() throws Exception {
        // Row 2 opens the cash account diagram, named in the toolbar.
        Activity diagram = TestSupport.open(tap(root(Activity_SoDoTongHopKeToan.class), R.id.rvdanhsach, 2));
        assertEquals("Sơ đồ kế toán tiền mặt (TK 111)", ((Toolbar) diagram.findViewById(R.id.toolbarch)).getTitle());
        View spinner = diagram.findViewById(R.id.progress);
        // waitFor polls until the spinner is hidden, which happens once the image request has
        // finished.
        assertTrue(TestSupport.waitFor(() -> spinner.getVisibility() == View.GONE));
        assertNotNull(((ImageView) diagram.findViewById(R.id.imageScroll)).getDrawable());
    }

    @Test
    public void spreadsheetFunctionOpensItsPage() throws Exception {
        Activity functions = root(ActivityKyNangSuDungBangTinhEx.class);
        ExpandableListView list = functions.findViewById(R.id.expandableview);
        // Group 0 is expanded: flat position 3 is its third child, "OR".
        list.performItemClick(list.getChildAt(3 - list.getFirstVisiblePosition()), 3, 0);
        Activity page = TestSupport.open(TestSupport.nextStarted());
        assertEquals("HÀM OR", text(page, R.id.tentieude));
        // The page loads an HTML file named after the function, straight from storage.
        assertEquals("file://" + storage + "/OR.html",
                shadowOf((WebView) page.findViewById(R.id.wvtruyen)).getLastLoadedUrl());
    }

    @Test
    public void documentDownloadsWithProgressAndShowsInTheReadingPanel() throws Exception {
        // setup() takes the activity through create, start and resume. The controller is kept so a
        // configuration change can be applied later.
        ActivityController<ActivityNoiDungTaiLieuPDF> controller = Robolectric.buildActivity(
                ActivityNoiDungTaiLieuPDF.class, tap(root(MainTaiLieuKeToanSuuTam.class), R.id.rvdanhsach, 2)).setup();
        Activity document = controller.get();
        TextView pdf = document.findViewById(R.id.pdfView);
        // The page count appears only after the download finishes, so the test polls for it.
        assertTrue(TestSupport.waitFor(() -> pdf.getText().toString().endsWith(" trang")));
        assertEquals("1 trang", pdf.getText().toString());
        // The test file is so small that both sizes round to 0.00 MB.
        assertEquals("Đang Tải: 0.00Mb/0.00Mb", text(document, R.id.textViewProgressOne));
        // The download is saved under PDF/ with the document's title as its file name.
        assertTrue(new File(storage, "PDF/Nguyên lý kế toán.pdf").isFile());
        assertEquals(View.VISIBLE, document.findViewById(R.id.loadpdf).getVisibility());
        assertEquals(View.GONE, document.findViewById(R.id.taipdf).getVisibility());

        // The button turns the screen; once it has turned, the button turns it back.
        document.findViewById(R.id.btn).performClick();
        // The button only requests landscape. Robolectric does not change the configuration by
        // itself, so the test applies it next.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, document.getRequestedOrientation());
        Configuration landscape = new Configuration(document.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity may be recreated by the change, so controller.get() is read again
        // afterwards.
        controller.configurationChange(landscape);
        controller.get().findViewById(R.id.btn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }

    @Test
    public void lawChapterOpensItsPage() throws Exception {
        // Row 4 of the law list opens chapter file 3.html.
        Activity chapter = TestSupport.open(tap(root(ActivityLuatKeToan.class), R.id.rvdanhsach, 4));
        assertEquals("TỔ CHỨC BỘ MÁY KẾ TOÁN VÀ NGƯỜI LÀM KẾ TOÁN", text(chapter, R.id.tentieude));
        assertEquals("file://" + storage + "/LuatKeToan/3.html",
                shadowOf((WebView) chapter.findViewById(R.id.wvtruyen)).getLastLoadedUrl());
    }

    @Test
    public void infographicShowsTheInterstitialThenThePagerAtIt() throws Exception {
        // AdManager is initialised and the looper idled so that an interstitial is ready before
        // the tap.
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        TestSupport.idle();
        Activity list = root(ActivityKeToanInfographic.class);
        Intent pager = tap(list, R.id.RVMain, 6);
        // The stored time shows that the interstitial was shown on the way to the pager.
        assertTrue(list.getSharedPreferences("DataQC", 0).getLong("TimeShowFullBN", 0) > 0);
        ViewPager pages = TestSupport.<Activity>open(pager).findViewById(R.id.viewpage);
        // The tapped row 6 opens the pager at page 4.
        assertEquals(4, pages.getCurrentItem());
        pages.setCurrentItem(8, false);
        // ViewPager keeps one page on each side by default, so at page 8 it holds pages 7, 8 and 9
        // as three children.
        assertEquals("the pictures the pager let go of leave it", 3, pages.getChildCount());
        TestSupport.search(list, R.id.toolbarch, "thue");
        // After filtering for "thue", row 3 maps to page 11 of the full set, not to a position in
        // the filtered list.
        Intent found = tap(list, R.id.RVMain, 3);
        assertEquals(11, TestSupport.<Activity>open(found).<ViewPager>findViewById(R.id.viewpage).getCurrentItem());
    }
}
