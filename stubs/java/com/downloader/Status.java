// Stand-in for the PRDownloader enum Status. UNKNOWN is an id with no download in progress
// (never started, finished or failed).
package com.downloader;

public enum Status {
    RUNNING,
    PAUSED,
    UNKNOWN
}
