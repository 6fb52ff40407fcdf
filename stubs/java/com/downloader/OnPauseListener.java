// Stand-in for the PRDownloader interface OnPauseListener.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
