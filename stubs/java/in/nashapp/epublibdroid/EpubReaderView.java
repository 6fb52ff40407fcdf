// Stand-in for the EpubReaderView class EpubReaderView: a WebView whose OpenEpubFile reads the book
// with epublib into the public field book (it stays null if the file cannot be read).
package in.nashapp.epublibdroid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.epub.EpubReader;

public class EpubReaderView extends WebView {
    public Book book;

    public EpubReaderView(Context context) {
        super(context);
    }

    public EpubReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EpubReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void OpenEpubFile(String path) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                book = new EpubReader().readEpub(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.w("EpubReaderView", "cannot read " + path, e);
        }
    }
}
