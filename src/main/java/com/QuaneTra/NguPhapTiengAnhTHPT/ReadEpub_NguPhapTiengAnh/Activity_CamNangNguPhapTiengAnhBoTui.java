/*
 * Lists the chapters of an EPUB file read from the Ebook folder under the storage root, with a
 * search box and a banner ad. onCreate installs an empty adapter and starts LoadEpubTask. On a
 * worker thread, the task opens the book in EpubReaderView and walks its table of contents into
 * chapters. It then rebuilds items as a header marker, a title string and the chapters. On the
 * main thread, the task swaps in a new EpubChapterAdapter over items. The search box sends every
 * query change and submit to whichever adapter is current at that moment.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ReadEpub_NguPhapTiengAnh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.ExampleItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import nl.siegmann.epublib.domain.TOCReference;

import in.nashapp.epublibdroid.EpubReaderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_CamNangNguPhapTiengAnhBoTui extends androidx.appcompat.app.AppCompatActivity {
    EpubReaderView epubReader;

    /**
     * Uses the first entry of the array from ContextCompat.getExternalFilesDirs() when external
     * storage reports "mounted". Otherwise it falls back to the app's internal files directory.
     */
    public static String getStorageRoot(Context context)
    {

        boolean externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        String path;
        Context applicationContext = context.getApplicationContext();

        if (externalStorageAvailable) {
            path = ContextCompat.getExternalFilesDirs(applicationContext, null)[0].getAbsolutePath();
        } else {
            path = applicationContext.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * The walk is depth-first: each reference is added before its children, so a chapter comes
     * right before its subsections. level only sets the tab indent of the log line and is not
     * stored in the item. Both text fields of each ExampleItem hold the resource bytes decoded
     * with the platform default charset.
     */
    private void collectChapters(List<TOCReference> references, int level) throws IOException {
        if(references == null) {
            return;
        }
        for(TOCReference reference : references) {
            StringBuilder indent = new StringBuilder();
            for(int ind = 0; ind < level; ind++) {
                indent.append("\t");
            }
            indent.append(reference.getTitle());
            chapters.add(new ExampleItem(0, reference.getTitle(),new String(reference.getResource().getData()),new String(reference.getResource().getData())));
            Log.i("epublib", indent.toString());
            collectChapters(reference.getChildren(), level+1);
        }
    }
    /**
     * This runs on the worker thread from doInBackground. If the chapter walk throws IOException,
     * the trace is printed and items is still rebuilt from the chapters collected before the
     * failure.
     */
    public void loadBook(String fileName) {

        String path = getStorageRoot(getApplicationContext()) + "/Ebook/" + fileName;
        File book = new File(path);
        epubReader.OpenEpubFile(book.getPath());
        try {
            collectChapters(epubReader.book.getTableOfContents().getTocReferences(), 0);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        items.clear();
        // The Integer 0 and the title string are placed ahead of the chapters, so the list opens
        // with a header row and a title row.
        items.add(0);
        items.add("Cẩm Nang Ngữ Pháp Tiếng Anh");
        items.addAll(chapters);
    }
    RecyclerView recyclerView;
    EpubChapterAdapter adapter;
    ArrayList<ExampleItem> chapters = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * As an inner class, the task reads and writes the activity's fields directly. The annotation
     * silences Android lint's warning that such a task holds onto the activity.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadEpubTask extends AsyncTask<Void, Void, Void>
{

    LoadEpubTask(Context context)
    {

    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // This work touches only the book and the lists, never a view, because it runs off the
        // main thread.
        loadBook("NguPhapTiengAnhBoTui.epub");
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // This runs on the main thread after loadBook returns. It replaces the placeholder
        // adapter, so from here on search filters the loaded chapters.
        adapter = new EpubChapterAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute()
    {
        // This runs on the main thread inside execute(), before the background work starts, so the
        // spinner shows at once.
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__phat_hoc_co_ban);
        epubReader = findViewById(R.id.epub_reader);
        //gắn toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cẩm Nang Ngữ Pháp TA");
        setSupportActionBar(toolbar);
        // Throws NullPointerException at once if getSupportActionBar() returns null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //-----------------------------------quang cao------------------------------
        LinearLayout layoutquangcao = findViewById(R.id.layoutquangcaomain);
        // The completion callback is empty, and the banner is requested straight away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        layoutquangcao.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad layout becomes visible only when the onAdLoaded() callback fires.
                layoutquangcao.setVisibility(View.VISIBLE);
            }

        });
        //---------------------------------------------------------------------------
        recyclerView = findViewById(R.id.recyclerdanhsach);
        progressBar = findViewById(R.id.proload);
        // The task fills items after this point; onPostExecute gives the filled list to a new
        // adapter, so its search sees the chapters. Until then the list shows an empty list of
        // its own, which a search typed meanwhile can clear without touching items.
        new LoadEpubTask(getApplicationContext()).execute();
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new EpubChapterAdapter(this.getApplicationContext(), new ArrayList<>());
        // This tells RecyclerView that content changes never resize the list itself, so it can
        // skip a layout pass.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach,menu);

        MenuItem searchViewItem = menu.findItem(R.id.mnuSeach);
        // The search field's text is made white with a light gray hint, presumably for contrast on
        // the toolbar.
        final SearchView searchView = (SearchView) searchViewItem.getActionView();
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);

        searchEditText.setHint("Tìm kiếm...");
        searchEditText.setHintTextColor(Color.LTGRAY);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Here u can get the value "query" which is entered in the search box.
                adapter.filterChapters(query);
                // Returning false lets SearchView also run its default handling of the submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filterChapters(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * The toolbar's up arrow closes this activity and returns to the previous screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem m){
        switch (m.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(m);
    }
}
