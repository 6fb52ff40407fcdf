/*
 * Shows a RecyclerView list that mixes three kinds of entries: Integer header markers, String
 * section titles and Quiz document rows, each with its own layout. The constructor keeps a
 * snapshot of the list in allItems. filter() clears and refills the same list object that the
 * caller passed in, matching on the Quiz question with accents ignored. Tapping a document row
 * moves the highlight through the shared selectedPosition field and opens
 * ActivityNoiDungTaiLieuPDF with the row's question and answer as extras. onBindViewHolder reads
 * selectedPosition to pick each row's background.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.TaiLieuKeToanPDF;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.Quiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the title, author and page-count views of one Quiz row, and attaches the click handler
     * once per holder rather than on every bind.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, authorText, pageCountText;
        DocumentViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tieudee);
            authorText = itemView.findViewById(R.id.tacgia);
            pageCountText = itemView.findViewById(R.id.sotrang);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on a row whose getAdapterPosition() is -1 is ignored, so no index below ever receives
                    // -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // notifyItemChanged() runs on the old selected position and then on the new one, so both rows
                    // can redraw. On the first click the old value is still -1.
                    DocumentAdapter.this.notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    DocumentAdapter.this.notifyItemChanged(selectedPosition);

                    int clickedPosition = getAdapterPosition();
                    // This cast holds because only Quiz rows get a DocumentViewHolder in onCreateViewHolder().
                    Quiz itemQuiz = (Quiz) items.get(clickedPosition);
                    // The new-task flag lets startActivity() succeed even when the stored context
                    // is not an Activity, which Android otherwise rejects.
                    Intent intent = new Intent(DocumentAdapter.this.context,ActivityNoiDungTaiLieuPDF.class);
                    intent.putExtra("tieude",itemQuiz.getQuestion());
                    intent.putExtra("link",itemQuiz.getAnswer());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

        }
    }
    /**
     * A type-0 row has no views to fill, so onBindViewHolder does nothing for it.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }
    //--------------------------------------------------
    public static class LineHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        LineHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.header_id);
        }
    }

    //----------------------------------------------------
    private List<Object> items;
    private Context context;

    /**
     * This separate copy is taken once, so filter() can always rebuild from the full list, even
     * after items has been cleared. Later changes to the caller's list do not reach it.
     */
    private List<Object> allItems;
    /**
     * These tables hold only lowercase accented Vietnamese letters, which is why removeDiacritics
     * lowercases its input before it looks anything up.
     */
    private char[] aAccents = new char[] { 'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ',
            'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ' };
    private char[] eAccents = new char[] { 'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é',
            'ẹ', 'ẻ', 'ẽ' };
    private char[] iAccents = new char[] { 'ì', 'í', 'ị', 'ỉ', 'ĩ' };
    private char[] oAccents = new char[] { 'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố',
            'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ' };
    private char[] uAccents = new char[] { 'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ',
            'ự', 'ử', 'ữ' };
    private char[] yAccents = new char[] { 'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ' };
    private char[] dStroke = new char[] { 'đ' };

    public DocumentAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
        allItems = new ArrayList<>();
        allItems.addAll(items);

    }

    /**
     * The method scans each character and uses String.replace to swap every occurrence of a
     * matched accented letter for its base letter. Later copies of that letter are therefore
     * already plain when the scan reaches them. The length never changes, so index i stays valid.
     * Example: "Kế Toán" becomes "kế toán", then 'ế' is replaced by 'e' and 'á' by 'a', giving "ke
     * toan".
     */
    private String removeDiacritics(String str) {
        str = str.toLowerCase();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            for (char a : aAccents) {
                if (a == c) {
                    str = str.replace(c, 'a');
                }
            }
            for (char a : dStroke) {
                if (a == c) {
                    str = str.replace(c, 'd');
                }
            }
            for (char a : eAccents) {
                if (a == c) {
                    str = str.replace(c, 'e');
                }
            }
            for (char a : iAccents) {
                if (a == c) {
                    str = str.replace(c, 'i');
                }
            }
            for (char a : oAccents) {
                if (a == c) {
                    str = str.replace(c, 'o');
                }
            }
            for (char a : uAccents) {
                if (a == c) {
                    str = str.replace(c, 'u');
                }
            }
            for (char a : yAccents) {
                if (a == c) {
                    str = str.replace(c, 'y');
                }
            }
        }
        return str;
    }
    /**
     * The query and each question are folded the same way, so "toan" matches "Kế Toán". An empty
     * query restores every entry, headers included. A non-empty query keeps only Quiz rows, in
     * their original order, and drops all headers and section titles.
     */
    public void filter(String text) {
        text = removeDiacritics(text.toLowerCase(Locale.getDefault()));
        items.clear();
        // The old index would point at a different row once the list is rebuilt, so the highlight
        // is cleared.
        selectedPosition = -1;
        if (text.length() == 0) {
            items.addAll(allItems);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i) instanceof Quiz) {
                    if (removeDiacritics(((Quiz) allItems.get(i)).getQuestion().toLowerCase(Locale.getDefault())).contains(text)) {
                        items.add(allItems.get(i));
                    }
                }

            }
        }
        // The whole list may have changed, so every visible row is rebound.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * A value of -1 means that no row is highlighted. Otherwise it is the adapter position of the
     * highlighted Quiz row.
     */
    private int selectedPosition = -1;
    /**
     * The returned codes must match the cases in onCreateViewHolder and onBindViewHolder: Integer
     * maps to 0 (header), Quiz to 1 (document) and String to 2 (section title).
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Integer) {
            return 0;
        }
        else if (items.get(position) instanceof String) {
            return 2;
        }else if (items.get(position) instanceof Quiz) {
            return 1;
        }

        // onCreateViewHolder() builds no holder for -1, so items may hold only the three handled types.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 2: {
                LineHeaderViewHolder lineHeaderViewHolder = (LineHeaderViewHolder) holder;
                lineHeaderViewHolder.headerText.setText(items.get(position).toString());
                break;
            }

            case 1: {
                DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
                Quiz document = (Quiz) items.get(position);
                String filename = document.getQuestion();

                // An empty author or page-count field shows a fixed label in place of the value.
                if (document.getOptionA().equals("")) {
                    documentViewHolder.authorText.setText("Học Kế Toán");
                } else {
                    documentViewHolder.authorText.setText(document.getOptionA());
                }
                if (document.getOptionB().equals("")) {
                    documentViewHolder.pageCountText.setText("Sưu Tầm");
                } else {
                    // For example, an optionB of "25" is shown as "25 Trang".
                    documentViewHolder.pageCountText.setText(document.getOptionB() + " Trang");
                }

                documentViewHolder.titleText.setText(filename);

                // Holders are recycled, so the non-selected branch must set white explicitly.
                // Otherwise a reused view could keep the tint of the row it showed before.
                if (selectedPosition == position) {

                    documentViewHolder.itemView.setBackgroundColor(Color.parseColor("#beb1defa"));

                } else {

                    documentViewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each layout is inflated with attachToRoot false, because the RecyclerView attaches the
        // view itself.
        LayoutInflater inflater =LayoutInflater.from(this.context);

        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            }

            case 1: {
                View view = inflater.inflate(R.layout.card_nguphapthchittiet, parent, false);
                holder = new DocumentViewHolder(view);
                break;
            }
            case 2: {
                View view = inflater.inflate(R.layout.line_header, parent, false);
                holder = new LineHeaderViewHolder(view);
                break;
            }
        }
        return holder;

    }

}
