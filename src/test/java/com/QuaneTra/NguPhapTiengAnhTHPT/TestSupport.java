package com.QuaneTra.NguPhapTiengAnhTHPT;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** What the tests share: the content server stand-in, app storage with the data set, the looper. */
public final class TestSupport {
    private static boolean serverStarted;

    private TestSupport() {
    }

    /** Starts stubs/server/ContentServer (default package, so through reflection) once per JVM. */
    public static synchronized void startContentServer() throws Exception {
        if (!serverStarted) {
            try {
                Class.forName("ContentServer").getMethod("main", String[].class)
                        .invoke(null, (Object) new String[]{"8723"});
            } catch (InvocationTargetException e) {
                // Another run on this machine already serves the same folder on that port.
                if (!(e.getCause() instanceof BindException)) {
                    throw e;
                }
            }
            serverStarted = true;
        }
    }

    /** Stops the content server, as when the phone has no connection. */
    public static synchronized void stopContentServer() throws Exception {
        Field f = Class.forName("ContentServer").getDeclaredField("server");
        f.setAccessible(true);
        ((com.sun.net.httpserver.HttpServer) f.get(null)).stop(0);
        serverStarted = false;
    }

    /** Mounted storage, as on a phone; the app's singletons forget the previous test's storage. */
    public static File freshStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String name : new String[]{"data.GrammarDatabase", "data.StoryDatabase", "data.ExcelDatabase",
                "data.AdManager", "VideoHuongDanHocNguPhapTHPT.VideoDatabase"}) {
            Class<?> c = Class.forName("com.QuaneTra.NguPhapTiengAnhTHPT." + name);
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        return ContextCompat.getExternalFilesDirs(RuntimeEnvironment.getApplication(), null)[0];
    }

    /** Storage holding the data set that the splash unzips from the content server's archive. */
    public static File storageWithDataSet() throws Exception {
        File storage = freshStorage();
        Path from = Paths.get("stubs/server/dataset");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = storage.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return storage;
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, for at most 30 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Runs the main looper until the app starts another screen, and returns its intent (or null after 30 s). */
    public static Intent waitForNext() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The text of a TextView on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the activity an intent names, as the host would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        idle();
        return controller.get();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The intent a home card starts (no interstitial is loaded, so the card goes on at once). */
    public static Intent fromHome(int card) {
        Activity home = Robolectric.buildActivity(ActivityMainApplication.class).setup().get();
        home.findViewById(card).performClick();
        idle();
        return nextStarted();
    }

    /** A list's rows as shown: "slide" for the picture row, "# title" for a header, else the title. */
    public static List<String> rows(Activity activity, int listId) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.header_id);
            TextView title = row.findViewById(R.id.tieude);
            rows.add(header != null ? "# " + header.getText() : title != null ? title.getText().toString() : "slide");
        }
        Assert.assertEquals("every row is laid out", list.getAdapter().getItemCount(), rows.size());
        return rows;
    }

    /** How many slides the picture slider of a list holds (its indicator has a dot for each). */
    public static int slides(Activity activity, int listId) {
        idle();
        SliderLayout slider = activity.findViewById(listId).findViewById(R.id.slider);
        return slider.getPagerIndicator().getChildCount();
    }

    /** How many count-down timers have a tick waiting on the main looper. */
    public static int runningTimers() throws ReflectiveOperationException {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int timers = 0;
        for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
            if (m.getTarget() != null && m.getTarget().getClass().getEnclosingClass() == CountDownTimer.class) timers++;
        }
        return timers;
    }

    /** Taps the row showing that title and returns the intent the app started. */
    public static Intent tap(Activity activity, int listId, String title) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tieude);
            if (t != null && title.equals(t.getText().toString())) {
                list.getChildAt(i).performClick();
                idle();
                return nextStarted();
            }
        }
        Assert.fail("no row " + title);
        return null;
    }

    /** Types the query into the search box of the toolbar's menu. */
    public static void search(Activity activity, int toolbarId, String query) {
        idle();
        Toolbar toolbar = activity.findViewById(toolbarId);
        ((SearchView) toolbar.getMenu().findItem(R.id.mnuSeach).getActionView()).setQuery(query, false);
        idle();
    }
}
