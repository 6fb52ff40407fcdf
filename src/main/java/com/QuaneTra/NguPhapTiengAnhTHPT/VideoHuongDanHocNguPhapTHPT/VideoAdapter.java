/*
 * Shows a list of video titles in a RecyclerView and shades one row, the selected one, with a
 * translucent dark background while the others stay white. Rows are inflated in onCreateViewHolder
 * and filled in onBindViewHolder, and the inner view holder turns clicks into calls on the
 * registered ItemClickListener. A click reports the row first, then moves selectedPosition and
 * rebinds the old and new rows so only the new one is shaded. The holder is an inner class so it
 * can read the listener and update selectedPosition directly.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.VideoHuongDanHocNguPhapTHPT;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VideoItem> items;
    private Context context;
    private ItemClickListener listener;
    /**
     * Adapter index of the shaded row; set by the constructor and replaced on each click.
     */
    private int selectedPosition;
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    public VideoAdapter(Context context, ArrayList<VideoItem> items, int selectedPosition) {
        this.items = items;
        this.context = context;
        this.selectedPosition = selectedPosition;

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoViewHolder.
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        VideoItem videoItem = items.get(position);
        holder.titleView.setText(videoItem.getTitle());

        // Both branches set a color so a recycled row never keeps an old highlight. The shade is
        // black with alpha 0x32 (50 of 255, about 20%).
        holder.itemLayout.setBackgroundColor(selectedPosition == position ? Color.parseColor("#32000000") : Color.WHITE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.itemvideoi, parent, false);
        return new VideoViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
        void onItemLongClick(int position, View view);
    }
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        TextView titleView;
        LinearLayout itemLayout;

        VideoViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.tieude);
            itemLayout = view.findViewById(R.id.linew);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The listener must not be null when a row is clicked; it never gets NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            listener.onItemClick(getAdapterPosition(), v);

            // move the highlight from the old selected row to the clicked one
            VideoAdapter.this.notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            VideoAdapter.this.notifyItemChanged(selectedPosition);
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onItemLongClick(getAdapterPosition(),v);
            // Returning false leaves the long press unconsumed, so lifting the finger also
            // delivers onClick.
            return false;
        }
    }


}
