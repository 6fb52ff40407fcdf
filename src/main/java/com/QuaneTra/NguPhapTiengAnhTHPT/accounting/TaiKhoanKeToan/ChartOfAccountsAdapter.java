/*
 * Shows a mixed list in a RecyclerView, where each element's runtime type picks its row: an
 * Integer gives a header, a String gives a section title, and a Quiz gives a tappable entry
 * labelled with its question. The adapter works on the caller's own list and keeps a private copy
 * of the full contents. This lets filter empty the shown list and refill it from the copy each
 * time the search text changes. Tapping an entry moves the single highlight to it and opens the
 * detail screen with that entry's question and answer. Search text and titles are both lowercased
 * and stripped of Vietnamese accents, so an unaccented query still finds accented titles.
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

public class ChartOfAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Non-static so the click listener can read and change the adapter's items, selectedPosition
     * and context, and call its notify methods.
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
                    // After an item is removed, or while a data change awaits layout, the holder
                    // has no valid position, and indexing items with -1 would throw, so the tap is
                    // ignored.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;

                    //this line lets the old highlighted element be un-highlighted
                    notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    //this line highlights the selected element
                    notifyItemChanged(selectedPosition);

                    int position = getAdapterPosition(); //lấy vị trí phần tử chọn

                    // The cast holds because only view type 1, which getItemViewType gives to Quiz
                    // elements, gets an ItemViewHolder and this listener.
                    Quiz quiz = (Quiz) items.get(position); //lấy nội dung trong vị trí đó

                    String tieude = quiz.getQuestion();
                    String noidung = quiz.getAnswer();

                    // The detail screen receives the question under "tieude" and the answer under
                    // "noidung", so whatever reads these extras must use the same keys.
                    Intent intent = new Intent(context, Activity_NoiDungSoDoKeToan.class);
                    intent.putExtra("tieude", tieude);
                    intent.putExtra("noidung", noidung);

                    // The adapter holds only a plain Context, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * onBindViewHolder sets nothing on this holder, so the row shows whatever R.layout.header
     * contains.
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
     * This is the very list object the caller passed in, so the clear and add calls in filter
     * change the caller's list too.
     */
    private List<Object> items;
    private Context context;

    /**
     * The snapshot is taken once in the constructor. Elements the caller adds to its list
     * afterwards are dropped by the next filter, which rebuilds only from this copy.
     */
    private List<Object> allItems;

    /**
     * Stores a position, so a filter, which moves rows, clears it.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * The tables hold only lowercase precomposed letters, which is why removeAccents lowercases
     * before looking characters up.
     */
    private char[] aAccents = new char[] {'à','á','ạ','ả','ã','â','ầ','ấ','ậ','ẩ','ẫ','ă','ằ','ắ','ặ','ẳ','ẵ'};
    private char[] eAccents = new char[] {'ê','ề','ế','ệ','ể','ễ','è','é','ẹ','ẻ','ẽ'};
    private char[] iAccents = new char[] {'ì','í','ị','ỉ','ĩ'};
    private char[] oAccents = new char[] {'ò','ó','ọ','ỏ','õ','ô','ồ','ố','ộ','ổ','ỗ','ơ','ờ','ớ','ợ','ở','ỡ'};
    private char[] uAccents = new char[] {'ù','ú','ụ','ủ','ũ','ư','ừ','ứ','ự','ử','ữ'};
    private char[] yAccents = new char[] {'ỳ','ý','ỵ','ỷ','ỹ'};
    private char[] dAccents = new char[] {'đ'};

    public ChartOfAccountsAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;

        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    // Lowercases the text and maps Vietnamese accented letters to their base letters
    private String removeAccents(String inputString) {
        // Each replace swaps one char for one char, so the length never changes and index i stays
        // valid. A match rewrites every copy of that letter at once, so later copies already hold
        // the base letter when the loop reaches them. Example: "Đơn" lowercases to "đơn"; i=0
        // turns it into "dơn" and i=1 into "don". Characters found in no table pass through
        // unchanged.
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
     * searchString must not be null. The query is normalized the same way as each question, so
     * typing "don" or "Đơn" both match a question containing "đơn".
     */
    public void filter(String searchString) {
        searchString = searchString.toLowerCase(Locale.getDefault());
        searchString = removeAccents(searchString);

        items.clear();
        selectedPosition = RecyclerView.NO_POSITION;
        // An empty query after normalization restores every element, headers included. A non-empty
        // query keeps only Quiz entries, so Integer headers and String section titles drop out of
        // search results.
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
        // Rows may have vanished anywhere in the list, so everything is rebound rather than
        // notified item by item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The codes are 0 for a header, 1 for a Quiz entry and 2 for a section title.
        // onCreateViewHolder and onBindViewHolder switch on the same numbers, so all three must
        // change together.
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
        // Each holder was created for the view type at this position, so the casts below match the
        // element found there.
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
                // Only the selected row is tinted; white is opaque, so recycled views lose an
                // old tint.
                bgColor = (selectedPosition == position) ? Color.parseColor("#beb1defa") : Color.WHITE;
                itemViewHolder.itemView.setBackgroundColor(bgColor);
                // Every entry gets the same icon; only the title and background differ between
                // rows.
                itemViewHolder.image.setImageResource(R.drawable.v1);

                break;
            case 2:
                LineHeaderHolder lineHeaderHolder = (LineHeaderHolder) holder;

                // Section titles are String elements, so toString simply returns the stored text.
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
