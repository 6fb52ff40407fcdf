// Stand-in for the PRDownloader class DownloadRequest: downloads the url over HTTP on a worker
// thread into dirPath/fileName (through fileName + ".temp", renamed when complete) and reports
// start, progress, pause, completion and errors on the main thread. Progress is reported only
// when the server sends a length. Resume starts the file over.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private volatile int attempt;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /**
     * The cancel listener is only stored and never called here, because this stub has no cancel;
     * in the PRDownloader library, cancelling a download through PRDownloader.cancel calls this
     * listener.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids here come from a counter that starts at 1, so each start() gets a new id, even for
        // the same url and file. PRDownloader instead derives the id from the url, dirPath and
        // fileName, so the same download always gets the same id.
        downloadId = NEXT_ID.getAndIncrement();
        REQUESTS.put(downloadId, this);
        run();
        return downloadId;
    }

    // Used by PRDownloader to look a download up by the id start() returned.
    public static DownloadRequest find(int downloadId) {
        return REQUESTS.get(downloadId);
    }

    public Status getStatus() {
        return status;
    }

    public void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onPauseListener != null) {
                        onPauseListener.onPause();
                    }
                }
            });
        }
    }

    public void resume() {
        if (status == Status.PAUSED) {
            run();
        }
    }

    private void run() {
        status = Status.RUNNING;
        final int thisAttempt = ++attempt;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                transfer(thisAttempt);
            }
        }).start();
    }

    private boolean isCurrent(int thisAttempt) {
        return attempt == thisAttempt && status == Status.RUNNING;
    }

    // synchronized so that a resumed attempt waits for the paused one to stop writing
    private synchronized void transfer(int thisAttempt) {
        File temp = null;
        HttpURLConnection connection = null;
        try {
            File dir = new File(dirPath);
            dir.mkdirs();
            temp = new File(dir, fileName + ".temp");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            final long total = connection.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!isCurrent(thisAttempt)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (total > 0 && (now - lastReport >= 100 || done == total)) {
                        lastReport = now;
                        final Progress progress = new Progress(done, total);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (onProgressListener != null) {
                                    onProgressListener.onProgress(progress);
                                }
                            }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (!isCurrent(thisAttempt)) {
                return;
            }
            File target = new File(dir, fileName);
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            finish(null);
        } catch (Exception e) {
            if (isCurrent(thisAttempt)) {
                if (temp != null) {
                    temp.delete();
                }
                finish(new Error());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void finish(final Error error) {
        status = Status.UNKNOWN;
        REQUESTS.remove(downloadId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    onDownloadListener.onDownloadComplete();
                } else {
                    onDownloadListener.onError(error);
                }
            }
        });
    }
}
