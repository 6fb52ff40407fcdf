/*
 * Drives a RecyclerView over one mixed list in which a String is a header row, a PageDetail an
 * entry row and an Integer a fixed row that binding leaves as inflated. The same type codes flow
 * from getItemViewType into onCreateViewHolder and onBindViewHolder. filterItems narrows the
 * caller's list to PageDetail entries whose accent-folded text contains the folded query, and
 * restores it from the constructor snapshot when the query is empty. The viewType given to the
 * constructor decides what a tapped entry opens: 1 sends its translation text to one content
 * screen, 2 sends its id to another.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.PageDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items;
    private Context context;
    /**
     * Position of the tapped entry, or -1; filterItems resets it because positions shift.
     */
    private int selectedPosition = -1;
    /**
     * Mode set by the constructor and read only by the click listener; it is not the row type
     * code, which onCreateViewHolder receives in a parameter of the same name that hides this
     * field.
     */
    private int viewType;

    /**
     * Holds the full unfiltered copy made at construction; items is the
     * caller's list and is the one filtered in place.
     */
    private List<Object> allItems;

    // hỗ trợ trong tìm kiếm
    private char[] aAccentChars = {'à','á','ạ','ả','ã','â','ầ','ấ','ậ','ẩ','ẫ','ă','ằ','ắ','ặ','ẳ','ẵ'};
    /**
     * Lowercase accented letters grouped by the base letter removeAccents folds them to.
     */
    private char[] eAccentChars = {'ê','ề','ế','ệ','ể','ễ','è','é','ẹ','ẻ','ẽ'};
    private char[] iAccentChars = {'ì','í','ị','ỉ','ĩ'};
    private char[] oAccentChars = {'ò','ó','ọ','ỏ','õ','ô','ồ','ố','ộ','ổ','ỗ','ơ','ờ','ớ','ợ','ở','ỡ'};
    private char[] uAccentChars = {'ù','ú','ụ','ủ','ũ','ư','ừ','ứ','ự','ử','ữ'};
    private char[] yAccentChars = {'ỳ','ý','ỵ','ỷ','ỹ'};
    private char[] dStrokeChars = {'đ'};

    public TopicAdapter(Context context, List<Object> items, int viewType) {
        this.items = items;
        this.context = context;
        this.viewType = viewType;

        // Copied before any filtering, so an empty query brings back headers and fixed rows as
        // well.
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    // hỗ trợ trong tìm kiếm
    private String removeAccents(String s){
        // Each lowercase accented letter found at idx is replaced everywhere in the string by its
        // base letter, e.g. "Câu bị động" becomes "cau bi dong"; the length never changes, so the
        // index loop stays valid.
        s = s.toLowerCase();
        for(int idx = 0; idx < s.length(); idx++){
            char cTemp = s.charAt(idx);

            for(char c : aAccentChars)
                if(c == cTemp)
                    s = s.replace(cTemp, 'a');

            for(char c : dStrokeChars)
                if(c == cTemp)
                    s = s.replace(cTemp, 'd');

            for(char c : eAccentChars)
                if(c == cTemp)
                    s = s.replace(cTemp, 'e');

            for(char c : iAccentChars)
                if(c == cTemp)
                    s = s.replace(cTemp, 'i');

            for(char c : oAccentChars)
                if(c == cTemp)
                    s = s.replace(cTemp, 'o');

            for(char c : uAccentChars)
                if(c == cTemp)
                    s = s.replace(cTemp, 'u');

            for(char c : yAccentChars)
                if(c == cTemp)
                    s = s.replace(cTemp, 'y');
        }


        return s;
    }

    // hỗ trợ trong tìm kiếm
    public void filterItems(String text)
    {
        // Folding the query and each entry's text the same way makes "bi dong" find "Câu bị động".
        text = removeAccents(text.toLowerCase(Locale.getDefault()));
        items.clear();
        selectedPosition = -1;

        String s = text;

        // Empty query: the whole snapshot comes back in its original order.
        if (s.length() == 0) {
            items.addAll(allItems);
        }
        else
        {
            // Otherwise only PageDetail entries survive, in snapshot order; headers are dropped
            // even when their text matches.
            for (int i=0;i<allItems.size();i++)
            {
                if (allItems.get(i) instanceof PageDetail)
                {
                    String foldedText = removeAccents(((PageDetail)allItems.get(i)).getText().toLowerCase(Locale.getDefault()));

                    if (foldedText.contains(s))
                    {
                        items.add(allItems.get(i));
                    }
                }
            }
        }
        // Full refresh, since the number of rows can change arbitrarily.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 0 for Integer, 1 for PageDetail, 2 for String; onCreateViewHolder builds its holders from
     * these same codes.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Integer)
            return 0;

        if (items.get(position) instanceof String)
            return 2;

        if (items.get(position) instanceof PageDetail)
            return  1;

        return -1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only codes 2 and 1 need binding; the code-0 row shows its dongslide layout unchanged.
        switch (getItemViewType(position)) {
            case 2:
                TopicHeaderHolder topicHeaderHolder =
                        (TopicHeaderHolder) holder;
                // The cast holds because code 2 is given only to String entries.
                topicHeaderHolder.titleView.setText((CharSequence) items.get(position));
                break;

            case 1:
                TopicItemHolder topicItemHolder =
                        (TopicItemHolder) holder;

                PageDetail item = (PageDetail) items.get(position);

                topicItemHolder.titleView.setText(item.getText());
                // Only the row at selectedPosition gets the tint; every other reused row is reset
                // to white.
                topicItemHolder.itemView.setBackgroundColor(selectedPosition == position ? Color.parseColor("#beb1defa") : Color.WHITE);

                topicItemHolder.loveIcon.setVisibility(View.GONE);

                break;

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 2:
                view = inflater.inflate(R.layout.line_header, parent, false);
                return new TopicHeaderHolder(view);
            case 1:
                view = inflater.inflate(R.layout.line_rview3, parent, false);
                return new TopicItemHolder(view);
            case 0:
                // This holder keeps no view references, matching the absence of a code-0 case in
                // binding.
                view = inflater.inflate(R.layout.dongslide, parent, false);
                return new TopicPlainSlideHolder(view);

        }
        return null;
    }

    public class TopicHeaderHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TopicHeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.header_id);
        }
    }


    public class TopicPlainSlideHolder extends RecyclerView.ViewHolder {
        TopicPlainSlideHolder(View itemView) {
            super(itemView);
        }
    }


    public class TopicItemHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView loveIcon;

        TopicItemHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tieude);
            loveIcon = itemView.findViewById(R.id.love);

            // Reads the adapter position at tap time, since this holder is reused for other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    if (position == RecyclerView.NO_POSITION)
                        return;

                    // The previous row is rebound untinted, then the tapped row tinted.
                    notifyItemChanged(selectedPosition);

                    selectedPosition = getAdapterPosition();

                    notifyItemChanged(selectedPosition);

                    position = getAdapterPosition();

                    PageDetail page = (PageDetail) items.get(position);

                    // viewType here is the adapter field set in the constructor; a value other
                    // than 1 or 2 only moves the highlight and opens nothing.
                    if (viewType == 1)
                    {
                        Intent i = new Intent(context, ActivityNoiDungNguPhapCoBan.class);

                        // Mode 1 passes the page's translation text itself.
                        i.putExtra("noidung", page.getTranslation());

                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(i);
                    }
                    if (viewType == 2)
                    {
                        Intent i = new Intent(context, ActivityNoiDungNguPhapTiengAnh.class);

                        // Mode 2 passes only the page's id rather than any text.
                        i.putExtra("id", page.getId());
                        // NEW_TASK lets startActivity run from a context that is not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(i);
                    }
                }
            });
        }
    }

}
