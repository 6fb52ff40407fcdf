/*
 * Builds a two-level list of spreadsheet function topics and opens the content screen for a tapped
 * entry. onCreate first sets up a banner, then fills groupTitles with seven fixed headings and
 * childrenByGroup with entries taken by index from ExcelDatabase's entry list. It then hands both
 * collections to ExpandableTopicAdapter and expands every group. A child tap looks up the entry
 * string through the same heading-to-list path the adapter uses and passes it as the "tenfile"
 * extra to ActivityNoiDungKyNangEx.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.KyNangTinHocKeToan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.ExcelDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityKyNangSuDungBangTinhEx extends AppCompatActivity {


    //ui

    ExpandableListView expandableListView;
    /**
     * The adapter is given references to the two collections below, so it reads the same objects
     * this activity fills.
     */
    ExpandableTopicAdapter adapter;

    //data
    ArrayList<String> groupTitles;
    /**
     * Keyed by heading text, so the seven headings must be distinct strings or one group's list
     * would replace another's.
     */
    HashMap<String, ArrayList<String>> childrenByGroup;

    /**
     * Both collections exist before onCreate, so the load methods can add to them directly.
     */
    public ActivityKyNangSuDungBangTinhEx() {
        groupTitles = new ArrayList<>();
        childrenByGroup = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ky_nang_su_dung_bang_tinh_ex);

        //quang cao
        final LinearLayout unitquangcao = findViewById(R.id.unitquangcao);
        // The initialization callback does nothing, and the banner request below is not made to
        // wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        BaseAdView mBanner = new AdView(this);
        mBanner.setAdUnitId(getString(R.string.Banner));
        // The ad block is hidden at first and shown only once the banner's onAdLoaded() callback runs.
        mBanner.setAdSize(AdSize.SMART_BANNER);
        unitquangcao.addView(mBanner);

        AdRequest adRequest = new AdRequest.Builder().build();
        mBanner.loadAd(adRequest);

        mBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                unitquangcao.setVisibility(View.VISIBLE);

            }
        });
        //quang cao


        loadGroupTitles(); // tạo title

        // Must run after loadGroupTitles, because it keys the map with groupTitles.get(0) through
        // get(6). Both must finish before the adapter is built.
        loadChildren(); // tạo children

        // ui
        expandableListView = findViewById(R.id.expandableview);
        adapter = new ExpandableTopicAdapter(getApplicationContext(), groupTitles, childrenByGroup);
        expandableListView.setAdapter(adapter);

        // set all expand
        for (int i = 0; i < groupTitles.size(); i++) {
            expandableListView.expandGroup(i);
        }

        //onclick

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false leaves header taps to ExpandableListView's default expand and
                // collapse.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Uses the same lookup as the adapter's getChild, so the string matches the tapped
                // row. For example, group 1, child 0 is entry 7 of the database list.
                String filename = childrenByGroup.get(groupTitles.get(groupPosition)).get(childPosition);

                Intent intent = new Intent(getApplicationContext(), ActivityNoiDungKyNangEx.class);
                intent.putExtra("tenfile", filename);
                startActivity(intent);

                // Returning true marks the child click as handled.
                return true;
            }
        });
    }


    //trỉthêm title
    private void loadGroupTitles() {

        // Heading order is index order: the heading at index k receives the list built as group k
        // in loadChildren.
        groupTitles.add("HÀM  ĐIỀU KIỆN VÀ TOÁN TỬ");
        groupTitles.add("HÀM DÒ TÌM DỮ LIỆU");
        groupTitles.add("HÀM XỬ LÝ VĂN BẢN");
        groupTitles.add("HÀM TOÁN HỌC");
        groupTitles.add("HÀM THỐNG KÊ TÍNH TỔNG");
        groupTitles.add("HÀM NGÀY THÁNG NĂM");
        groupTitles.add("HÀM THỜI GIAN");

    }

    // trỉthêm children
    private void loadChildren() {
        int i;

        // Indices up to 57 are read below, so this list must hold at least 58 entries, or get
        // throws IndexOutOfBoundsException.
        ArrayList<String> title = ExcelDatabase.getInstance(getApplicationContext()).getExcelEntries();


        //group 0
        ArrayList<String> children = new ArrayList<>();
        // The seven loops take contiguous ranges covering entries 0 to 50: 0–6 (7 entries), 7–10
        // (4), 11–17 (7), 18–27 (10), 28–39 (12), 40–45 (6) and 46–50 (5).
        for (i = 0; i <= 6; i++) {
            children.add(title.get(i));
        }

        //group 1
        ArrayList<String> children_1 = new ArrayList<>();
        for (i = 7; i <= 10; i++) {
            children_1.add(title.get(i));
        }

        //group 2
        ArrayList<String> children_2 = new ArrayList<>();
        for (i = 11; i <= 17; i++) {
            children_2.add(title.get(i));
        }

        //group 3
        ArrayList<String> children_3 = new ArrayList<>();
        for (i = 18; i <= 27; i++) {
            children_3.add(title.get(i));
        }

        //group 4
        ArrayList<String> children_4 = new ArrayList<>();
        for (i = 28; i <= 39; i++) {
            children_4.add(title.get(i));
        }

        //group 5
        ArrayList<String> children_5 = new ArrayList<>();
        for (i = 40; i <= 45; i++) {
            children_5.add(title.get(i));
        }

        //group 6
        ArrayList<String> children_6 = new ArrayList<>();
        for (i = 46; i <= 50; i++) {
            children_6.add(title.get(i));
        }

        // them sot cho chuan

        children_3.add(title.get(51));
        // Entries 51 to 57 are placed out of order after the ranges: 51 and 52 go to group 3, 55
        // to 57 to group 4, 53 to group 5 and 54 to group 6. This gives final sizes of 12, 15, 7
        // and 6 for groups 3 to 6.
        children_3.add(title.get(52));

        children_4.add(title.get(55));
        children_4.add(title.get(56));
        children_4.add(title.get(57));

        children_5.add(title.get(53));

        children_6.add(title.get(54));

        // load children

        childrenByGroup.put(groupTitles.get(0), children);
        // Each list is stored under the heading string at the same index, which is the key both
        // the adapter and the child-click handler look up.
        childrenByGroup.put(groupTitles.get(1), children_1);
        childrenByGroup.put(groupTitles.get(2), children_2);
        childrenByGroup.put(groupTitles.get(3), children_3);
        childrenByGroup.put(groupTitles.get(4), children_4);
        childrenByGroup.put(groupTitles.get(5), children_5);
        childrenByGroup.put(groupTitles.get(6), children_6);

    }
}
