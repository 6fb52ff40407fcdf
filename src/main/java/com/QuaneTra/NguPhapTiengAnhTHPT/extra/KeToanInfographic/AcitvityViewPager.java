/*
 * Shows a swipeable pager of thirteen accounting infographics and opens at the page index sent in
 * the "position" intent extra. onCreate does all the work in one pass. It starts the Mobile Ads
 * SDK and loads a banner into its container, shows a tip for six seconds, builds the
 * InfographicItem list, and hands that list to ImagePagerAdapter on the ViewPager with a flip
 * transition. The list must be complete before the adapter is set and the current item is chosen,
 * because the pager takes its pages from that adapter.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.extra.KeToanInfographic;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.ui.transformer.FlipPageTransformer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class AcitvityViewPager extends AppCompatActivity {
    /**
     * Page index to open on, read from the launching Intent; it is 0 when the extra is absent.
     */
    int startPosition;
    TextView tipTextView;
    /**
     * Backing list for the pager, filled by explicit index in onCreate, so a list position is the
     * page index.
     */
    ArrayList<InfographicItem> infographics = new ArrayList<>();
    ViewPager viewPager;
    ImagePagerAdapter adapter;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        viewPager = findViewById(R.id.viewpage);

        final LinearLayout adContainer = findViewById(R.id.quangcaobn);
        // The initialization result is ignored, and the banner request below is sent at once
        // without waiting for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The banner is built in code and added to the quangcaobn container. The container is set
        // to VISIBLE only in onAdLoaded, so if no ad loads it keeps whatever visibility the layout
        // gives it.
        BaseAdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.Banner));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Show the tip briefly, then hide it
        tipTextView = findViewById(R.id.meo);
        tipTextView.setVisibility(View.VISIBLE);
        // Handler() binds to the calling thread's Looper, here the main thread, so run() may touch
        // the view. After 6000 ms the tip becomes INVISIBLE, which keeps its layout space, unlike
        // GONE.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                tipTextView.setVisibility(View.INVISIBLE);
            }
        }, 6000);
        // This value is used as a page index, so it must agree with the order of the entries added
        // below. ActivityKeToanInfographic lists the same thirteen titles in the same order.
        startPosition = getIntent().getIntExtra("position",0);
        // Each URL has its host prefix replaced by the host_dropbox string resource, so the host
        // can change without editing these literals. The leading 0 and trailing empty string are
        // the same for every item. The indices 0 to 12 must stay consecutive, because add(index,
        // e) throws IndexOutOfBoundsException when index is greater than the current size.
        infographics.add(0, new InfographicItem(0, "Trái phiếu doanh nghiệp là gì", "https://www.dropbox.com/s/77dbaue16iyet2w/TraiPhieuDoanhNghiepLaGi.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(1, new InfographicItem(0, "Số thuế phải nộp hàng tháng", "https://www.dropbox.com/s/1h625rjzfneag6s/SoThuePhaiNopHangThang.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(2, new InfographicItem(0, "Những vi phạm về kế toán", "https://www.dropbox.com/s/pelxok0jlj509j3/NhungViPhamVeKeToan.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(3, new InfographicItem(0, "Những sai lầm tồi tệ nhất trong lịch sử kế toán doanh nghiệp", "https://www.dropbox.com/s/2k032eosx9oe4tv/NhungSaiPhamToiTeNhatTrongLichSuKeToanDoanhNghiep.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(4, new InfographicItem(0, "Những nội dung không bắt buộc phải có trên hóa đơn", "https://www.dropbox.com/s/dv2y8idhvrq057w/NhungNoiDungKhongBatBuocPhaiCoTrenHoaDon.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(5, new InfographicItem(0, "Những người không làm được nghề kế toán", "https://www.dropbox.com/s/e4ae0gu8pentol8/NhungNguoiKhongDuocLamKeToan.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(6, new InfographicItem(0, "Những mức phạt trong vi phạm kế toán", "https://www.dropbox.com/s/ia1cd6ekuif0i32/NhungMucPhatTrongKeToan.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(7, new InfographicItem(0, "Những lý do bạn cần một kế toán viên", "https://www.dropbox.com/s/6ea8oq0b60wckiy/NhungLyDoBanCanMotKeToanVien.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(8, new InfographicItem(0, "Những đối tượng phải nộp thuế thu nhập cá nhân", "https://www.dropbox.com/s/1ngpb6xkr7c3pvj/NhungDoiTuongPhaiNopThueThuNhatCaNhan.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(9, new InfographicItem(0, "Những công việc kế toán thuế cuối năm", "https://www.dropbox.com/s/ctppqzej3m1amyk/NhungCongViecKeToanThueCuoiNam.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(10, new InfographicItem(0, "Những câu hỏi phỏng vấn nghề kế toán", "https://www.dropbox.com/s/i81evuws3hitvy8/NhungCauHoiPhongVanNgheKeToan.jpg?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(11, new InfographicItem(0, "Danh mục báo cáo thuế cần nộp", "https://www.dropbox.com/s/km08eka1v8i71to/DanhMucBaoCaoThueCanNop.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        infographics.add(12, new InfographicItem(0, "Những mức phạt trong kế toán", "https://www.dropbox.com/s/094b1v01jj8fy29/CacMucPhatDoiVoiViPhamKeToanThue.png?dl=0".replace("https://www.dropbox.com", getString(R.string.host_dropbox)), ""));
        // The adapter gets this activity as its Context, together with the filled list.
        adapter = new ImagePagerAdapter(AcitvityViewPager.this, infographics);
        viewPager.setAdapter(adapter);
        // The current item is set after setAdapter so the pager already has pages to move to.
        viewPager.setCurrentItem(startPosition);
        // true sets reverseDrawingOrder, so the ViewPager draws its child pages in reverse order;
        // FlipPageTransformer then adjusts each page as it scrolls.
        viewPager.setPageTransformer(true, new FlipPageTransformer());
    }
}
