/*
 * Turns ViewPager paging into a card flip: each page is held in place and rotated about its
 * vertical axis, and only the page nearer the centre is drawn.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ui.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipPageTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View page, float position) {
        // Cancels the pager's horizontal slide so both pages overlap in the same spot.
        page.setTranslationX(-position * page.getWidth());
        // A large camera distance keeps the rotating page from stretching toward the viewer.
        page.setCameraDistance( 12000);

        // Pages swap at |position| 0.5, where the rotation below reaches 270 or -270 degrees and
        // the page is edge-on, so the change is hidden.
        page.setVisibility( (position < 0.5 && position > -0.5) ? View.VISIBLE : View.INVISIBLE );

        if( position < -1 ) {     // [-Infinity,-1)
            page.setAlpha(0);
        } else if( position <= 0 ) {    // [-1,0]
            page.setAlpha(1);
            // The angle is 180·(2−|p|): p=0 gives 360 (facing front), p=−0.5 gives 270 (edge-on)
            // and p=−1 gives 180.
            page.setRotationY( 180 * ( 1 - Math.abs(position) + 1));
        } else if( position <= 1 ) {    // (0,1]
            page.setAlpha(1);
            page.setRotationY( -180 * ( 1 - Math.abs(position) + 1));
        } else {    // (1,+Infinity]
            page.setAlpha(0);
        }
    }
}
