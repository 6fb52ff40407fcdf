/*
 * Serves a ViewPager two fixed pages, the English text fragment and the Vietnamese one, both
 * created once in the constructor from the four strings.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class LessonPagerAdapter extends FragmentStatePagerAdapter {

    private String tabTitles[] = new String[] { "Tiếng Anh", "Tiếng Việt" };
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public LessonPagerAdapter(FragmentManager fm, String titleEnglish, String titleVi, String contentEnglish, String contentVi) {
        super(fm);

        fragments.add(EnglishTextFragment.newInstance(titleEnglish, contentEnglish));
        fragments.add(VietnameseTextFragment.newInstance(titleVi, contentVi));
    }

    @Override
    public int getCount() {
        // The count is the length of tabTitles, two, which lines up by index with the two
        // fragments that getItem returns.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
