// Stand-in for the AndroidPdfViewer interface ScrollHandle: the type the configurator accepts.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
