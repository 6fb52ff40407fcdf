/*
 * Drives home cards one to five against the data set in storage. Each test opens a list from a
 * home card and reads its rows. Some tests then search from the toolbar, tap a row and check the
 * title and body of the screen that opens. Every list begins with a "slide" row, and topic headers
 * start with "#". setUp gives each test the full data set; one test builds it again and then
 * deletes two grammar files.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.text;
import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.fromHome;
import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.rows;
import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.search;
import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Home cards 1-5: each list on the data set, a tap, and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GrammarScreensTest {

    /**
     * Runs before every test, so each test starts from storage that holds the full data set.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.storageWithDataSet();
    }

    /** The tips under the slider; "meo" finds the vocabulary tip, whose text opens. */
    @Test
    public void tipsCard_searchAndTap_showsTheTip() throws Exception {
        Activity list = TestSupport.open(fromHome(R.id.btn_choice1));
        List<String> rows = rows(list, R.id.rvdanhsach);
        // Fourteen rows: the slider at index 0, then thirteen tips, the last of them at index 13.
        assertEquals(14, rows.size());
        assertEquals("slide", rows.get(0));
        assertEquals("10 mẹo học từ vựng", rows.get(1));
        assertEquals("Vượt qua thử thách Tiếng anh?", rows.get(13));

        // The query has no accents yet still matches "mẹo", so the filter compares accent-free
        // text; the slider row drops out as well.
        search(list, R.id.toolba, "meo");
        assertEquals(Arrays.asList("10 mẹo học từ vựng"), rows(list, R.id.rvdanhsach));
        // tap returns the intent the row would start, so open is still needed to reach the tip
        // screen.
        Activity tip = TestSupport.open(tap(list, R.id.rvdanhsach, "10 mẹo học từ vựng"));
        assertEquals("10 mẹo học từ vựng", text(tip, R.id.tentieude));
        assertTrue(text(tip, R.id.tvtruyen).startsWith("1. Học từ trong câu, đừng học từ đơn lẻ."));
        // Clearing the query binds the slider row again; the check below guards against that
        // rebinding losing or adding slides.
        search(list, R.id.toolba, "");
        assertEquals("the slider row, bound again, keeps its five slides", 5, TestSupport.slides(list, R.id.rvdanhsach));
    }

    /** A header per topic with its children; a child opens its lesson. */
    @Test
    public void basicGrammarCard_tapChild_showsLesson() throws Exception {
        Activity list = TestSupport.open(fromHome(R.id.btn_choice2));
        // Each "#" header comes before the lessons of its topic, in file order: three headers and
        // seven lessons.
        assertEquals(Arrays.asList("slide",
                "# Danh từ và mạo từ", "Danh từ đếm được và không đếm được", "Mạo từ a, an, the",
                "# Các thì cơ bản", "Thì hiện tại đơn (Present Simple)",
                "Thì hiện tại tiếp diễn (Present Continuous)", "Thì quá khứ đơn (Past Simple)",
                "# Câu và mệnh đề", "Câu so sánh", "Câu điều kiện loại 1"), rows(list, R.id.rvdanhsach));

        Activity lesson = TestSupport.open(tap(list, R.id.rvdanhsach, "Thì hiện tại tiếp diễn (Present Continuous)"));
        assertEquals("Thì hiện tại tiếp diễn (Present Continuous)", text(lesson, R.id.tentieude));
        assertTrue(text(lesson, R.id.tvtruyen).contains("(+) S + am/is/are + V-ing: They are studying English."));
    }

    /** The "#"-separated topics; a topic opens its pages from the database, in order. */
    @Test
    public void fullGrammarCard_tapTopic_showsItsPages() throws Exception {
        // Card 3 has no header rows: each row after the slider is one topic.
        Activity list = TestSupport.open(fromHome(R.id.btn_choice3));
        assertEquals(Arrays.asList("slide", "Thì hiện tại hoàn thành (Present Perfect)", "Câu bị động (Passive Voice)",
                "Câu tường thuật (Reported Speech)", "Mệnh đề quan hệ (Relative Clauses)",
                "Câu điều kiện loại 2 và loại 3"), rows(list, R.id.rvdanhsach));

        Intent next = tap(list, R.id.rvdanhsach, "Câu tường thuật (Reported Speech)");
        // The "id" extra is what the topic screen looks its pages up by; for this third topic it
        // is 2.
        assertEquals(2, next.getIntExtra("id", -1));
        Activity topic = TestSupport.open(next);
        assertEquals("Câu tường thuật (Reported Speech)", text(topic, R.id.tentieude));
        String body = text(topic, R.id.tvtruyen);
        assertTrue(body.startsWith("Câu tường thuật dùng để thuật lại lời nói"));
        // The pages are joined into one body. A phrase from each later page must sit at a rising
        // index, which proves pages 2, 3 and 4 come in order. Requiring p2 above 0 also rules out
        // a missing phrase, which would give -1.
        int p2 = body.indexOf("\"I am tired,\" she said.");
        int p3 = body.indexOf("now → then");
        int p4 = body.indexOf("He asked me if I liked music.");
        assertTrue(body, 0 < p2 && p2 < p3 && p3 < p4);
        assertTrue(body.contains("Đổi trạng từ chỉ thời gian và nơi chốn cho phù hợp."));

        // Reusing the intent with an id that no topic has shows that the screen still opens, just
        // with an empty body.
        next.putExtra("id", 99);
        assertEquals("a topic without pages opens empty", "", text(TestSupport.open(next), R.id.tvtruyen));
    }

    /** The grammar lists with their data file not yet in storage: the lists open without entries. */
    @Test
    public void grammarLists_withoutTheirDataFile_openEmpty() throws Exception {
        // Builds the data set again and keeps its storage root, so that two files can be removed
        // from the grammar folder.
        File dir = new File(TestSupport.storageWithDataSet(), "NguPhapTiengAnh");
        assertTrue(new File(dir, "title_grammar_basic_p1.txt").delete());
        assertTrue(new File(dir, "NguPhapTiengAnhP2.txt").delete());
        // Without its title file, card 2 shows only the slider row.
        assertEquals(Arrays.asList("slide"), rows(TestSupport.open(fromHome(R.id.btn_choice2)), R.id.rvdanhsach));
        // Without its text file, card 3 still shows one empty row after the slider, unlike card 2.
        assertEquals(Arrays.asList("slide", ""), rows(TestSupport.open(fromHome(R.id.btn_choice3)), R.id.rvdanhsach));
    }

    /** The handbook's sections and lessons; a lesson opens its reading screen. */
    @Test
    public void handbookCard_tapLesson_showsLesson() throws Exception {
        Activity list = TestSupport.open(fromHome(R.id.btn_choice4));
        // The handbook has two "#" sections: three lessons on sounds and two on vocabulary.
        assertEquals(Arrays.asList("slide", "# Ngữ âm", "Cách phát âm đuôi -s/-es", "Cách phát âm đuôi -ed",
                "Quy tắc đánh trọng âm", "# Từ vựng", "Cấu tạo từ: tiền tố và hậu tố",
                "Động từ bất quy tắc thường gặp"), rows(list, R.id.rvdanhsach));

        Activity lesson = TestSupport.open(tap(list, R.id.rvdanhsach, "Cách phát âm đuôi -ed"));
        assertEquals("Cách phát âm đuôi -ed", text(lesson, R.id.tentieude));
        assertTrue(text(lesson, R.id.tvtruyen).contains("Ví dụ: wanted, needed, decided."));
    }

    /** The book's chapters, nested ones flattened in reading order; a chapter opens its HTML, zoomable. */
    @Test
    public void pocketBookCard_tapChapter_showsChapterWithZoom() throws Exception {
        Activity list = TestSupport.open(fromHome(R.id.btn_choice5));
        // The chapters arrive later than the screen. Waiting until the list is shown keeps its
        // rows from being read before they are there.
        assertTrue(TestSupport.waitFor(() -> list.findViewById(R.id.recyclerdanhsach).isShown()));
        // Nested chapters follow their parent: 1.1 and 1.2 come right after 1., so the tree is
        // read depth first.
        assertEquals(Arrays.asList("slide", "# Cẩm nang ngữ pháp tiếng anh",
                "1. các thì hiện tại", "1.1 hiện tại đơn", "1.2 hiện tại tiếp diễn",
                "2. các thì quá khứ", "2.1 quá khứ đơn", "3. câu bị động", "4. câu điều kiện"),
                rows(list, R.id.recyclerdanhsach));

        Activity chapter = TestSupport.open(tap(list, R.id.recyclerdanhsach, "1.2 hiện tại tiếp diễn"));
        WebView page = chapter.findViewById(R.id.wvtruyen);
        // The Robolectric shadow keeps the last data passed to loadDataWithBaseURL, which is the
        // chapter's HTML.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>1.2 Hiện tại tiếp diễn</h2>"));
        // Text zoom starts at 130 and each button moves it by 10: one zoom in gives 140, then two
        // zoom outs give 120.
        assertEquals(130, page.getSettings().getTextZoom());
        chapter.findViewById(R.id.zoomin).performClick();
        assertEquals(140, page.getSettings().getTextZoom());
        chapter.findViewById(R.id.zoomout).performClick();
        chapter.findViewById(R.id.zoomout).performClick();
        assertEquals(120, page.getSettings().getTextZoom());
    }

    /**
     * The book's search works on the chapters the book task loads after the list screen has built its
     * adapter: a query finds a chapter, and clearing it brings every row back.
     */
    @Test
    public void pocketBookSearch_afterTheBookLoads_findsChaptersAndRestores() throws Exception {
        Activity list = TestSupport.open(fromHome(R.id.btn_choice5));
        assertTrue(TestSupport.waitFor(() -> list.findViewById(R.id.recyclerdanhsach).isShown()));
        // Every row is kept here, to compare against once the query is cleared.
        List<String> all = rows(list, R.id.recyclerdanhsach);
        // This screen's toolbar id is R.id.toolbar, not R.id.toolba as on the other lists.
        search(list, R.id.toolbar, "bi dong");
        assertEquals(Arrays.asList("3. câu bị động"), rows(list, R.id.recyclerdanhsach));
        search(list, R.id.toolbar, "");
        assertEquals(all, rows(list, R.id.recyclerdanhsach));
    }
}
