/*
 * Shows one fixed PDF, BoDeTiengAnhLuyenThiTHPTQuocGia.pdf, from an Ebook folder in app storage,
 * and downloads it there with PRDownloader when no local copy exists. The file name is a constant
 * rather than an intent extra, and the download address is the empty string held in noidung.
 * onCreate resolves the path once, and every route to display ends in the same PDFView setup,
 * which starts at page index 1 and hides both progress widgets on load. A help label appears for
 * eight seconds around opening, and a button alternates the requested orientation through the
 * portrait flag.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.downloader.Error;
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
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;

public class Screen_TuyenTapBoDeThiTiengAnhTHPT extends androidx.appcompat.app.AppCompatActivity {
    /**
     * The expected local PDF and its folder, both fixed in onCreate.
     */
    File pdfFile, ebookDir;
    /**
     * PRDownloader id of the request started in onCreate; 0 before that and after an error.
     */
    int downloadId;
    TextView progressText;
    /**
     * Filled in onCreate: url from noidung and pdfName from a constant.
     */
    String url="", pdfName="";
    /**
     * true while the last requested orientation is portrait, or before any request, so the next
     * tap asks for landscape.
     */
    boolean portrait =true;
    /**
     * Returns the app-specific folder on the primary external volume when it is mounted, otherwise
     * the internal files folder. The download target and the opened file are both built from this
     * path, so they point to the same place.
     */
    public static String getStorageDirectory(Context context) {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
        } else {
            file = context.getApplicationContext().getFilesDir();
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen__noi_dung_tai_lieu_p_d_f);
        getIntent();
        String noidung = "";
        PDFView pdfView = findViewById(R.id.pdfView);
        ProgressBar progressBar = findViewById(R.id.load);
        SpinKitView spinKitView = findViewById(R.id.progress);
        progressText = findViewById(R.id.textViewProgressOne);
        ImageView btn = findViewById(R.id.btn);
        TextView help = findViewById(R.id.help);
        url = noidung;
        // The name is fixed, so the cached copy is always
        // <storage>/Ebook/BoDeTiengAnhLuyenThiTHPTQuocGia.pdf; the same string appears as a key in
        // the document list screen.
        pdfName = "BoDeTiengAnhLuyenThiTHPTQuocGia" + ".pdf";
        ebookDir = new File(getStorageDirectory(this.getApplicationContext())+"/Ebook/");
        // basepath plus pdfName equals pdfFile's path, which is why exists() finds a finished
        // download on the next launch.
        String basepath = ebookDir.getPath();
        pdfFile = new File(getStorageDirectory(this.getApplicationContext()) + "/Ebook/" + pdfName);
        // A local copy is present, so no network request is made.
        if(pdfFile.exists()){
            help.setVisibility(View.VISIBLE);
            // Hides the help label after 8000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    help.setVisibility(View.GONE);
                }
            },8000);
            // Opening requires external storage to report mounted; if it does not, a toast appears
            // and the spinners remain.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(getApplicationContext(), "Not found",   Toast.LENGTH_SHORT).show();
            } else {
                File file = new File(getStorageDirectory(this.getApplicationContext()) + "/Ebook/" + pdfName);
                PDFView.Configurator configurator = pdfView.fromFile(file);
                // Page index 1 is the second page, so the document opens one page in; scrolling is
                // vertical, with annotations and a scroll handle.
                configurator.defaultPage(1);
                configurator.enableSwipe(true);
                configurator.swipeHorizontal(false);
                configurator.enableAnnotationRendering(true);
                configurator.scrollHandle(new DefaultScrollHandle(getApplicationContext()));
                // The spinners disappear only after the viewer reports loading done.
                configurator.onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int i) {
                        progressBar.setVisibility(View.INVISIBLE);
                        spinKitView.setVisibility(View.INVISIBLE);
                    }
                });
                configurator.load();
            }
        }else{
            if (!pdfFile.exists()) {
                // Stop a previous download before starting a new one
                if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
                    PRDownloader.pause(downloadId);
                }
                if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
                    PRDownloader.resume(downloadId);
                }
                // Shown until the first progress update replaces it.
                progressText.setText("Phân Tích Dữ Liệu:....");
                // The download's target folder and name match pdfFile.
                DownloadRequest request = PRDownloader.download(url, basepath, pdfName).build();
                // These three listeners have empty bodies; start, pause and cancel leave the UI
                // unchanged.
                request.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                });
                request.setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                });
                request.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
                request.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // The percent is a whole number because the multiply comes first: 3145728
                        // of 12582912 bytes gives 3145728*100/12582912 = 25.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        spinKitView.setProgress((int) progressPercent);
                        progressText.setText("Phân Tích Dữ Liệu: "+progressPercent+" %");
                    }
                });
                // The id from start is stored so the status checks can refer to this request.
                downloadId = request.start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // After clearing the text, the file opens 1000 ms later with the same
                        // viewer setup as a cached copy.
                        progressText.setText("");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                help.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        help.setVisibility(View.GONE);
                                    }
                                },8000);
                                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    Toast.makeText(getApplicationContext(), "Not found",   Toast.LENGTH_SHORT).show();
                                    // Exits this Runnable only; the viewer stays empty while
                                    // storage is unmounted.
                                    return;
                                }
                                File file = new File(getStorageDirectory(getApplicationContext()) + "/Ebook/" + pdfName);
                                PDFView.Configurator configurator = pdfView.fromFile(file);
                                configurator.defaultPage(1);
                                configurator.enableSwipe(true);
                                configurator.swipeHorizontal(false);
                                configurator.enableAnnotationRendering(true);
                                configurator.scrollHandle(new DefaultScrollHandle(getApplicationContext()));
                                configurator.onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int i) {
                                        progressBar.setVisibility(View.INVISIBLE);
                                        spinKitView.setVisibility(View.INVISIBLE);
                                    }
                                });
                                configurator.load();
                            }
                        },1000);
                    }

                    @Override
                    public void onError(Error error) {
                        // Clears the id and shows a connection message in place of the percent; no
                        // retry is started from here.
                        downloadId = 0;
                        progressText.setText("No Internet. Check your connection and try again !");
                    }
                });
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        help.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                help.setVisibility(View.GONE);
                            }
                        },8000);
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Toast.makeText(getApplicationContext(), "Not found",   Toast.LENGTH_SHORT).show();
                            return;
                        }
                        File file = new File(getStorageDirectory(getApplicationContext()) + "/Ebook/" + pdfName);
                        PDFView.Configurator configurator = pdfView.fromFile(file);
                        configurator.defaultPage(1);
                        configurator.enableSwipe(true);
                        configurator.swipeHorizontal(false);
                        configurator.enableAnnotationRendering(true);
                        configurator.scrollHandle(new DefaultScrollHandle(getApplicationContext()));
                        configurator.onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int i) {
                                progressBar.setVisibility(View.INVISIBLE);
                                spinKitView.setVisibility(View.INVISIBLE);
                            }
                        });
                        configurator.load();
                    }
                },1000);
            }
        }
        // Toggle between landscape and portrait
        btn.setOnClickListener(new View.OnClickListener() {
            // Flips between landscape and portrait requests. The flag is derived from the
            // requested value, so it stays in step with what was last asked for.
            @Override
            public void onClick(View view) {
                int i;
                if (portrait) {
                    i = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    i = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                setRequestedOrientation(i);
                portrait=(i!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

    }
}
