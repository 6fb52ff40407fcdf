// Stand-in for the UniversalVideoView class UniversalMediaController: a line of text showing the
// video's title (no playback buttons).
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UniversalMediaController extends TextView {

    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
