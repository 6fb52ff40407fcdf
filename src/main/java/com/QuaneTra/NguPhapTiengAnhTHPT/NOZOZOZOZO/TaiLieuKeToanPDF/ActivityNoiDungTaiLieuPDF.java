/*
 * Shows a PDF document named by the launching Intent, downloading it first when it is not already
 * stored. onCreate reads the "link" and "tieude" extras and builds a path in a PDF folder under
 * the app's storage directory. It then either loads the stored file into the PDFView or starts a
 * PRDownloader request whose callbacks drive the progress bar and text; on completion the download
 * panel is swapped for the viewer after a short delay. A banner ad fills its container, the back
 * key waits for an interstitial ad to close before finishing, and a button toggles between
 * portrait and landscape.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.TaiLieuKeToanPDF;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.SizeFormatter;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;

public class ActivityNoiDungTaiLieuPDF extends AppCompatActivity {

    /**
     * Id returned by PRDownloader's start, used to look up, pause or resume the request and reset
     * to 0 on error; before any start it holds the int default 0.
     */
    int downloadId;
    TextView progressText;
    ProgressBar progressBar;
    /**
     * Full path: storage directory + "/PDF/" + fileName. The existence check and the viewer both
     * use it, and the downloader writes to the same place because it gets pdfDirFile's path and
     * fileName.
     */
    File pdfFile;
    File pdfDirFile;

    /**
     * Both strings are filled from the Intent in onCreate.
     */
    String linkUrl = "";
    String fileName = "";

    /**
     * Returns the absolute path of the first app-specific external files directory when external
     * storage is MEDIA_MOUNTED, otherwise of the internal files directory.
     */
    public static String getStorageDirectory(Context context) {
        String state = Environment.getExternalStorageState();
        File storageDir = null;
        Context appContext = context.getApplicationContext();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            storageDir = ContextCompat.getExternalFilesDirs(appContext, null)[0];
        } else {
            storageDir = appContext.getFilesDir();
        }
        return storageDir.getAbsolutePath();
    }

    /**
     * Orientation last requested by the button; it starts true, so the first tap asks for
     * landscape.
     */
    boolean isPortrait = true;

    @Override
    public void onBackPressed() {
        // Back does not finish at once: finish runs only from the AdManager callback when the
        // interstitial closes, so the activity stays open until then.
        AdManager.getInstance().showInterstitial(this, new AdManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_tai_lieu_p_d_f);

        Intent intent = getIntent();
        // A missing "tieude" extra gives fileName "null.pdf", because Java string concatenation
        // renders null as "null".
        String linkDownload = intent.getStringExtra("link");
        String tenFile = intent.getStringExtra("tieude");
        LinearLayout qc = findViewById(R.id.unitQC);
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Do nothing.
                    }
                });
        // Create an ad
        BaseAdView adView;
        // The banner is built in code and added to the unitQC container, which is made visible
        // only in onAdLoaded, so a failed load leaves it as the layout sets it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        // Add ad to the main layout
        qc.addView(adView);
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ad
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                qc.setVisibility(View.VISIBLE);
            }
        });

        linkUrl = linkDownload;
        // For example, the title "Kế toán tài chính" gives "Kế toán tài chính.pdf", the name used
        // for both the stored file and the download target.
        fileName = tenFile + ".pdf";

        progressText = findViewById(R.id.textViewProgressOne);
        progressBar = findViewById(R.id.progressBarOne);

        ProgressBar loadProgressBar = findViewById(R.id.load);
        TextView help = findViewById(R.id.help);

        ImageView btnChuyenManHinh = findViewById(R.id.btn);
        LinearLayout taiPDF = findViewById(R.id.taipdf);
        LinearLayout loadPDF = findViewById(R.id.loadpdf);
        PDFView pdfView = findViewById(R.id.pdfView);

        // Its path is passed to the downloader as the target folder, so the download lands at
        // directory/fileName, where pdfFile points.
        pdfDirFile = new File(getStorageDirectory(getApplicationContext()) + "/PDF" + "/");
        String directory = pdfDirFile.getPath();

        pdfFile = new File(getStorageDirectory(getApplicationContext()) + "/PDF" + "/" + fileName);

        // Already stored: show the viewer panel at once and skip any download.
        if (pdfFile.exists()) {
            taiPDF.setVisibility(View.GONE);
            loadPDF.setVisibility(View.VISIBLE);
            help.setVisibility(View.VISIBLE);
            // The help text stays up for 8000 ms; then a Runnable posted to a main-thread Handler
            // hides it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    help.setVisibility(View.GONE);
                }
            }, 8000);
            // Warns when external storage is not mounted, even though the file was found;
            // otherwise loads the file into the viewer.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(getApplicationContext(), "Not found", Toast.LENGTH_SHORT).show();
            } else {
                pdfView.fromFile(pdfFile).load();
            }
        } else {
            if (pdfFile.exists()) {
                progressBar.setIndeterminate(true);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        taiPDF.setVisibility(View.GONE);
                        loadPDF.setVisibility(View.VISIBLE);
                        help.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                help.setVisibility(View.GONE);
                            }
                        }, 8000);
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            pdfView.fromFile(pdfFile).load();
                        } else {
                            Toast.makeText(getApplicationContext(), "Not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);

            } else {
                // Status is looked up by downloadId. A running request is paused and a paused one
                // resumed, each returning from onCreate before the orientation button gets its
                // listener; any other status starts a new request.
                if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
                    PRDownloader.pause(downloadId);
                    return;
                } else if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
                    PRDownloader.resume(downloadId);
                    return;
                } else {
                    // The request saves the content at linkUrl as fileName inside directory.
                    DownloadRequest downloadRequest = PRDownloader.download(linkUrl, directory, fileName).build();
                    downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // Switches to a determinate bar once the request starts or resumes.
                            progressBar.setIndeterminate(false);
                        }
                    });
                    downloadRequest.setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    });
                    downloadRequest.setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                    downloadRequest.setOnProgressListener(new OnProgressListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onProgress(Progress progress) {
                            // Percent done; the multiplication happens in long before the
                            // division, e.g. 512000 of 2048000 bytes gives 51200000 / 2048000 =
                            // 25.
                            long value = (progress.currentBytes * 100) / progress.totalBytes;
                            progressBar.setProgress((int) value);
                            // SizeFormatter builds the text from the current and total byte
                            // counts.
                            progressText.setText("Đang Tải: " + SizeFormatter.formatProgress(progress.currentBytes, progress.totalBytes));
                            progressBar.setIndeterminate(false);
                        }
                    });
                    // start returns the id kept in downloadId for later status calls.
                    downloadId = downloadRequest.start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {

                            // A blue indeterminate spinner covers the 1000 ms wait before the
                            // panels swap.
                            progressBar.setIndeterminate(true);
                            progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    taiPDF.setVisibility(View.GONE);
                                    loadPDF.setVisibility(View.VISIBLE);
                                    help.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            help.setVisibility(View.GONE);
                                        }
                                    }, 8000);
                                    // Storage state is checked again at load time; a toast
                                    // replaces loading when it is not mounted.
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        pdfView.fromFile(pdfFile).load();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Not found", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 1000);
                        }

                        @Override
                        public void onError(@NonNull com.downloader.Error error) {
                            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                            progressText.setText("");
                            progressBar.setProgress(0);
                            // Clears the id along with the bar and text, so the screen reads as
                            // not started after a failure.
                            downloadId = 0;
                            progressBar.setIndeterminate(false);
                        }
                    });
                }
            }
        }

        btnChuyenManHinh.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                // Toggle: while isPortrait is true this requests landscape and the flag becomes
                // false; while false it requests portrait and the flag becomes true.
                int orientation = isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                setRequestedOrientation(orientation);
                isPortrait = (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
