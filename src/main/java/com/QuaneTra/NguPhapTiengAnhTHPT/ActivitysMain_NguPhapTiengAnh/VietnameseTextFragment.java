/*
 * Shows one Vietnamese lesson text under its title, with zoom buttons that grow or shrink the body
 * text by one step per click.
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

public class VietnameseTextFragment extends Fragment {
    /**
     * Starts at 17 and is shared by the two listeners; the layout's own size holds until the first
     * click applies this value, so one zoom-out from the start sets 16.
     */
    private int textSize = 17;

    /**
     * Stores the title under "ndt" and the content under "nd", the keys onCreateView reads.
     */
    public static VietnameseTextFragment newInstance(String title, String content) {
        VietnameseTextFragment f = new VietnameseTextFragment();

        Bundle args = new Bundle();
        args.putString("ndt", title);
        args.putString("nd", content);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_tieng_viet, container, false);

        // getArguments() returns the bundle set by setArguments in newInstance, so the fragment
        // must be created through newInstance.
        String title = getArguments().getString("ndt");
        String content = getArguments().getString("nd");

        final TextView contentView = view.findViewById(R.id.tvtruyen);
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
                // setTextSize with a single float takes scaled pixels, so each click moves the
                // body by one sp.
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
