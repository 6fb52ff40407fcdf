/*
 * Backs a single-column list that mixes three kinds of rows: an Integer becomes a blank header, a
 * String becomes a section title, and a Quiz becomes a tappable entry showing its question. The
 * list passed in is kept and edited in place. A private copy taken at construction holds the full
 * set, and filter() rebuilds the live list from it by matching accent-folded question text, then
 * redraws every row. Tapping an entry highlights it and opens the content screen, passing the
 * question as the title and the answer as the base name of the page to load.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.LuatKeToan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.Quiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AccountingLawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object the caller passed in, so filter() clearing and refilling it
     * also changes the caller's list.
     */
    private List<Object> items;
    /**
     * A snapshot of items taken at construction; rows added to the caller's list afterwards are
     * never seen by filter().
     */
    private List<Object> allItems;
    private Context context;
    /**
     * -1 means no row is highlighted. The value is a position in the current filtered list, so
     * filter() clears it.
     */
    private int selectedPosition = -1;
    /**
     * These tables list accented lowercase vowels and đ, which removeAccents folds to base
     * letters; only lowercase forms are needed because the input is lowercased first.
     */
    private char[] accentsA = {'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ'};
    private char[] accentsE = {'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ'};
    private char[] accentsI = {'ì', 'í', 'ị', 'ỉ', 'ĩ'};
    private char[] accentsO = {'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ'};
    private char[] accentsU = {'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ'};
    private char[] accentsY = {'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ'};
    private char[] accentsD = {'đ'};

    public AccountingLawAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
        this.allItems = new ArrayList<>();
        this.allItems.addAll(this.items);
    }

    /**
     * After lowercasing, each index is checked against every table, and a match replaces all
     * occurrences of that char in the string at once, e.g. "Luật" becomes "luật", then "luat".
     * Each replacement swaps one char for one char, so the length never changes and the index
     * stays aligned. Chars outside the tables pass through unchanged.
     */
    private String removeAccents(String s) {
        String temp = s.toLowerCase();
        for (int i = 0; i < temp.length(); i++) {
            for (char ch : accentsA)
                if (ch == temp.charAt(i))
                    temp = temp.replace(temp.charAt(i), 'a');
            for (char ch : accentsD)
                if (ch == temp.charAt(i))
                    temp = temp.replace(temp.charAt(i), 'd');
            for (char ch : accentsE)
                if (ch == temp.charAt(i))
                    temp = temp.replace(temp.charAt(i), 'e');
            for (char ch : accentsI)
                if (ch == temp.charAt(i))
                    temp = temp.replace(temp.charAt(i), 'i');
            for (char ch : accentsO)
                if (ch == temp.charAt(i))
                    temp = temp.replace(temp.charAt(i), 'o');
            for (char ch : accentsU)
                if (ch == temp.charAt(i))
                    temp = temp.replace(temp.charAt(i), 'u');
            for (char ch : accentsY)
                if (ch == temp.charAt(i))
                    temp = temp.replace(temp.charAt(i), 'y');
        }
        return temp;
    }

    /**
     * The query and each question are folded the same way, so typing "quy dinh" matches "QUY
     * ĐỊNH".
     */
    public void filter(String characterText) {
        characterText = removeAccents(characterText.toLowerCase(Locale.getDefault()));
        items.clear();
        // Reset because the old highlighted index would point at a different row once the list
        // changes.
        selectedPosition = -1;
        // An empty query restores every row, headers included; any other query keeps only matching
        // Quiz rows, so Integer and String rows disappear while searching.
        if (characterText.length() == 0) {
            items.addAll(allItems);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i) instanceof Quiz) {
                    if (removeAccents(((Quiz) allItems.get(i)).getQuestion().toLowerCase(Locale.getDefault())).contains(characterText)) {
                        items.add(allItems.get(i));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes: Integer is 0, Quiz is 1 and String is 2. Any other object gets -1, for which
        // onCreateViewHolder inflates no layout.
        if (items.get(position) instanceof Integer) {
            return 0;
        }
        if (items.get(position) instanceof String) {
            return 2;
        }
        if (items.get(position) instanceof Quiz) {
            return 1;
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // The blank header has no data to bind.
            case 0:
            break;
            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                Quiz quiz = (Quiz) items.get(position);
                itemViewHolder.titleView.setText(quiz.getQuestion());
                // The background is set on every bind, not just for the selected row, because a
                // recycled view would otherwise keep an old highlight.
                itemViewHolder.itemView.setBackgroundColor(selectedPosition == position ? Color.parseColor("#beb1defa") : Color.WHITE);
                break;

            case 2:
                LineHeaderViewHolder lineHeaderViewHolder = (LineHeaderViewHolder) holder;
                lineHeaderViewHolder.titleView.setText(items.get(position).toString());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View header = layoutInflater.inflate(R.layout.header, parent, false);
                return new HeaderViewHolder(header);

            case 1:
                View chapter = layoutInflater.inflate(R.layout.dongrvchittiet, parent, false);
                return new ItemViewHolder(chapter);

            case 2:
                View line_header = layoutInflater.inflate(R.layout.line_header, parent, false);
                return new LineHeaderViewHolder(line_header);
        }
        return null;
    }

    /**
     * Non-static so its click handler can read and write the adapter's items, selectedPosition and
     * context.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tieudee);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // getAdapterPosition() returns NO_POSITION while the row is being removed or
                    // the list is re-laid out; indexing items then would be wrong.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }


                    // Redraws the previously highlighted row to clear it, then the tapped row to
                    // paint it.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    int position = getAdapterPosition();
                    Quiz quiz = (Quiz) items.get(position);
                    Intent intent = new Intent(context, Activity_NoiDungKeToan.class);
                    intent.putExtra("tieude", quiz.getQuestion());
                    intent.putExtra("noidung", quiz.getAnswer());
                    // Needed because the activity passes the application context, which cannot
                    // start an activity without a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the title text of a String section row.
     */
    public static class LineHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        LineHeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.header_id);
        }
    }

    /**
     * Holds the blank header row for an Integer item; no views are looked up.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
        }
    }
}
