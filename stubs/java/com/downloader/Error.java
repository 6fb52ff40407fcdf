// Stand-in for the PRDownloader class Error: what a failed download reports (the app reads nothing
// from it).
package com.downloader;

public class Error {
}
