/*
 * Gives a ViewPager one page per InfographicItem. instantiateItem inflates a page with an image
 * and a progress bar and starts a Glide load of the item's image URL. It adds the page to the
 * container and returns the page view itself. That return value is why isViewFromObject can
 * compare by identity and why destroyItem can cast the object back to a View to remove it.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.extra.KeToanInfographic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<InfographicItem> items;
    private Context context;

    ImagePagerAdapter(Context context, ArrayList<InfographicItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Page count follows the list size, so the list must not change without the pager being
        // told.
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View myImageLayout = LayoutInflater.from(context).inflate(R.layout.activity_webview, view, false);
        ImageView myImage = myImageLayout.findViewById(R.id.imageScroll);
        final ProgressBar progressBar = myImageLayout.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        // This Glide request API takes a String model, which here is the item's image URL.
        DrawableTypeRequest<String> glideRequest = Glide.with(context).load(items.get(position).getImageUrl());
        // SOURCE caches the original downloaded data on disk rather than resized copies.
        glideRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // SIZE_ORIGINAL decodes at the image's own pixel size instead of scaling to the ImageView.
        glideRequest.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL); // same hihi
        glideRequest.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure itself; the progress bar is left
                // visible in that case.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to set the drawable into the ImageView; this
                // listener only hides the bar.
                return false;
            }
        });

        glideRequest.into(myImage);

        // The page must be attached to the container before it is returned as the page key.
        view.addView(myImageLayout);

        return myImageLayout;

    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // The page view leaves the container, so pages the pager let go of do not pile up.
        view.removeView((View) object);
        view.invalidate();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based: position 0 is "Image #1".
        return "Image #" + (position + 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == o;
    }
}
