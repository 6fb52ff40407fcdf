/*
 * Lists mixed elements in a RecyclerView, choosing each row by the element's runtime type: an
 * Integer becomes a header, a String a section title, and a Quiz a tappable account row labelled
 * with its question. The adapter edits the list the caller passed in and keeps a full copy of it.
 * This lets filter clear the shown list and rebuild it from that copy for every search. A tap
 * moves the single highlight and opens the account detail screen with four text fields taken from
 * the Quiz. Search text and questions are both lowercased and stripped of Vietnamese accents
 * before they are compared.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan;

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
import com.QuaneTra.NguPhapTiengAnhTHPT.data.Quiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SystemAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An inner, non-static class, so its click listener can reach the adapter's items, context and
     * selectedPosition and trigger rebinds through notifyItemChanged.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tieudee);
            image = itemView.findViewById(R.id.hinhanhbt);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A holder whose item was removed, or whose data change is still awaiting
                    // layout, reports NO_POSITION; items.get(-1) would throw, so such taps do
                    // nothing.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;

                    //this line lets the old highlighted element be un-highlighted
                    notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    //this line highlights the selected element
                    notifyItemChanged(selectedPosition);

                    int position = getAdapterPosition(); //lấy vị trí phần tử chọn

                    // Only view type 1, the type given to Quiz elements, creates an ItemViewHolder
                    // with this listener, so the cast cannot meet a header or title.
                    Quiz quiz = (Quiz) items.get(position); //lấy nội dung trong vị trí đó

                    // The four Quiz fields map in order: question to "name", optionA to
                    // "nguyentac", optionB to "phananh", answer to "phuongphap". The receiving
                    // activity must read those exact keys.
                    String name = quiz.getQuestion();
                    String nguyentac = quiz.getOptionA();
                    String phananh = quiz.getOptionB();
                    String phuongphap = quiz.getAnswer();

                    Intent intent = new Intent(context, Activity_NoiDungHeThongTaiKhoan.class);
                    intent.putExtra("name", name);
                    intent.putExtra("nguyentac", nguyentac);
                    intent.putExtra("phananh", phananh);
                    intent.putExtra("phuongphap", phuongphap);
                    // context is a plain Context rather than an Activity, and launching from a
                    // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Nothing is bound to this holder, so its row displays R.layout.header exactly as inflated.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static class LineHeaderHolder extends RecyclerView.ViewHolder {
        TextView title;

        LineHeaderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.header_id);
        }
    }

    /**
     * Shares identity with the caller's list through the constructor, so filter's clear and add
     * calls reach the caller too.
     */
    private List<Object> items;
    private Context context;

    /**
     * A copy made once at construction, which filter always rebuilds from; anything the caller
     * adds to its list later is lost on the next filter.
     */
    private List<Object> allItems;

    /**
     * Holds an adapter position, not an item, so a filter clears it.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Only lowercase precomposed forms appear here, so removeAccents must lowercase its input
     * before matching against these tables.
     */
    private char[] aAccents = new char[] {'à','á','ạ','ả','ã','â','ầ','ấ','ậ','ẩ','ẫ','ă','ằ','ắ','ặ','ẳ','ẵ'};
    private char[] eAccents = new char[] {'ê','ề','ế','ệ','ể','ễ','è','é','ẹ','ẻ','ẽ'};
    private char[] iAccents = new char[] {'ì','í','ị','ỉ','ĩ'};
    private char[] oAccents = new char[] {'ò','ó','ọ','ỏ','õ','ô','ồ','ố','ộ','ổ','ỗ','ơ','ờ','ớ','ợ','ở','ỡ'};
    private char[] uAccents = new char[] {'ù','ú','ụ','ủ','ũ','ư','ừ','ứ','ự','ử','ữ'};
    private char[] yAccents = new char[] {'ỳ','ý','ỵ','ỷ','ỹ'};
    private char[] dAccents = new char[] {'đ'};

    public SystemAccountAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;

        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    // Lowercases the text and maps Vietnamese accented letters to their base letters
    private String removeAccents(String inputString) {
        // Replacing one char with one char keeps the length fixed, so the index loop stays in
        // range. One match rewrites the letter everywhere in the string, so repeated letters are
        // already plain when reached. Example: "Ưu" becomes "ưu", then i=0 maps 'ư' to 'u', giving
        // "uu". Unlisted characters are left alone.
        String outputString = inputString.toLowerCase();
        for(int i = 0; i < outputString.length(); i ++) {
            char inputChar = outputString.charAt(i);
            for(char _c :  aAccents) {
                if(_c == inputChar) {
                    outputString = outputString.replace(inputChar, 'a');
                }
            }

            for(char _c :  dAccents) {
                if(_c == inputChar) {
                    outputString = outputString.replace(inputChar, 'd');
                }
            }

            for(char _c :  eAccents) {
                if(_c == inputChar) {
                    outputString = outputString.replace(inputChar, 'e');
                }
            }

            for(char _c :  iAccents) {
                if(_c == inputChar) {
                    outputString = outputString.replace(inputChar, 'i');
                }
            }

            for(char _c :  oAccents) {
                if(_c == inputChar) {
                    outputString = outputString.replace(inputChar, 'o');
                }
            }

            for(char _c :  uAccents) {
                if(_c == inputChar) {
                    outputString = outputString.replace(inputChar, 'u');
                }
            }

            for(char _c :  yAccents) {
                if(_c == inputChar) {
                    outputString = outputString.replace(inputChar, 'y');
                }
            }
        }

        return outputString;
    }

    /**
     * searchString must be non-null. The query goes through the same lowercasing and accent
     * stripping as each question, so "nguon von" matches a question containing "Nguồn vốn".
     */
    public void filter(String searchString) {
        searchString = searchString.toLowerCase(Locale.getDefault());
        searchString = removeAccents(searchString);

        items.clear();
        selectedPosition = RecyclerView.NO_POSITION;
        // An empty query after normalization brings back the whole list, headers included. Any
        // other query keeps only the Quiz entries whose question contains it, dropping every
        // Integer and String element.
        if (searchString.length() == 0) {
            items.addAll(allItems);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if(allItems.get(i) instanceof Quiz) {
                    String content = ((Quiz)allItems.get(i)).getQuestion();
                    content = content.toLowerCase(Locale.getDefault());
                    content = removeAccents(content);

                    if (content.contains(searchString)) {
                        items.add(allItems.get(i));
                    }
                }
            }
        }
        // Rows may have been removed at any point in the list, so the whole list is rebound at
        // once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The codes are 0 for a header, 1 for a Quiz row and 2 for a section title, and both
        // onCreateViewHolder and onBindViewHolder switch on these same numbers.
        if (items.get(position) instanceof Integer) {
            return 0;
        } else if (items.get(position) instanceof String) {
            return 2;
        } else if (items.get(position) instanceof Quiz) {
            return 1;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes a holder created for this position's view type, which keeps each
        // cast below in step with the element.
        switch (getItemViewType(position)) {
            case 0:
                // HeaderViewHolder 0
                // no operation
                break;
            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

                String title = ((Quiz) items.get(position)).getQuestion();
                itemViewHolder.title.setText(title);
                int bgColor = Color.WHITE;
                // Only the selected row gets the translucent tint; white is opaque, which also
                // clears a tint left on a recycled view.
                bgColor = (selectedPosition == position) ? Color.parseColor("#beb1defa") : Color.WHITE;
                itemViewHolder.itemView.setBackgroundColor(bgColor);
                // All account rows share one icon; only the text and the background change between
                // them.
                itemViewHolder.image.setImageResource(R.drawable.v1);

                break;
            case 2:
                LineHeaderHolder lineHeaderHolder = (LineHeaderHolder) holder;

                // Section title elements are Strings, so toString returns the text unchanged.
                String lineTitle = items.get(position).toString();
                lineHeaderHolder.title.setText(lineTitle);

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 0:
                //header
                v = inflater.inflate(R.layout.header, parent, false);
                return new HeaderViewHolder(v);
            case 1:
                v = inflater.inflate(R.layout.dongrvchittiet, parent, false);
                return new ItemViewHolder(v);
            case 2:
                v = inflater.inflate(R.layout.line_header, parent, false);
                return new LineHeaderHolder(v);
            default:
                break;
        }

        return null;
    }
}
