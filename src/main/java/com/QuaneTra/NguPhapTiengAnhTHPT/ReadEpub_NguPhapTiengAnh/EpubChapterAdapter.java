/*
 * Feeds a RecyclerView with a mixed list in which Integer entries become slide rows, String
 * entries become header rows and ExampleItem entries become clickable chapter rows.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. A copy of the starting list lets filterChapters rebuild the shown
 * list, comparing the query with chapter sentences after stripping Vietnamese accents from both.
 * Tapping a chapter highlights it and opens the reading screen with that chapter's sentence and
 * translation.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ReadEpub_NguPhapTiengAnh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.ExampleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EpubChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list being shown. It is the caller's own list object, so filterChapters clears and
     * refills the list the caller passed in.
     */
    private List<Object> items;
    private Context context;
    /**
     * Snapshot of the constructor's list, used as the unfiltered source for every search; later
     * edits to items do not reach it.
     */
    private List<Object> allItems;
    /**
     * Accented lowercase letters, grouped by the base letter removeVietnameseAccents maps them to;
     * only lowercase forms are needed because the text is lowercased first.
     */
    private char[] vowelAAccents = {'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ'};
    private char[] vowelEAccents = {'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ'};
    private char[] vowelIAccents = {'ì', 'í', 'ị', 'ỉ', 'ĩ'};
    private char[] vowelOAccents = {'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ'};
    private char[] vowelUAccents = {'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ'};
    private char[] vowelYAccents = {'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ'};
    private char[] dWithStroke = {'đ'};
    
    /**
     * Adapter position of the highlighted chapter row, or -1 when no row is highlighted.
     */
    private int selectedPosition = -1;
    public class ChapterHolder extends RecyclerView.ViewHolder {
        TextView chapterTitle;
        ImageView chapterImage;
        ChapterHolder(View view) {
            super(view);
            chapterTitle = view.findViewById(R.id.tieude);
            chapterImage = view.findViewById(R.id.hinhanh);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder may not be bound to a position at this moment, for example during
                    // a pending layout change, so the click is dropped.
                    if (getAdapterPosition()==RecyclerView.NO_POSITION){
                        return;
                    }
                    // Redraws the previously highlighted row and then the clicked one, so only one
                    // row keeps the highlight colour.
                    EpubChapterAdapter.this.notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    EpubChapterAdapter.this.notifyItemChanged(selectedPosition);
                    int clickedPosition = getAdapterPosition();
                    // The cast holds because this listener is only attached to chapter rows, whose
                    // items are ExampleItem.
                    ExampleItem baiHat = (ExampleItem) items.get(clickedPosition);
                    Intent intent = new Intent(context, Activity_NoiDung_EPUB.class);
                    intent.putExtra("tieude", baiHat.getSentence());
                    intent.putExtra("noidung", baiHat.getTranslation());
                    // The adapter's context need not be an Activity, and starting an Activity from
                    // another kind of context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
    public class HeaderHolder extends RecyclerView.ViewHolder{

        TextView headerTitle;
        HeaderHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_id);
        }}
    public class SlideHolder extends RecyclerView.ViewHolder{

        SlideHolder(View itemView){
            super(itemView);
        }
    }
    @Override
    public int getItemViewType(int position) {
        if(items.get(position) instanceof Integer)
            return 0;
        else if(items.get(position) instanceof String)
            return 2;
        else if(items.get(position) instanceof ExampleItem)
            return 1;
        return -1;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Keeps items by reference and copies its entries into allItems, so the full list survives
     * filtering.
     */
    public EpubChapterAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }
    /**
     * The query must be non-null. It is normalised the same way as each sentence, so dong tu
     * matches Động từ because đ becomes d, ộ becomes o and ừ becomes u. An empty query restores
     * every entry, including slides and headers. A non-empty query keeps only matching chapters,
     * so headers and slides disappear. The highlight is reset because old positions no longer
     * point at the same rows.
     */
    public void filterChapters(String searchData) {
        searchData = searchData.toLowerCase(Locale.getDefault());
        searchData = removeVietnameseAccents(searchData);
        items.clear();
        selectedPosition = -1;
        if (searchData.length() == 0) {
            items.addAll(allItems);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if(allItems.get(i) instanceof ExampleItem){
                    if(removeVietnameseAccents( (((ExampleItem)allItems.get(i))).getSentence().toLowerCase(Locale.getDefault())).contains(searchData)){
                        items.add(allItems.get(i));
                    }
                }
            }
        }
        // The list changed shape as a whole, so a full refresh is sent instead of per-item
        // notifications.
        notifyDataSetChanged();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: {
                // The sentence is shown with its first character unchanged and the rest
                // lowercased, so PRESENT PERFECT becomes Present perfect; the sentence must be
                // non-empty because substring(0, 1) is taken. The background is set on every bind,
                // highlight colour when the position equals selectedPosition and white otherwise,
                // so recycled rows do not keep an old highlight.
                ExampleItem baiHat = (ExampleItem) items.get(position);
                ((ChapterHolder)holder).chapterTitle.setText(baiHat.getSentence().substring(0, 1) + baiHat.getSentence().toLowerCase().substring(1));
                ((ChapterHolder)holder).itemView.setBackgroundColor(selectedPosition == position ? Color.parseColor("#F1F8E9") : Color.WHITE);
                break;
            }
            // Header text gets the same treatment as chapter titles (first character kept, the
            // rest lowercased) and likewise needs at least one character.
            case 2: {
                ((HeaderHolder) holder).headerTitle.setText(items.get(position).toString().substring(0, 1) + items.get(position).toString().toLowerCase().substring(1));
                break;
            }
            case 0:{
                // Loads fifteen animation resources, putting nine in list and six in list2.
                SlideHolder slideHolder = (SlideHolder)holder;
                Animation translateRightAnim = AnimationUtils.loadAnimation(context, R.anim.translate_right_fade_rotate_in);
                Animation translateRightAnim2 = AnimationUtils.loadAnimation(context, R.anim.translate_right_fade_rotate_uot);
                Animation translateLeftAnim = AnimationUtils.loadAnimation(context, R.anim.translate_left_fade_rotate_in);
                Animation translateLeftAnim2 = AnimationUtils.loadAnimation(context, R.anim.translate_left_fade_rotate_uot);
                Animation slide_down =
                        AnimationUtils.loadAnimation(context, R.anim.down_to_up);
                Animation slide_up =
                        AnimationUtils.loadAnimation(context, R.anim.up_to_down);
                Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.translate_right_fade_in);
                Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.translate_right_fade_uot);
                Animation translateLeftAnim7 = AnimationUtils.loadAnimation(context, R.anim.translate_left_fade_in);
                Animation translateLeftAnim8 = AnimationUtils.loadAnimation(context, R.anim.translate_left_fade_out);
                Animation fade_out = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                Animation zoom_in =
                        AnimationUtils.loadAnimation(context, R.anim.zoom_in);
                Animation zoom_out =
                        AnimationUtils.loadAnimation(context, R.anim.zoom_out);
                Animation slide_in_top =
                        AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
                Animation slideOutBottom = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
                List<Animation> list=new ArrayList<>();
                List<Animation> list2=new ArrayList<>();
                list2.add(fadeOut);
                list2.add(translateLeftAnim8);
                list2.add(fade_out);
                list2.add(translateRightAnim2);
                list2.add(translateLeftAnim2);
                list.add(fadeIn);
                list.add(translateLeftAnim7);
                list.add(translateRightAnim);
                list.add(translateLeftAnim);
                list.add(slide_down);
                list.add(slide_up);
                list2.add(slideOutBottom);
                list.add(slide_in_top);
                list.add(zoom_in);
                list.add(zoom_out);
                break;
            }
            default:
                break;
        }
    }

    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.donglayoutdanhsach, parent, false);
                return new ChapterHolder(view);
            }
            case 0: {
                View view = inflater.inflate(R.layout.dongslide, parent, false);
                return new SlideHolder(view);
            }
            case 2: {
                View view = inflater.inflate(R.layout.layout_header, parent, false);
                return new HeaderHolder(view);
            }
            default: {
                break;
            }
        }
        return null;
    }
    // Lowercases the text and replaces Vietnamese accented letters with their plain base letter.
    public String removeVietnameseAccents(String searchTerm){
        String chuoi = searchTerm.toLowerCase();
        // Each accented character found is replaced everywhere in the string at once by
        // String.replace, which keeps the length, so index j stays valid and later copies are
        // already plain. For đường: đ gives dường, ư gives duờng, then ờ gives duong. Characters
        // in no array are kept.
        for (int j = 0; j < chuoi.length(); j++) {
            char ch = chuoi.charAt(j);
            for (int m = 0; m < vowelAAccents.length; m++) {
                if (vowelAAccents[m] == ch) {
                    chuoi = chuoi.replace(ch,'a');
                }
            }

            for (int m = 0; m < dWithStroke.length; m++) {
                if (dWithStroke[m] == ch) {
                    chuoi = chuoi.replace(ch,'d');
                }
            }

            for (int m = 0; m < vowelEAccents.length; m++) {
                if (vowelEAccents[m] == ch) {
                    chuoi = chuoi.replace(ch,'e');
                }
            }

            for (int m = 0; m < vowelIAccents.length; m++) {
                if (vowelIAccents[m] == ch) {
                    chuoi = chuoi.replace(ch,'i');
                }
            }

            for (int m = 0; m < vowelOAccents.length; m++) {
                if (vowelOAccents[m] == ch) {
                    chuoi = chuoi.replace(ch,'o');
                }
            }

            for (int m = 0; m < vowelUAccents.length; m++) {
                if (vowelUAccents[m] == ch) {
                    chuoi = chuoi.replace(ch,'u');
                }
            }

            for (int m = 0; m < vowelYAccents.length; m++) {
                if (vowelYAccents[m] == ch) {
                    chuoi = chuoi.replace(ch,'y');
                }
            }
        }
        return chuoi;
    }
}
