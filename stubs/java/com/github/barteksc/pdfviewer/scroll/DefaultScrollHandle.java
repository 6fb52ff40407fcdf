// Stand-in for the AndroidPdfViewer class DefaultScrollHandle: accepted and not drawn.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
