package com.QuaneTra.NguPhapTiengAnhTHPT;

import static com.QuaneTra.NguPhapTiengAnhTHPT.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.QuaneTra.NguPhapTiengAnhTHPT.VideoHuongDanHocNguPhapTHPT.Activity_PlayVideo_NguPhap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;

/** Home card 8: the grammar videos, listed from the downloaded database and played from their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VideoScreenTest {
    private static final String VIDEOS = "http://127.0.0.1:8723/videos/";
    private File storage;

    @Before
    public void setUp() throws Exception {
        TestSupport.startContentServer();
        storage = TestSupport.storageWithDataSet();
    }

    /**
     * The list is downloaded, the screen restarts to play the first video from its page;
     * a tap, the end of a video and a playback error each open the chosen or the next video.
     */
    @Test
    public void videoCard_downloadsList_playsAndMovesOn() throws Exception {
        Intent card = TestSupport.fromHome(R.id.btn_choice8);
        assertEquals(1, card.getIntExtra("code", 0));
        Intent playback = restartAfterDownload(TestSupport.open(card));
        assertTrue(new File(storage, "HCDV_QuaneTraTiengAnh_CoBanToiNangCao.jpg").isFile());

        Activity first = play(playback, VIDEOS + "video01.mp4");
        assertEquals("Thì hiện tại đơn", text(first, R.id.media_controller));
        assertEquals(Arrays.asList("Thì hiện tại đơn", "Thì quá khứ đơn", "Câu bị động"),
                TestSupport.rows(first, R.id.recyclerView));
        shadow(first).getOnCompletionListener().onCompletion(null);
        assertEquals(1, nextPosition());

        Intent tapped = TestSupport.tap(first, R.id.recyclerView, "Câu bị động");
        assertEquals(2, tapped.getIntExtra("positionbaihat", -1));
        assertTrue(first.isFinishing());
        Activity last = play(tapped, VIDEOS + "video03.mp4");
        shadow(last).getOnErrorListener().onError(null, 1, 0);
        assertEquals("after the last video comes the first", 0, nextPosition());

        // Recreated from its saved state, the screen plays on from where the video was paused.
        ActivityController<Activity_PlayVideo_NguPhap> was =
                Robolectric.buildActivity(Activity_PlayVideo_NguPhap.class, playback).setup();
        assertTrue(TestSupport.waitFor(() -> shadow(was.get()).getVideoPath() != null));
        ((VideoView) was.get().findViewById(R.id.videoView)).seekTo(5000);
        Bundle saved = new Bundle();
        was.pause().saveInstanceState(saved);
        Activity again = Robolectric.buildActivity(Activity_PlayVideo_NguPhap.class, playback).setup(saved).get();
        assertTrue(TestSupport.waitFor(() -> shadow(again).getVideoPath() != null));
        assertEquals(5000, ((VideoView) again.findViewById(R.id.videoView)).getCurrentPosition());
    }

    /** Without a connection the no-internet picture shows; its tap retries and succeeds. */
    @Test
    public void failedListDownload_showsNoInternet_whoseTapRetries() throws Exception {
        Intent card = TestSupport.fromHome(R.id.btn_choice8);
        TestSupport.stopContentServer();
        Activity offline;
        try {
            offline = TestSupport.open(card);
            assertTrue(TestSupport.waitFor(() -> offline.findViewById(R.id.nointernet).isShown()));
            assertFalse(offline.findViewById(R.id.noidungo).isShown());
        } finally {
            TestSupport.startContentServer();
        }
        offline.findViewById(R.id.nointernet).performClick();
        Intent retry = TestSupport.nextStarted();
        assertEquals(1, retry.getIntExtra("code", 0));
        assertTrue(offline.isFinishing());
        play(restartAfterDownload(TestSupport.open(retry)), VIDEOS + "video01.mp4");
    }

    /** Waits for the download screen to restart itself in playback mode and returns that intent. */
    private static Intent restartAfterDownload(Activity downloading) throws Exception {
        Intent next = TestSupport.waitForNext();
        assertNotNull(next);
        assertEquals(Activity_PlayVideo_NguPhap.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("code"));
        assertTrue(downloading.isFinishing());
        return next;
    }

    /** Opens the playback screen and waits until it plays the video its page links to. */
    private static Activity play(Intent intent, String video) throws Exception {
        Activity player = TestSupport.open(intent);
        assertTrue(TestSupport.waitFor(() -> shadow(player).getVideoPath() != null));
        assertEquals(video, shadow(player).getVideoPath());
        return player;
    }

    private static int nextPosition() {
        Intent next = TestSupport.nextStarted();
        assertEquals(Activity_PlayVideo_NguPhap.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("positionbaihat", -1);
    }

    private static ShadowVideoView shadow(Activity player) {
        return shadowOf((VideoView) player.findViewById(R.id.videoView));
    }
}
