/*
 * Covers home cards 9, 10 and 11 with one loop over a table of expected values per card. For each
 * card it reads the list, searches, and checks the restored rows and the running timer count. It
 * then taps a story and checks both pages of the two-language screen. The zoom check after the
 * loop uses the English page of the last story, from card 11.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivityNoiDungTruyen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Home cards 9, 10 and 11: the bilingual story lists and the two-language story screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StoryScreensTest {

    /**
     * Each story card lists its table under its header; a search (on the Vietnamese title, on the
     * English one for fables) finds one story and the empty query restores all; the story opens
     * with its English and Vietnamese pages, whose text zooms in and out.
     */
    @Test
    public void storyCards_searchAndTap_showStoryInBothLanguages() throws Exception {
        TestSupport.storageWithDataSet();
        // Columns per row: card id, header row, query, the English title the query finds, the
        // Vietnamese title, the opening of each language's body, then the stories in list order.
        Object[][] screens = {
            {R.id.btn_choice9, "# Truyện Cổ Tích Song Ngữ", "cay KHE", "The Star Fruit Tree", "Cây khế",
                "Once upon a time there were two brothers.", "Ngày xưa có hai anh em.",
                Arrays.asList("The Legend of the Watermelon", "The Star Fruit Tree", "Saint Giong")},
            {R.id.btn_choice10, "# Truyện Song Ngữ", "xe buyt cuoi", "The Last Bus", "Chuyến xe buýt cuối cùng",
                "Nam studied at the library", "Nam học ở thư viện đến khuya.",
                Arrays.asList("The Lost Umbrella", "A Letter to My Teacher", "The Last Bus")},
            {R.id.btn_choice11, "# Truyện Ngụ Ngôn Song Ngữ", "TORTOISE", "The Tortoise and the Hare", "Rùa và Thỏ",
                "A hare always laughed at a tortoise", "Thỏ luôn chế giễu Rùa",
                Arrays.asList("The Fox and the Grapes", "The Tortoise and the Hare", "The Ant and the Grasshopper")},
        };
        // Declared outside the loop so the zoom check below can reach the last story's English
        // page.
        View english = null;
        for (Object[] s : screens) {
            Activity list = TestSupport.open(TestSupport.fromHome((Integer) s[0]));
            List<String> all = TestSupport.rows(list, R.id.rvdanhsach);
            // The first two rows are the slider and the "#" header; the stories follow it.
            assertEquals(Arrays.asList("slide", s[1]), all.subList(0, 2));
            assertEquals(s[7], all.subList(2, all.size()));

            // This count is the baseline: after the slider row is bound again, no extra shuffle
            // timer may be left running.
            int timers = TestSupport.runningTimers();
            TestSupport.search(list, R.id.toolba, (String) s[2]);
            // The row found is listed by its English title, s[3], even when the query matches the
            // Vietnamese one.
            assertEquals(Arrays.asList(s[3]), TestSupport.rows(list, R.id.rvdanhsach));
            TestSupport.search(list, R.id.toolba, "");
            assertEquals(all, TestSupport.rows(list, R.id.rvdanhsach));
            assertEquals("the slider row, bound again, keeps its five slides", 5, TestSupport.slides(list, R.id.rvdanhsach));
            assertEquals("the slider row, bound again, runs one shuffle timer", timers, TestSupport.runningTimers());

            Intent next = TestSupport.tap(list, R.id.rvdanhsach, (String) s[3]);
            // All three cards open the same story screen class.
            assertEquals(ActivityNoiDungTruyen.class.getName(), next.getComponent().getClassName());
            Activity story = TestSupport.open(next);
            FragmentStatePagerAdapter pages =
                    (FragmentStatePagerAdapter) ((ViewPager) story.findViewById(R.id.viewpage)).getAdapter();
            // Two pages: English at index 0 and Vietnamese at index 1.
            assertEquals(2, pages.getCount());
            assertEquals("Tiếng Anh", pages.getPageTitle(0));
            assertEquals("Tiếng Việt", pages.getPageTitle(1));
            english = pages.getItem(0).getView();
            View vietnamese = pages.getItem(1).getView();
            assertEquals(s[3], text(english, R.id.tentieude));
            assertTrue(text(english, R.id.tvtruyen).startsWith((String) s[5]));
            assertEquals(s[4], text(vietnamese, R.id.tentieude));
            assertTrue(text(vietnamese, R.id.tvtruyen).startsWith((String) s[6]));
        }

        TextView content = english.findViewById(R.id.tvtruyen);
        // The text starts at 17sp and each button moves it by 1sp: zoom in gives 18, then two zoom
        // outs give 16. Sizes are compared in pixels, hence sp().
        assertEquals(sp(17), content.getTextSize(), 0.01f);
        english.findViewById(R.id.zoomin).performClick();
        assertEquals(sp(18), content.getTextSize(), 0.01f);
        english.findViewById(R.id.zoomout).performClick();
        english.findViewById(R.id.zoomout).performClick();
        assertEquals(sp(16), content.getTextSize(), 0.01f);
    }

    /**
     * Converts sp to pixels with the app's display metrics, because getTextSize reports pixels.
     */
    private static float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
