/*
 * Plays one tutorial video from a list and moves through the list by restarting itself. With the
 * code extra set to 1 it instead downloads a file into app storage, then relaunches itself in
 * playing mode. Otherwise it reads the list from VideoDatabase, takes the index from the
 * positionbaihat extra, fetches that video's web page in the background, extracts the media link
 * and plays it. Completion, a playback error, a page without the link, or a tap in the list each
 * reopen the activity through playIntent with a new index, wrapping from the last video to the
 * first.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.VideoHuongDanHocNguPhapTHPT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Activity_PlayVideo_NguPhap extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {
    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    Document page;
    /**
     * Index into videos of the clip this instance plays, read from the positionbaihat extra.
     */
    int currentIndex;
    /**
     * Playback position in milliseconds. It is saved in onPause and carried across recreation
     * through the saved-instance bundle.
     */
    private int seekPosition;
    /**
     * Height in pixels the video area gets outside fullscreen, computed in playVideoUrl and reused
     * by onScaleChange.
     */
    private int videoHeight;
    private boolean fullscreen;
    Intent playIntent;
    SpinKitView loadingView;
    /**
     * PRDownloader task id. It is 0 until a download starts and is reset to 0 after an error, so
     * startDownload then builds a fresh request.
     */
    int downloadTaskId;
    ImageView noInternetView;
    LinearLayout contentLayout;
    View videoLayout;
    /**
     * Static path of the download folder. onCreate sets it before startDownload reads it.
     */
    private static String storageDirPath;
    File storageDir;
    ArrayList<VideoItem> videos = new ArrayList<>();

    /**
     * Works as a toggle: a running task is paused and a paused one is resumed. Only otherwise is a
     * new request built, saving the file into storageDirPath under the same name it has on the
     * host.
     */
    private void startDownload() {
        if (Status.RUNNING == PRDownloader.getStatus(downloadTaskId)) {
            PRDownloader.pause(downloadTaskId);
            return;
        }

        if (Status.PAUSED == PRDownloader.getStatus(downloadTaskId)) {
            PRDownloader.resume(downloadTaskId);
            return;
        }
        DownloadRequest request = PRDownloader
                .download(getString(R.string.host_files) + "/A_Data/My_Database_Video/HCDV_QuaneTraTiengAnh_CoBanToiNangCao.jpg",
                        storageDirPath, "HCDV_QuaneTraTiengAnh_CoBanToiNangCao.jpg").build();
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

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgress(Progress progress) {

            }
        });

        downloadTaskId = request.start(new OnDownloadListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadComplete() {
                // After a one-second delay, relaunches this activity without the code extra, so
                // code defaults to 0 and the new instance starts in playing mode; this instance
                // then finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplicationContext(), Activity_PlayVideo_NguPhap.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onError(com.downloader.Error error) {

                // Shows the retry image in place of the content; tapping it reopens the activity
                // with code 1. Resetting the id lets the next attempt build a new request instead
                // of pausing or resuming.
                noInternetView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                downloadTaskId = 0;
            }
        });
    }

    /**
     * Returns the first app-specific external files directory when external storage is mounted,
     * and the internal files directory otherwise.
     */
    public static String getStorageDirectory(Context context) {
        String state = Environment.getExternalStorageState();
        Context applicationContext = context.getApplicationContext();
        File externalStorage;
        if (Environment.MEDIA_MOUNTED.equals(state))
            externalStorage = ContextCompat.getExternalFilesDirs(applicationContext, null)[0];
        else
            externalStorage = applicationContext.getFilesDir();
        return externalStorage.getAbsolutePath();
    }

    // Loads the video page and extracts the direct video link from it.
    @SuppressLint("StaticFieldLeak")
    class VideoLinkLoader extends AsyncTask<String, Void, Void> {
        VideoLinkLoader(Context context) {
            super();
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(String... params) {


            try {

                // Runs off the main thread and stores the fetched document in the activity's page
                // field. The request carries a fixed query parameter, user agent and cookie, and
                // times out after 9 seconds. On an IOException the trace is printed and page is
                // left as it was.
                String url = params[0];

                Connection connection = Jsoup.connect(url);
                connection.data("query", "Java");
                connection.userAgent("Mozilla");
                connection.cookie("auth", "token");
                connection.timeout(9000);

                page = connection.get();

            } catch (IOException e) {
                // error while getting response
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void param) {


            // Runs on the main thread. Without a page nothing happens and the current screen
            // stays. The link is the href of the last anchor in the first div whose class
            // attribute is exactly text-center; when no such div exists the video is skipped and
            // the next one opened.
            if (page != null) {
                Element result = page.select("div[class=text-center]").first();

                if (result != null) {
                    String link = result.getElementsByTag("a").last().attr("href");
                    playVideoUrl(link);
                } else {
                    // The next index wraps: with 5 videos, index 2 moves to 3 and index 4 goes
                    // back to 0.
                    if (currentIndex < videos.size() - 1) {
                        overridePendingTransition(0, 0);
                        playIntent.putExtra("positionbaihat", currentIndex + 1);
                    } else {
                        overridePendingTransition(0, 0);
                        playIntent.putExtra("positionbaihat", 0);
                    }
                    startActivity(playIntent);
                    overridePendingTransition(0, 0);
                    finish();

                }

            }
        }
    }

    private void playVideoUrl(String link) {
        // Posting to videoLayout defers the work until after layout, so getWidth returns the
        // measured width instead of 0.
        videoLayout.post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = videoLayout.getWidth();
                // Keeps a 720:405 (16:9) box: a width of 1080 px gives 1080 * 405 / 720 = 607.5,
                // cast down to 607.
                videoHeight = (int) (screenWidth * 405.0f / 720.0f);
                ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = videoHeight;
                videoLayout.setLayoutParams(params);
                videoView.setVideoPath(link);
                // Setting the path clears any earlier seek, and the saved position is restored
                // after onCreate, so it is applied here.
                if (seekPosition > 0) {
                    videoView.seekTo(seekPosition);
                }
                videoView.requestFocus();

                // Any playback error triggers the same wrap-around move to the next video as
                // completion does.
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (currentIndex < videos.size() - 1) {
                            overridePendingTransition(0, 0);
                            playIntent.putExtra("positionbaihat", currentIndex + 1);
                        } else {
                            overridePendingTransition(0, 0);
                            playIntent.putExtra("positionbaihat", 0);
                        }
                        startActivity(playIntent);
                        overridePendingTransition(0, 0);
                        finish();
                        return false;
                    }
                });
            }
        });


    }

    private void setActionBarShown(boolean shown) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (shown)
                actionBar.show();
            else
                actionBar.hide();
        }

    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // The video view calls this when fullscreen toggles. Fullscreen fills the parent both ways
        // and hides the action bar; leaving it restores videoHeight and shows the bar again. The
        // flag is kept for onBackPressed.
        fullscreen = isFullscreen;

        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        if (isFullscreen) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = videoHeight;
        }

        videoLayout.setLayoutParams(layoutParams);
        setActionBarShown(!isFullscreen);
    }


    @Override
    public void onBufferingEnd(MediaPlayer mp) {
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
    }

    @Override
    public void onPause(MediaPlayer mp) {
    }

    @Override
    public void onStart(MediaPlayer mp) {
    }

    public void onBackPressed() {
        // Back first leaves fullscreen. Only outside fullscreen does it show the interstitial and
        // finish once the ad is closed.
        if (fullscreen) {
            videoView.setFullscreen(false);
        } else {
            AdManager.getInstance().showInterstitial(this, new AdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msssain);
        videoLayout = findViewById(R.id.video_layout);
        videoView = findViewById(R.id.videoView);
        mediaController = findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);
        recyclerView = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.progressdialog);
        noInternetView = findViewById(R.id.nointernet);
        contentLayout = findViewById(R.id.noidungo);
        Intent i = getIntent();
        int code = i.getIntExtra("code", 0);
        // The storage path must be set before the code-1 branch calls startDownload.
        storageDir = new File(getStorageDirectory(getApplicationContext()));
        storageDirPath = storageDir.getPath();
        // Code 1 is download mode: only the loading indicator and the content container stay
        // visible while startDownload runs.
        if (code==1){
            loadingView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            startDownload();
            noInternetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Activity_PlayVideo_NguPhap.this, Activity_PlayVideo_NguPhap.class);
                    i.putExtra("code" ,1);
                    startActivity(i);
                    finish();
                }
            });
        }
        else {
            videoLayout.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            // Every navigation path reuses playIntent, setting positionbaihat on it before
            // starting it.
            playIntent = new Intent(getApplicationContext(), Activity_PlayVideo_NguPhap.class);
            playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // setFlags replaces the flags rather than adding to them, so after this line
            // playIntent carries only FLAG_ACTIVITY_CLEAR_TOP.
            playIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                }
            });
            final BaseAdView mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.Banner));
            mAdView.setAdSize(AdSize.SMART_BANNER);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner container is made visible only after an ad has loaded.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });

            // The list must be non-empty and the positionbaihat extra within its range, since
            // videos.get(currentIndex) follows.
            videos.addAll(VideoDatabase.getInstance(getApplicationContext())
                    .getVideos("HCDV_QuaneTraTiengAnh_CoBanToiNangCao"));

            Intent intent = getIntent();
            currentIndex = intent.getIntExtra("positionbaihat", 0);

            // The page request runs in the background; playback begins from onPostExecute through
            // playVideoUrl.
            new VideoLinkLoader(getApplicationContext())
                    .execute(videos.get(currentIndex).getUrl());

            videoView.setVideoViewCallback(this);

            // onPause saves the position before pausing the video, and onSaveInstanceState stores
            // it under SEEK_POSITION_KEY; onRestoreInstanceState reads it back after onCreate, and
            // playVideoUrl seeks to it once the video has its path.
            if (seekPosition > 0) {
                videoView.seekTo(seekPosition);
            }

            videoView.start();
            videoView.setAutoRotation(true);
            mediaController.setTitle(videos.get(currentIndex).getTitle());

            videoView
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (currentIndex < videos.size() - 1) {
                                overridePendingTransition(0, 0);
                                playIntent.putExtra("positionbaihat", currentIndex + 1);
                            } else {
                                overridePendingTransition(0, 0);
                                playIntent.putExtra("positionbaihat", 0);
                            }
                            startActivity(playIntent);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    });
            adapter = new VideoAdapter(getApplicationContext(), videos,
                    currentIndex);

            // Tapping a row reopens the activity at that row's index; long taps do nothing.
            adapter.setOnItemClickListener(new VideoAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    overridePendingTransition(0, 0);
                    playIntent.putExtra("positionbaihat", position);
                    startActivity(playIntent);
                    overridePendingTransition(0, 0);
                    finish();
                }

                @Override
                public void onItemLongClick(int position, View view) {

                }

            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is recorded only while playing, so a video that is already paused keeps the
        // last saved value.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();

            videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, and playVideoUrl treats 0 as no seek.
        seekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SEEK_POSITION_KEY, seekPosition);
    }


    /**
     * Bundle key shared by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
}
