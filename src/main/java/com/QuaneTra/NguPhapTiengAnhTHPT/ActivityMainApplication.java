/*
 * Main menu screen, reached from the splash screen. Pressing back opens a dialog that either
 * closes the screen or opens the app's store listing. onCreate loads the layout, starts Mobile Ads
 * and adds a banner whose container is made visible only after an ad has loaded. It then links
 * eleven cards to the same pattern: ask the AdManager singleton to show an interstitial, and open
 * that card's screen only from the ad-closed callback. So no card navigates unless AdManager calls
 * that callback.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ActivityMainApplication extends AppCompatActivity {

	/**
	 * super.onBackPressed() is never called, so back does not close this screen by itself; only
	 * the dialog's positive button does.
	 */
	@Override
	public void onBackPressed() {
		iOSDialogBuilder builder = new iOSDialogBuilder(this);
		builder.setTitle("Thông Báo");
		builder.setSubtitle("Rất mong bạn dành chút thời gian đánh giá ứng dụng. Trân trọng cám ơn bạn. Chúc bạn gặp nhiều may mắn !");
		// No cancel listener is set, so dismissing the dialog by tapping outside or pressing back
		// runs neither action and leaves the menu open.
		builder.setCancelable(true);
		builder.setPositiveListener("Thoát Ứng Dụng", new iOSDialogClickListener() {
			@Override
			public void onClick(iOSDialog dialogInterface) {
				// finish() ends only this activity; anything else on the back stack is left alone.
				finish();
			}
		});
		builder.setNegativeListener("Đánh Giá", new iOSDialogClickListener() {
			@Override
			public void onClick(iOSDialog dialogInterface) {
				// The store address gets the runtime package name appended, so the link always
				// points at whatever package this build is installed as; the menu stays open
				// behind the store page.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName())));
			}
		});
		builder.build().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide quangcaobn and btn_choice1 through btn_choice11; a missing id
		// makes findViewById return null and the later calls on it throw.
		setContentView(R.layout.activity_main);
		// Declared final because the anonymous AdListener below reads it when the ad loads.
		final LinearLayout adContainer = findViewById(R.id.quangcaobn);
		// The completion callback is empty, and the banner below is built and requested straight
		// away rather than after initialization reports back.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		BaseAdView mAdView;
		mAdView = new AdView(this);
		// The ad unit id comes from the Banner string resource, so switching units needs no code
		// change.
		mAdView.setAdUnitId(getString(R.string.Banner));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		// The banner is placed in the container before any ad exists; the container's visibility
		// changes only in onAdLoaded, so with no ad it keeps whatever visibility the layout gives
		// it.
		adContainer.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adContainer.setVisibility(View.VISIBLE);
			}
		});
		// Each card maps to exactly one target screen; the listeners below differ only in the
		// target class and, for card 8, one extra.
		CardView btn_choice1 = findViewById(R.id.btn_choice1);
		CardView btn_choice2 = findViewById(R.id.btn_choice2);
		CardView btn_choice3 = findViewById(R.id.btn_choice3);
		CardView btn_choice4 = findViewById(R.id.btn_choice4);
		CardView btn_choice5 = findViewById(R.id.btn_choice5);
		CardView btn_choice6 = findViewById(R.id.btn_choice6);
		CardView btn_choice7 = findViewById(R.id.btn_choice7);
		CardView btn_choice8 = findViewById(R.id.btn_choice8);
		CardView btn_choice9 = findViewById(R.id.btn_choice9);
		CardView btn_choice10 = findViewById(R.id.btn_choice10);
		CardView btn_choice11 = findViewById(R.id.btn_choice11);

		btn_choice1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Navigation lives inside onAdClosed, so the interstitial comes first and the next
			    // screen opens only when AdManager reports it closed. The Intent is built from the
			    // application context, but the activity's own startActivity launches it.
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								ActivityKNHocTiengAnh.class);
						startActivity(next);
				    }
			        });
			}
		});
		btn_choice2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Same ad-then-navigate pattern as card 1, with a different target.
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								ActivityNguPhapCoBan.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								ActivityNguPhapToanTap.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Same pattern; the target screen opens on top of this menu, so back returns here.
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								ActivitySoTayKienThucTiengAnhTHPT.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								Activity_CamNangNguPhapTiengAnhBoTui.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Same pattern; nothing here stops repeated taps from each asking AdManager for an
			    // interstitial.
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								Screen_TuyenTapBoDeThiTiengAnhTHPT.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								Screen_TaiLieuOnTapNguPhapTiengAnh.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								Activity_PlayVideo_NguPhap.class);
						// Only the video target gets an extra: the int 1 under the key "code". How
						// it is used is up to the receiving screen.
						next.putExtra("code", 1);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								ActivityTruyenCoTichSongNgu.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Same pattern as the other cards; the target receives no extras.
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								ActivityTruyenSongNgu.class);
						startActivity(next);
				    }
			        });
				}
		});
		btn_choice11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Last card; it follows the same pattern as the others.
			    AdManager.getInstance().showInterstitial(ActivityMainApplication.this,new AdManager.OnAdClosedListener(){
				    @Override
				    public void onAdClosed() {
						Intent next = new Intent(getApplicationContext(),
								ActivityTruyenNguNgonSongNgu.class);
						startActivity(next);
				    }
			        });
				}
		});
	}
}
