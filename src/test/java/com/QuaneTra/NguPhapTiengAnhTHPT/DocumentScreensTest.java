/*
 * Robolectric tests for the two home cards that lead to PDF documents. The screen is 2000dp tall
 * so that every list row gets laid out. Before each test the content server is started and the
 * data set is placed in storage. loaded treats a document as shown once both the load view and the
 * progress view are invisible. The tests cover the exam PDF and its orientation button, the
 * document list and the PDF a tap opens, and a missing document with no server to download from.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.Screen_NoiDungTaiLieuPDF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

/** Home cards 6 and 7: the PDF documents of the data set. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DocumentScreensTest {
    /**
     * Kept so a test can delete a document and force a download.
     */
    private File storage;

    @Before
    public void setUp() throws Exception {
        TestSupport.startContentServer();
        storage = TestSupport.storageWithDataSet();
    }

    /** The exam collection loads its PDF, hiding both progress views; the button turns the screen. */
    @Test
    public void examCard_loadsThePdf_andButtonTurnsTheScreen() throws Exception {
        // fromHome gives the intent that home card 6 starts.
        Activity exams = TestSupport.open(TestSupport.fromHome(R.id.btn_choice6));
        // The help view is visible before the PDF finishes loading.
        assertTrue(exams.findViewById(R.id.help).isShown());
        assertTrue(TestSupport.waitFor(() -> loaded(exams)));
        // The page count is shown in the pdfView text once loading is done.
        assertEquals("2 trang", text(exams, R.id.pdfView));

        // The first click requests landscape and the second requests portrait. The configuration
        // is never changed, so the second request is made from the same activity instance.
        exams.findViewById(R.id.btn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, exams.getRequestedOrientation());
        exams.findViewById(R.id.btn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, exams.getRequestedOrientation());
    }

    /** The five documents under the picture slider; a tap opens that document's PDF. */
    @Test
    public void grammarDocumentsCard_tapDocument_loadsItsPdf() throws Exception {
        Activity list = TestSupport.open(TestSupport.fromHome(R.id.btn_choice7));
        // The first row is the picture slider, followed by the five document titles as the data
        // set spells them.
        assertEquals(Arrays.asList("slide", "Ngữ pháp tiếng anh cơ bản", "Ngữ pháp tiếng anh từ cơn bản tới nâng cao",
                "Tổng hợp ngữ pháp tiếng anh thông dụng", "Ngữ pháp tiêng anh ôn thi",
                "Tuyển tập bộ đề tiếng anh luyện thi THPT"), TestSupport.rows(list, R.id.recycler_view));

        Intent next = TestSupport.tap(list, R.id.recycler_view, "Ngữ pháp tiêng anh ôn thi");
        assertEquals(Screen_NoiDungTaiLieuPDF.class.getName(), next.getComponent().getClassName());
        // The "link" extra is the document's file name without its folder or extension.
        assertEquals("NguPhapTiengAnhOnThi", next.getStringExtra("link"));
        Activity document = TestSupport.open(next);
        assertTrue(TestSupport.waitFor(() -> loaded(document)));
    }

    /** A document missing from storage is downloaded; without a connection the screen says so. */
    @Test
    public void missingDocument_withoutConnection_saysNoInternet() throws Exception {
        Activity list = TestSupport.open(TestSupport.fromHome(R.id.btn_choice7));
        Intent next = TestSupport.tap(list, R.id.recycler_view, "Ngữ pháp tiếng anh cơ bản");
        // The document is deleted after the tap but before its screen opens, so the screen has to
        // download it.
        assertTrue(new File(storage, "Ebook/NguPhapTiengAnhCoBan.pdf").delete());
        // With the server stopped the download cannot connect, and the screen shows its
        // no-connection message.
        TestSupport.stopContentServer();
        try {
            Activity document = TestSupport.open(next);
            assertTrue(TestSupport.waitFor(() -> "No Internet. Check your connection and try again !"
                    .equals(text(document, R.id.textViewProgressOne))));
            assertTrue(document.findViewById(R.id.load).isShown());
        } finally {
            // Restarting in finally keeps the server up even when an assertion fails.
            TestSupport.startContentServer();
        }
    }

    /**
     * Both views must be INVISIBLE: GONE or VISIBLE does not count as loaded.
     */
    private static boolean loaded(Activity activity) {
        return activity.findViewById(R.id.load).getVisibility() == View.INVISIBLE
                && activity.findViewById(R.id.progress).getVisibility() == View.INVISIBLE;
    }
}
