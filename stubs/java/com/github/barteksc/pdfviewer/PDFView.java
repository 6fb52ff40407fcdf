// Stand-in for the AndroidPdfViewer class PDFView: pages are not rendered. load() opens the file
// with Apache PDFBox on a worker thread and, if it is a readable PDF, shows "<n> trang" and reports
// loadComplete(n) on the main thread; an unreadable file reports nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;

public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * This argument is ignored here, as are those of the swipe, annotation and scroll-handle
         * setters below, while AndroidPdfViewer opens at this page and applies each of those
         * settings.
         */
        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final int pages;
                    try {
                        PDDocument document = PDDocument.load(file);
                        try {
                            pages = document.getNumberOfPages();
                        } finally {
                            document.close();
                        }
                    } catch (Exception e) {
                        // A file that cannot be opened is only logged here, while AndroidPdfViewer
                        // reports such a failure to the onError listener when one is set.
                        Log.w("PDFView", "cannot open " + file, e);
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setText(pages + " trang");
                            if (onLoadCompleteListener != null) {
                                onLoadCompleteListener.loadComplete(pages);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
