// Stand-in for the PRDownloader interface OnCancelListener.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
