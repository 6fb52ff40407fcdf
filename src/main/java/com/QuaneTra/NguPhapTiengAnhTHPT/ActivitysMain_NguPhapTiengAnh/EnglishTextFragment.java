/*
 * Shows one English lesson text under its title, with two buttons that step the body text size up
 * or down by one per click.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;

public class EnglishTextFragment extends Fragment {
    /**
     * Both click listeners share this value, and it only reaches the view on a click, so the body
     * keeps the layout's size until the first zoom; two zoom-ins from 17 give 19.
     */
    private int textSize = 17;

    /**
     * Puts the title under key "ndt" and the body under "nd"; onCreateView reads the same two keys
     * back.
     */
    public static EnglishTextFragment newInstance(String title, String content) {
        EnglishTextFragment f = new EnglishTextFragment();

        Bundle args = new Bundle();
        args.putString("ndt", title);
        args.putString("nd", content);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_tieng_anh, container, false);
        // getArguments() returns the bundle set by setArguments in newInstance. Creating the
        // fragment any other way would leave no arguments here.
        String title = getArguments().getString("ndt");
        String content = getArguments().getString("nd");

        final TextView contentView = view.findViewById(R.id.tvtruyen );
        TextView titleView = view.findViewById(R.id.tentieude);

        titleView.setText(title);
        titleView.setSelected(true);

        ImageView zoomIn = view.findViewById(R.id.zoomin);
        ImageView zoomOut = view.findViewById(R.id.zoomout);

        contentView.setText(content);
        contentView.requestFocus();

        zoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click changes the size by exactly one; TextView.setTextSize with a single
                // float takes scaled pixels, so one step is one sp.
                textSize = textSize + 1;
                contentView.setTextSize(textSize);
            }
        });

        zoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSize = textSize - 1;
                contentView.setTextSize(textSize);
            }
        });
        return view;
    }
}
