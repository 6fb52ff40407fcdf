/*
 * Checks the home screen's banner, its eleven cards and its exit dialog. Both tests build
 * ActivityMainApplication through Robolectric and let the main looper idle before reading any
 * started intent. The card test needs the data set and an initialised AdManager. The dialog test
 * needs only fresh storage.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivityKNHocTiengAnh;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivityNguPhapCoBan;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivityNguPhapToanTap;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivitySoTayKienThucTiengAnhTHPT;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivityTruyenCoTichSongNgu;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivityTruyenNguNgonSongNgu;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.ActivityTruyenSongNgu;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.Screen_TaiLieuOnTapNguPhapTiengAnh;
import com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh.Screen_TuyenTapBoDeThiTiengAnhTHPT;
import com.QuaneTra.NguPhapTiengAnhTHPT.ReadEpub_NguPhapTiengAnh.Activity_CamNangNguPhapTiengAnhBoTui;
import com.QuaneTra.NguPhapTiengAnhTHPT.VideoHuongDanHocNguPhapTHPT.Activity_PlayVideo_NguPhap;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen's banner, its eleven cards and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void bannerShowsAndEachCardOpensItsScreen() throws Exception {
        TestSupport.storageWithDataSet();
        // Ads are set up before home is built, so the banner and the first card's interstitial
        // have an ad to use.
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        ActivityMainApplication home = Robolectric.buildActivity(ActivityMainApplication.class).setup().get();
        // Idling runs the work the build posted before the banner's visibility is read.
        TestSupport.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.quangcaobn).getVisibility());

        // cards and screens run in step: cards[i] must open screens[i], so their orders must
        // match.
        int[] cards = {R.id.btn_choice1, R.id.btn_choice2, R.id.btn_choice3, R.id.btn_choice4,
                R.id.btn_choice5, R.id.btn_choice6, R.id.btn_choice7, R.id.btn_choice8,
                R.id.btn_choice9, R.id.btn_choice10, R.id.btn_choice11};
        Class<?>[] screens = {ActivityKNHocTiengAnh.class, ActivityNguPhapCoBan.class,
                ActivityNguPhapToanTap.class, ActivitySoTayKienThucTiengAnhTHPT.class,
                Activity_CamNangNguPhapTiengAnhBoTui.class, Screen_TuyenTapBoDeThiTiengAnhTHPT.class,
                Screen_TaiLieuOnTapNguPhapTiengAnh.class, Activity_PlayVideo_NguPhap.class,
                ActivityTruyenCoTichSongNgu.class, ActivityTruyenSongNgu.class,
                ActivityTruyenNguNgonSongNgu.class};
        // The first card shows the interstitial and opens its screen on dismissal; the others
        // fall inside TimeShow and open at once.
        for (int i = 0; i < cards.length; i++) {
            // performClick returns true only when the card has a click listener to call.
            assertTrue(home.findViewById(cards[i]).performClick());
            // Idling runs what the click posted, including the first card's ad dismissal, before
            // the started intent is read.
            TestSupport.idle();
            Intent next = TestSupport.nextStarted();
            assertEquals("card " + (i + 1), screens[i].getName(), next.getComponent().getClassName());
            // Card 8, at index 7, opens the video screen with "code" set to 1. The default of 0
            // exposes a missing extra.
            if (i == 7) {
                assertEquals(1, next.getIntExtra("code", 0));
            }
        }
    }

    @Test
    public void backAsksBeforeLeavingAndOffersTheStorePage() throws Exception {
        TestSupport.freshStorage();
        ActivityMainApplication home = Robolectric.buildActivity(ActivityMainApplication.class).setup().get();

        // Back does not finish at once: it shows a dialog, which the Robolectric shadow returns as
        // the latest one.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thông Báo", shadowOf(dialog).getTitle().toString());
        assertEquals("Đánh Giá", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The negative button starts an ACTION_VIEW intent whose data holds the app's package id,
        // and home stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        Intent store = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("id=com.QuaneTra.NguPhapTiengAnhTHPT"));
        assertFalse(home.isFinishing());

        // A second back shows the dialog again; this time its positive button finishes home.
        home.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thoát Ứng Dụng", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(home.isFinishing());
    }
}
