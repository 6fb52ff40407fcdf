/*
 * Feeds a RecyclerView from a mixed list in which an Integer marks a title row, a String marks a
 * section header and each Quiz is an entry row, with accent-insensitive search over entry titles.
 * filter rebuilds the shared list from a snapshot taken at construction. removeAccents folds
 * Vietnamese letters so that a query such as "so do" matches "Sơ Đồ". Tapping an entry highlights
 * it through selectedPosition and opens Activity_NoiDungBaiTapKeToan with the entry's question as
 * "tieude" and its answer as "noidung".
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

public class DiagramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tables of lowercase Vietnamese vowels carrying marks; each table lists the forms that are
     * folded to one base letter, and accentsD folds 'đ' to 'd'.
     */
    private char[] accentsA = new char[]{
            'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ',
            'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ',};
    private char[] accentsE = new char[]{
            'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ',};
    private char[] accentsI = new char[]{
            'ì', 'í', 'ị', 'ỉ', 'ĩ',};
    private char[] accentsO = new char[]{
            'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ',
            'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ',};
    private char[] accentsU = new char[]{
            'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ',};
    private char[] accentsY = new char[]{
            'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ',};
    private char[] accentsD = new char[]{
            'đ'};
    /**
     * Lowercases the text, then walks it; when a character is found in a table, every occurrence
     * of it is replaced at once, so the length never changes and later indexes stay aligned. For
     * example, "Đồ" becomes "đồ", then "dồ", then "do". Characters outside the tables, such as
     * digits or plain letters, pass through unchanged.
     */
    private String removeAccents(String input) {
        String text = input.toLowerCase();

        for (int i = 0; i < text.length(); i++) {

            char chr = text.charAt(i);
            for (char c : accentsA) if (c == chr) text = text.replace(chr, 'a');
            for (char c : accentsD) if (c == chr) text = text.replace(chr, 'd');
            for (char c : accentsE) if (c == chr) text = text.replace(chr, 'e');
            for (char c : accentsI) if (c == chr) text = text.replace(chr, 'i');
            for (char c : accentsO) if (c == chr) text = text.replace(chr, 'o');
            for (char c : accentsU) if (c == chr) text = text.replace(chr, 'u');
            for (char c : accentsY) if (c == chr) text = text.replace(chr, 'y');
        }
        return text;
    }
    /**
     * Adapter position of the highlighted entry, or -1 when none is highlighted.
     */
    private int selectedPosition = -1;


    /**
     * items is the caller's own list, displayed here and rewritten by filter; allItems copies its
     * contents at construction and is the source for every filter, so rows added to the caller's
     * list later are never restored by filter.
     */
    private List<Object> items;
    private List<Object> allItems;

    private Context context;

    public  DiagramAdapter(Context context, List<Object> items){

        this.items = items;
        this.context = context;
        allItems = new ArrayList<>();
        allItems.addAll(items);

    }

    /**
     * An empty query restores every row, including the title and header. Otherwise only Quiz rows
     * whose folded question contains the folded query are kept, so headers drop out; for example
     * "Đồ" folds to "do" and matches "Sơ đồ tài khoản". The selection is cleared because row
     * positions change.
     */
    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());
        charText=removeAccents(charText);
        items.clear();
        selectedPosition = -1;
        if (charText.length() == 0) {
            items.addAll(allItems);
        }
        else {
            for (int i = 0; i < allItems.size(); i++) {

                // if contains
                if (allItems.get(i) instanceof Quiz && removeAccents(((Quiz)allItems.get(i)).getQuestion().toLowerCase(Locale.getDefault())).contains(charText)) {
                    // add it to the new list
                    items.add(allItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public  int getItemCount(){

        return items.size();

    }

    @Override
    public  int getItemViewType(int position){
        // Type codes are 0 for the title, 1 for an entry and 2 for a header; any other object
        // gives -1, for which onCreateViewHolder has no layout.
        if(items.get(position) instanceof  Integer){
            return 0;
        }else if(items.get(position) instanceof String){
            return 2;
        }else if(items.get(position) instanceof Quiz){
            return 1;
        }
        return -1;
    }

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        int viewType = getItemViewType(position);

        switch (viewType){

            case 1:
                ItemHolder itemHolder = (ItemHolder)holder;

                String title = ((Quiz)items.get(position)).getQuestion();

                itemHolder.titleText.setText(title);

                // "#beb1defa" is parsed as ARGB, so the highlight is a translucent tint; every
                // other entry row is reset to white, because holders are recycled.
                int bgColor = selectedPosition == position ? Color.parseColor("#beb1defa") : Color.WHITE ;
                itemHolder.itemView.setBackgroundColor(bgColor);
                // Every entry row gets the same thumbnail.
                itemHolder.thumbnail.setImageResource(R.drawable.v1);

                break;

            case 2:
                HeaderHolder headerHolder = (HeaderHolder)holder;
                String header = items.get(position).toString();
                headerHolder.headerText.setText(header);
                break;
            // Title rows, type 0, have no views to bind.
            default:
                break;

        }

    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){

        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType){

            case 1:
                view = inflater.inflate(R.layout.dongrvchittiet, viewGroup, false);
                return  new ItemHolder(view);
            case 0:
                view = inflater.inflate(R.layout.header, viewGroup, false);
                return  new TitleHolder(view);
            case  2:
                view = inflater.inflate(R.layout.line_header, viewGroup, false);
                return  new HeaderHolder(view);
            default:
                return  null;

        }
    }

    /**
     * Holder for the title layout; it has no fields because nothing in it is bound.
     */
    public static  class TitleHolder extends RecyclerView.ViewHolder{

        TitleHolder(View itemView){
            super(itemView);

        }

    }

    public static  class HeaderHolder extends RecyclerView.ViewHolder{

        TextView headerText;

        HeaderHolder(View itemView){
            super(itemView);
            headerText = itemView.findViewById(R.id.header_id);
        }

    }

    public  class ItemHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView thumbnail;

        ItemHolder(View itemView){
            super(itemView);
            titleText = itemView.findViewById(R.id.tieudee);
            thumbnail = itemView.findViewById(R.id.hinhanhbt);

            // This listener is set only on entry holders, so the item at the tapped position is a
            // Quiz.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();

                    // NO_POSITION occurs while the row is being removed or after a data change
                    // that has not yet been laid out; the tap is then ignored.
                    if(position == RecyclerView.NO_POSITION){
                        return;
                    }

                    // refresh the previously and newly selected rows
                    DiagramAdapter.this.notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    DiagramAdapter.this.notifyItemChanged(selectedPosition);
                    position = getAdapterPosition();
                    Quiz quiz = ((Quiz)items.get(position));
                    Intent intent = new Intent(context, Activity_NoiDungBaiTapKeToan.class);
                    intent.putExtra("tieude", quiz.getQuestion());
                    intent.putExtra("noidung", quiz.getAnswer());
                    // The adapter keeps whatever context it was given, and starting an activity
                    // from a context that is not an Activity needs this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

        }

    }

}
