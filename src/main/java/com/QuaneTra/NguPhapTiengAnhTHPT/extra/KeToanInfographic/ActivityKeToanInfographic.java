/*
 * Lists thirteen accounting infographics in a one-column RecyclerView with a live search box and a
 * banner ad. onCreate sets up the toolbar with an up arrow, loads the banner, fills items through
 * populateItems and attaches InfographicAdapter. onCreateOptionsMenu then wires the SearchView so
 * that every query change calls adapter.filter, which depends on adapter having been set in
 * onCreate. Back goes through an interstitial from AdManager before the activity closes, while the
 * toolbar's up arrow closes it directly.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.extra.KeToanInfographic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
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

public class ActivityKeToanInfographic extends AppCompatActivity {
    RecyclerView recyclerView;
    InfographicAdapter adapter;
    /**
     * Holds elements of several types, hence List<Object>. populateItems adds an Integer 0, then a
     * title String, then thirteen InfographicItem entries, in that order.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Appends without clearing, so calling it twice duplicates every entry; onCreate calls it
     * once, before the adapter is built. Each URL has its host prefix replaced by the host_dropbox
     * string resource. The entries match the list AcitvityViewPager builds, in the same order, so
     * the two must be edited together.
     */
    public void populateItems() {
        items.add(0);
        items.add("Kế Toán Infographic");
        items.add(new InfographicItem(0, "Trái phiếu doanh nghiệp là gì", "https://www.dropbox.com/s/77dbaue16iyet2w/TraiPhieuDoanhNghiepLaGi.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Số thuế phải nộp hàng tháng", "https://www.dropbox.com/s/1h625rjzfneag6s/SoThuePhaiNopHangThang.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những vi phạm về kế toán", "https://www.dropbox.com/s/pelxok0jlj509j3/NhungViPhamVeKeToan.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những sai lầm tồi tệ nhất trong lịch sử kế toán doanh nghiệp", "https://www.dropbox.com/s/2k032eosx9oe4tv/NhungSaiPhamToiTeNhatTrongLichSuKeToanDoanhNghiep.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những nội dung không bắt buộc phải có trên hóa đơn", "https://www.dropbox.com/s/dv2y8idhvrq057w/NhungNoiDungKhongBatBuocPhaiCoTrenHoaDon.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những người không làm được nghề kế toán", "https://www.dropbox.com/s/e4ae0gu8pentol8/NhungNguoiKhongDuocLamKeToan.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những mức phạt trong vi phạm kế toán", "https://www.dropbox.com/s/ia1cd6ekuif0i32/NhungMucPhatTrongKeToan.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những lý do bạn cần một kế toán viên", "https://www.dropbox.com/s/6ea8oq0b60wckiy/NhungLyDoBanCanMotKeToanVien.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những đối tượng phải nộp thuế thu nhập cá nhân", "https://www.dropbox.com/s/1ngpb6xkr7c3pvj/NhungDoiTuongPhaiNopThueThuNhatCaNhan.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những công việc kế toán thuế cuối năm", "https://www.dropbox.com/s/ctppqzej3m1amyk/NhungCongViecKeToanThueCuoiNam.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những câu hỏi phỏng vấn nghề kế toán", "https://www.dropbox.com/s/i81evuws3hitvy8/NhungCauHoiPhongVanNgheKeToan.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Danh mục báo cáo thuế cần nộp", "https://www.dropbox.com/s/km08eka1v8i71to/DanhMucBaoCaoThueCanNop.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        items.add(new InfographicItem(0, "Những mức phạt trong kế toán", "https://www.dropbox.com/s/094b1v01jj8fy29/CacMucPhatDoiVoiViPhamKeToanThue.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
    }
    @Override
    public void onBackPressed() {
        AdManager.getInstance().showInterstitial(this, new AdManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_toan_infographic);
        //Khởi tạo thanh toobar
        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Kế Toán Infographic");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar exists; requireNonNull would
        // otherwise throw NullPointerException. Enabling home-as-up produces the android.R.id.home
        // item handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final LinearLayout adContainer = findViewById(R.id.quangcaobn);
        // As in AcitvityViewPager, the initialization callback is empty and the banner request
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        BaseAdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.Banner));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is set after loadAd. The container is shown only once a banner actually
        // loads.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        recyclerView = findViewById(R.id.RVMain);
        populateItems();
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new InfographicAdapter(this, items);
        // Declares that the RecyclerView's own size does not depend on adapter contents, so a
        // filter that changes the item count does not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        // The menu's mnuSeach item must carry a SearchView action view, or this cast fails.
        // search_src_text is the SearchView's inner EditText, restyled here with white text and a
        // light-gray hint.
        SearchView searchView = (SearchView)(menu.findItem(R.id.mnuSeach)).getActionView();
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setTextColor(Color.WHITE);
        txtSearch.setHint("Tìm Kiếm...");
        txtSearch.setHintTextColor(Color.LTGRAY);

        // Both callbacks filter, so results update on every keystroke and again on submit.
        // Returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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
    public boolean onOptionsItemSelected( MenuItem item) {
        // The up arrow finishes directly, skipping the interstitial that onBackPressed shows.
        if (item.getItemId()==android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);}
    }
}
