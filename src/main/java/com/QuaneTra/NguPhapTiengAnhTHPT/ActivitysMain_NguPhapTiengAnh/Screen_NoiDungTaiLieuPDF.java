/*
 * Opens a PDF whose name and download address both come from the "link" extra. When the file is
 * already in an Ebook folder in app storage it is read from there; otherwise PRDownloader
 * downloads it into that folder first. onCreate builds the target path once in pdfName and
 * pdfFile, and the download writes to the same folder and name, so the exists() check finds a
 * finished download on the next visit. Every route to display ends in the same PDFView setup,
 * whose load callback hides both progress widgets, and a help label shows for eight seconds around
 * opening. A button flips the requested screen orientation using the portrait flag.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.content.Context;
import android.content.Intent;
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

public class Screen_NoiDungTaiLieuPDF extends androidx.appcompat.app.AppCompatActivity {
    /**
     * pdfFile is the expected local copy and ebookDir the folder it lives in; onCreate sets both
     * once from getStorageDirectory.
     */
    File pdfFile, ebookDir;
    /**
     * Id returned by PRDownloader for the request started in onCreate; it is 0 until then and is
     * reset to 0 when the download fails.
     */
    int downloadId;
    TextView progressText;
    /**
     * Both start empty and are filled from the intent in onCreate.
     */
    String url="", pdfName="";
    /**
     * Tracks the orientation last requested by the toggle button; true means the next tap asks for
     * landscape.
     */
    boolean portrait =true;
    /**
     * Picks the app-specific folder on primary external storage when it is mounted, else the
     * internal files folder, and returns its absolute path. Both the download folder and every
     * file opened later come from this result, so the two agree as long as the mount state does
     * not change between calls.
     */
    public static String getStorageDirectory(Context context) {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Index 0 of getExternalFilesDirs is the primary external volume.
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
        Intent intent = getIntent();
        // The same link string serves as the download URL and as the base of the local file name.
        String link = intent.getStringExtra("link");
        String tieuDe = intent.getStringExtra("tieude");
        PDFView pdfView = findViewById(R.id.pdfView);
        ProgressBar progressBar = findViewById(R.id.load);
        SpinKitView spinKitView = findViewById(R.id.progress);
        progressText = findViewById(R.id.textViewProgressOne);
        ImageView btn = findViewById(R.id.btn);
        TextView help = findViewById(R.id.help);
        url = link;
        // ".pdf" is appended to the link, so a link "abc" makes the cached copy
        // "<storage>/Ebook/abc.pdf".
        pdfName = link + ".pdf";
        ebookDir = new File(getStorageDirectory(this.getApplicationContext())+"/Ebook/");
        // basepath is the folder PRDownloader writes into; together with pdfName it matches
        // pdfFile exactly.
        String basepath = ebookDir.getPath();
        pdfFile = new File(getStorageDirectory(this.getApplicationContext()) + "/Ebook/" + pdfName);
        // A cached copy skips the network and is opened right away.
        if(pdfFile.exists()){
            help.setVisibility(View.VISIBLE);
            // The help label stays up for 8000 ms, then hides itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    help.setVisibility(View.GONE);
                }
            },8000);
            // Even with the file found, the viewer opens only while external storage reports
            // mounted; otherwise a short toast shows and the spinners stay visible.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(getApplicationContext(), "Not found",   Toast.LENGTH_SHORT).show();
            } else {
                File file = new File(getStorageDirectory(this.getApplicationContext()) + "/Ebook/" + pdfName);
                // The file is rebuilt from the same path pieces as pdfFile.
                PDFView.Configurator configurator = pdfView.fromFile(file);
                // Opens at the first page (index 0), with vertical swipe scrolling, rendered
                // annotations and a draggable scroll handle.
                configurator.defaultPage(0);
                configurator.enableSwipe(true);
                configurator.swipeHorizontal(false);
                configurator.enableAnnotationRendering(true);
                configurator.scrollHandle(new DefaultScrollHandle(getApplicationContext()));
                // Both loading indicators are hidden only once the PDF has finished loading.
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
                // Placeholder text shown until the first progress callback arrives.
                progressText.setText("Phân Tích Dữ Liệu:....");
                // Saves into basepath under pdfName, the same location the exists() check looks
                // at, so a completed download is reused on later visits.
                DownloadRequest request = PRDownloader.download(url, basepath, pdfName).build();
                // The start/resume, pause and cancel listeners have empty bodies, so those events
                // change nothing on screen.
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
                        // Multiplying before dividing keeps the percent a whole number: 512000 of
                        // 2048000 bytes gives 512000*100/2048000 = 25.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        spinKitView.setProgress((int) progressPercent);
                        progressText.setText("Phân Tích Dữ Liệu: "+progressPercent+" %");
                    }
                });
                // start returns the request id, kept in downloadId for the status checks above.
                downloadId = request.start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Clears the percent text, then waits 1000 ms before showing help and
                        // opening the file with the same viewer setup as the cached route.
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
                                    // return leaves only this Runnable, so the viewer is not set
                                    // up while storage is not mounted.
                                    return;
                                }
                                File file = new File(getStorageDirectory(getApplicationContext()) + "/Ebook/" + pdfName);
                                PDFView.Configurator configurator = pdfView.fromFile(file);
                                configurator.defaultPage(0);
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
                        // On failure the id is cleared and the message replaces the percent text;
                        // no retry is started from here.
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
                        configurator.defaultPage(0);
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
            // Each tap requests the opposite of the portrait flag, then recomputes the flag from
            // the value just requested, so taps alternate landscape, portrait, landscape.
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
