/*
 * Lists grammar documents in a single-column RecyclerView and narrows the list as the user types
 * in an action-bar search box. onCreate fills the items list before building PdfListAdapter from
 * it. The search listener passes every query change and submission to the adapter's filter. The
 * toolbar's up arrow closes the screen.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Screen_TaiLieuOnTapNguPhapTiengAnh extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Mixed list for the adapter: an Integer 0 first, then one DocumentItem per document.
     */
    private List<Object> items = new ArrayList<>();
    RecyclerView recyclerView;
    PdfListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen__tai_lieu_tieng_han_suu_tam);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Tài Liệu Ngữ Pháp TA");

        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is set; the setSupportActionBar call just before
        // provides one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        // Must run before the adapter is built so the adapter receives the filled list.
        loadItems();
        // A span count of 1 makes the grid a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(),1);
        adapter = new PdfListAdapter(this.getApplicationContext(), items, "");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public void loadItems(){
        // Clearing first means a repeat call does not duplicate entries.
        items.clear();
        items.add(0);
        items.add(new DocumentItem(0,"Ngữ pháp tiếng anh cơ bản", "NguPhapTiengAnhCoBan","0"));
        items.add(new DocumentItem(0,"Ngữ pháp tiếng anh từ cơn bản tới nâng cao","NguPhapTiengAnhTuCoBanToiNangCao","0"));
        items.add(new DocumentItem(0,"Tổng hợp ngữ pháp tiếng anh thông dụng","TongHopNguPhapTiengAnhThongDungj","0"));
        items.add(new DocumentItem(0,"Ngữ pháp tiêng anh ôn thi","NguPhapTiengAnhOnThi","0"));
        items.add(new DocumentItem(0,"Tuyển tập bộ đề tiếng anh luyện thi THPT","BoDeTiengAnhLuyenThiTHPTQuocGia","0"));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.seach, menu);

        MenuItem searchViewItem = menu.findItem(R.id.mnuSeach);
        SearchView searchViewAndroidActionBar = (SearchView) searchViewItem.getActionView();

        // search_src_text is the SearchView's inner text field, restyled here so it reads well on
        // the toolbar.
        EditText searchEditText = searchViewAndroidActionBar.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHint("Tìm kiếm");
        searchEditText.setHintTextColor(Color.LTGRAY);
        // Typing and submitting both call filter; returning false leaves SearchView's default
        // handling in place.
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Activate functionality for up button
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
