/*
 * Tests the launcher screen ActivityScreenSpalsh in five cases: a first run that downloads and
 * unzips the data set, a run with the data set already present, no connection, a failed unzip, and
 * unzipArchive's check on entry paths. Tests that download start the content server first. The
 * test that stops the server restarts it in finally, so the tests after it still find it running.
 * TextsShown records the progress texts, and waitForNext yields the intent of the screen the
 * splash opens.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The launcher's first run, its later runs, no connection, and the unzip's guard. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Records the progress texts from the end of onCreate, before the main looper runs any of the
     * download's posts (setup() runs them, and a fast download ends inside it).
     */
    private static class TextsShown implements Application.ActivityLifecycleCallbacks {
        /**
         * Shared with the test, which reads it after the run; texts are appended in the order they
         * are set.
         */
        private final List<String> shown;

        TextsShown(List<String> shown) {
            this.shown = shown;
        }

        /**
         * onActivityCreated is dispatched from within super.onCreate, which can run before the
         * layout is set. The post-created hook runs after onCreate returns, when the progress view
         * exists.
         */
        @Override
        public void onActivityPostCreated(Activity activity, Bundle state) {
            ((TextView) activity.findViewById(R.id.progress_text)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Each change records the whole new text, not only the changed part.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    shown.add(s.toString());
                }

                public void afterTextChanged(Editable s) {
                }
            });
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    @Test
    public void firstRunDownloadsAndUnzipsTheDataSetThenOpensHome() throws Exception {
        TestSupport.startContentServer();
        File storage = TestSupport.freshStorage();
        List<String> shown = new ArrayList<>();
        // Registered on the application before the build, so the splash's own creation is caught.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new TextsShown(shown));
        ActivityScreenSpalsh splash = Robolectric.buildActivity(ActivityScreenSpalsh.class).setup().get();

        Intent next = TestSupport.waitForNext();

        assertEquals(ActivityMainApplication.class.getName(), next.getComponent().getClassName());
        // After the unzip, the database, a grammar text and the epub are all in place, and the
        // downloaded zip has been deleted.
        assertTrue(new File(storage, "DATATiengAnhTHPT.db").length() > 0);
        assertTrue(new File(storage, "NguPhapTiengAnh/title_grammar_basic_p1.txt").isFile());
        assertTrue(new File(storage, "Ebook/NguPhapTiengAnhBoTui.epub").isFile());
        assertFalse(new File(storage, "HCDV_QuaneTraTiengAnh_CoBanToiNangCao.zip").exists());
        // Progress reaches 100 %, and the unzip message is the last text set before the screen
        // moves on.
        assertTrue(shown.toString(), shown.contains("Đang phân tích dữ liệu: 100 %"));
        assertEquals("Đang giải nén...", shown.get(shown.size() - 1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheDatabasePresentItWaitsThenOpensHome() throws Exception {
        TestSupport.storageWithDataSet();
        ActivityScreenSpalsh splash = Robolectric.buildActivity(ActivityScreenSpalsh.class).setup().get();
        // Even after idling no screen has started: with the database present, the splash waits
        // before opening home.
        TestSupport.idle();
        assertNull(TestSupport.nextStarted());

        Intent next = TestSupport.waitForNext();

        assertEquals(ActivityMainApplication.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutConnectionItSaysSoAndStays() throws Exception {
        TestSupport.freshStorage();
        TestSupport.startContentServer();
        // Starting and then stopping the server leaves nothing to answer the splash's request.
        TestSupport.stopContentServer();
        try {
            ActivityScreenSpalsh splash = Robolectric.buildActivity(ActivityScreenSpalsh.class).setup().get();
            TextView text = splash.findViewById(R.id.progress_text);

            assertTrue(TestSupport.waitFor(() -> text.getText().toString()
                    .equals("Không có Internet! Vui lòng kiểm tra kết nối !")));
            assertNull(TestSupport.nextStarted());
            assertFalse(splash.isFinishing());
        } finally {
            // Restarts the server for later tests, even when an assertion above fails.
            TestSupport.startContentServer();
        }
    }

    @Test
    public void aFailedUnzipRemovesTheArchiveAndTheDatabaseAndSaysSo() throws Exception {
        TestSupport.startContentServer();
        File storage = TestSupport.freshStorage();
        // An entry after the database cannot be written, as on a full disk.
        assertTrue(new File(storage, "NguPhapTiengAnh/title_grammar_basic_p1.txt").mkdirs());
        ActivityScreenSpalsh splash = Robolectric.buildActivity(ActivityScreenSpalsh.class).setup().get();
        TextView text = splash.findViewById(R.id.progress_text);

        // A failed unzip shows the same text as a missing connection.
        assertTrue(TestSupport.waitFor(() -> text.isShown() && text.getText().toString()
                .equals("Không có Internet! Vui lòng kiểm tra kết nối !")));
        assertFalse("the next start downloads again", new File(storage, "DATATiengAnhTHPT.db").exists());
        assertFalse(new File(storage, "HCDV_QuaneTraTiengAnh_CoBanToiNangCao.zip").exists());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void unzipRejectsAnEntryThatWouldLandOutsideStorage() throws Exception {
        File storage = TestSupport.storageWithDataSet();
        ActivityScreenSpalsh splash = Robolectric.buildActivity(ActivityScreenSpalsh.class).setup().get();
        File target = new File(storage, "target");
        File zip = new File(storage, "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The name "../x" resolves to storage/x, one level above target.
            out.putNextEntry(new ZipEntry("../x"));
            out.write("outside".getBytes("UTF-8"));
            out.closeEntry();
        }

        try {
            // unzipArchive must throw IOException instead of writing the entry.
            splash.unzipArchive(zip, target);
            fail("an entry outside the target was accepted");
        } catch (IOException expected) {
            // the archive is refused
        }
        // Nothing was written outside target, and the archive itself is left in place.
        assertFalse(new File(storage, "x").exists());
        assertTrue(zip.exists());
    }
}
