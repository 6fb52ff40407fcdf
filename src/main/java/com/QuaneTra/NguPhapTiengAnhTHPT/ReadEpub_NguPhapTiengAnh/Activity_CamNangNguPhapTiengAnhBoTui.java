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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.ExampleItem;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.k;

import e.a.a.a.o;

import in.nashapp.epublibdroid.EpubReaderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_CamNangNguPhapTiengAnhBoTui extends androidx.appcompat.app.c_2 {
    EpubReaderView epubReader;

    /**
     * Uses the first entry of the array from b.h.d.a_2.e() when external storage reports
     * "mounted". Otherwise it falls back to the app's internal files directory.
     */
    public static String getStorageRoot(Context context)
    {

        boolean externalStorageAvailable = "mounted".equals(Environment.getExternalStorageState());
        String path;
        Context applicationContext = context.getApplicationContext();

        if (externalStorageAvailable) {
            path = b.h.d.a_2.e(applicationContext, null)[0].getAbsolutePath();
        } else {
            path = applicationContext.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * Walks the tree depth first and appends every node to chapters in pre-order, so nesting is
     * flattened. level only affects the indent in the log. A null child list ends that branch.
     * Nothing here clears chapters.
     */
    private void collectChapters(List<o> items, int level) throws IOException {
        if(items == null) {
            return;
        }
        for(o i : items) {
            StringBuilder indent = new StringBuilder();
            for(int ind = 0; ind < level; ind++) {
                indent.append("\t");
            }
            indent.append(i.c());
            // new String(byte[]) decodes with the platform default charset. The same decoded value
            // is passed for both string arguments.
            chapters.add(new ExampleItem(0, i.c(),new String(i.a().a()),new String(i.a().a())));
            Log.i("epublib", indent.toString());
            collectChapters(i.d(), level+1);
        }
    }
    /**
     * Runs inside doInBackground. The book is read from the "Ebook" folder under getStorageRoot().
     */
    public void loadBook(String ss) {

        String path = getStorageRoot(getApplicationContext()) + "/Ebook/" + ss;
        File book = new File(path);
        epubReader.l(book.getPath());
        try {
            // If reading the chapter tree throws, the error is only printed, and items is still
            // rebuilt with just the two header rows.
            collectChapters(epubReader.d.f().a(), 0);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Order matters here: Integer 0 first, then the title string, then the chapters.
        items.clear();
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
     * onPreExecute hides the list and shows the progress bar, and onPostExecute swaps them back
     * once loadBook returns. The context argument is not stored.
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
        loadBook("NguPhapTiengAnhBoTui.epub");
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute()
    {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__phat_hoc_co_ban);
        epubReader = (EpubReaderView) findViewById(R.id.epub_reader);
        //gắn toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cẩm Nang Ngữ Pháp TA");
        N(toolbar);
        // Throws NullPointerException at once if F() returns null.
        Objects.requireNonNull(F()).s(true);
        //-----------------------------------quang cao------------------------------
        LinearLayout layoutquangcao = findViewById(R.id.layoutquangcaomain);
        MobileAds.a(this, new com.google.android.gms.ads.d0.c_2() {
            @Override
            public void a(com.google.android.gms.ads.d0.b_2 initializationStatus) {
            }
        });
        k adView = new i(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(g.i);
        layoutquangcao.addView(adView);
        f_2 adRequest = new f_2.a_2().c();
        adView.b(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void g() {
                super.g();
                // The ad layout becomes visible only when the g() callback fires.
                layoutquangcao.setVisibility(View.VISIBLE);
            }

        });
        //---------------------------------------------------------------------------
        recyclerView = findViewById(R.id.recyclerdanhsach);
        progressBar = findViewById(R.id.proload);
        // The task fills items after this point. The adapter is given that same list object, so it
        // sees the rows without a new list.
        new LoadEpubTask(getApplicationContext()).execute();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new EpubChapterAdapter(this.getApplicationContext(), items);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach,menu);

        MenuItem searchViewItem = menu.findItem(R.id.mnuSeach);
        final SearchView searchView = (SearchView) searchViewItem.getActionView();
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);

        searchEditText.setHint("Tìm kiếm...");
        searchEditText.setHintTextColor(Color.LTGRAY);

        // Submitting a query and each text change both run filterChapters.
        searchView.setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean a(String query) {
                // Here u can get the value "query" which is entered in the search box.
                adapter.filterChapters(query);
                return false;
            }

            @Override
            public boolean b(String newText) {
                adapter.filterChapters(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem m){
        switch (m.getItemId()){
            case android.R.id.home:
                // The home button closes this screen instead of going up to a parent.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(m);
    }
}
