// Stand-in for the SliderLayout class com.cymera.sliderlayout.SliderLayout: shows the drawable at
// the picture index of its list in one ImageView (no sliding; the loading dialog is kept unused).
package com.cymera.sliderlayout;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

public class SliderLayout extends RelativeLayout {
    private final ImageView imageView;
    private List<Object> list;
    private int pictureIndex;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPictureIndex(int index) {
        pictureIndex = index;
        showPicture();
    }

    public void setList(List<Object> list) {
        this.list = list;
        showPicture();
    }

    public void setLoadingDialog(Dialog dialog) {
    }

    private void showPicture() {
        if (list != null && pictureIndex >= 0 && pictureIndex < list.size()) {
            imageView.setImageResource((Integer) list.get(pictureIndex));
        }
    }
}
