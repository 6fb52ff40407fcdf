/*
 * Lists accounting documents in a searchable one-column RecyclerView. onCreate sets up the toolbar
 * with an up arrow, loads a banner ad into its container, fills the documents list through
 * loadDocuments and hands that list to a DocumentAdapter. The search action in the options menu
 * forwards each query change and submit to the adapter's filter, and the up arrow closes the
 * screen. The menu listeners call adapter, so they rely on onCreate having built it first.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.TaiLieuKeToanPDF;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.Quiz;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainTaiLieuKeToanSuuTam extends AppCompatActivity {

    RecyclerView recyclerView;
    DocumentAdapter adapter;
    /**
     * A mixed-type list: an Integer, a String and Quiz entries, passed to the adapter in exactly
     * this order.
     */
    private List<Object> documents = new ArrayList<>();

    /**
     * Rebuilds the list from scratch; clear() comes first, so a second call does not duplicate
     * entries. The result holds 18 items: the Integer 0, the section title and 16 Quiz entries.
     */
    public void loadDocuments() {
        documents.clear();
        // The Integer 0 and the title string come before every document entry.
        documents.add(0);
        documents.add("Tài Liệu Kế Toán");

        // Each entry is a Quiz built from 0, a title, two empty strings and a URL. replace swaps
        // the literal host prefix for the host_dropbox string resource and leaves the path and
        // query as they are. getString needs a ready Context, so this runs only from onCreate.
        Quiz kt1 = new Quiz(0, "Nguyên lý kế toán", "", "", "https://www.dropbox.com/s/example01/NguyenLyKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt1);
        Quiz kt2 = new Quiz(0, "Tổng quan về kế toán", "", "", "https://www.dropbox.com/s/example02/TongQuanVeKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt2);
        Quiz kt3 = new Quiz(0, "Tài liệu nguyên lý kế toán", "", "", "https://www.dropbox.com/s/example03/TaiLieuNguyenLyKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt3);
        Quiz kt4 = new Quiz(0, "Những vấn đề kế toán cơ bản", "", "", "https://www.dropbox.com/s/example04/NhungVanDeKeToanCoBan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt4);
        // Entries appear in the order they are added; the variable names play no part in that
        // order.
        Quiz kt6 = new Quiz(0, "Lý thuyết hoạch toán kế toán", "", "", "https://www.dropbox.com/s/example05/LyThuyetHoachToanKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt6);
        Quiz kt7 = new Quiz(0, "Lý thuyết căn bản nguyên lý kế toán", "", "", "https://www.dropbox.com/s/example06/LyThuyetCanBanNguyenLyKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt7);
        Quiz kt8 = new Quiz(0, "Kế toán tài chính doanh nghiệp thương mại", "", "", "https://www.dropbox.com/s/example07/KeToanTaiChinhDoanhNghiepThuongMai.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt8);
        Quiz kt9 = new Quiz(0, "Kế toán tài chính", "", "", "https://www.dropbox.com/s/example08/KeToanTaiChinh.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt9);
        Quiz kt10 = new Quiz(0, "Kế toán quản trị", "", "", "https://www.dropbox.com/s/example09/KeToanQuanTri.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt10);
        Quiz kt11 = new Quiz(0, "Kế toán ngân hàng", "", "", "https://www.dropbox.com/s/example10/KeToanNganHang.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt11);
        Quiz kt12 = new Quiz(0, "Hệ thống tài khoản", "", "", "https://www.dropbox.com/s/example11/HeThongTaiKhoan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt12);
        Quiz kt13 = new Quiz(0, "Giáo trình nguyên lý kế toán", "", "", "https://www.dropbox.com/s/example12/GiaoTrinhNguyenLyKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt13);
        Quiz kt14 = new Quiz(0, "Giáo trình kế toán tài chính", "", "", "https://www.dropbox.com/s/example13/GiaoTrinhKeToanTaiChinh.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt14);
        Quiz kt15 = new Quiz(0, "Giáo trình kế toán quản trị", "", "", "https://www.dropbox.com/s/example14/GiaoTrinhKeToanQuanTri.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt15);
        Quiz kt16 = new Quiz(0, "Danh mục hệ thống tài khoản kế toán", "", "", "https://www.dropbox.com/s/example15/DanhMucHeThongTaiKhoanKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt16);
        Quiz kt17 = new Quiz(0, "Bài tập và lời giải nguyên lý kế toán", "", "", "https://www.dropbox.com/s/example16/BaiTapVaLoiGiaiNguyenLyKeToan.pdf?dl=0"
                .replace("https://www.dropbox.com", getString(R.string.host_dropbox)));
        documents.add(kt17);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tai_lieu_ke_toan_suu_tam);

        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Tài Liệu Kế Toán Sưu Tầm");
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no support action bar; setSupportActionBar on the line
        // above installs the toolbar as one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Ad container; it is made visible only once a banner has loaded into it.
        LinearLayout qc = findViewById(R.id.unitquangcao);

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Do nothing.
                    }
                });
        // Create an ad
        BaseAdView adView;
        // Same banner setup as the viewer screen: ad unit from the Banner string resource, added
        // in code, container shown in onAdLoaded.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        // Add ad to the main layout
        qc.addView(adView);
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ad
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                qc.setVisibility(View.VISIBLE);
            }
        });

        // Target list view; it gets its data only after loadDocuments has filled documents.
        recyclerView = findViewById(R.id.rvdanhsach);

        // Load documents
        loadDocuments();

        // Set RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The adapter is handed this activity's documents list with the application context.
        adapter = new DocumentAdapter(getApplicationContext(), documents);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip relayout for them.
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 lays the items out as a single column.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu; the mnuSeach item's action view is cast to appcompat's
        // SearchView.
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem menuItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // Reaches the SearchView's inner text field through the appcompat search_src_text id to
        // set white text, a "Tìm Kiếm" hint and a light gray hint color.
        EditText etSearch = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        etSearch.setTextColor(Color.WHITE);
        etSearch.setHint("Tìm Kiếm");
        etSearch.setHintTextColor(Color.LTGRAY);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every text change; returning false leaves the SearchView's default
                // handling in place.
                adapter.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting applies the same filter as typing.
                adapter.filter(query);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
