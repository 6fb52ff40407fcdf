/*
 * Drives a RecyclerView over a mixed list in which an Integer entry becomes an image slider row, a
 * String a group header and a DocumentItem a document row. filter rebuilds the caller's list in
 * place from a copy taken at construction, keeping documents whose accent-stripped title contains
 * the stripped query. Document rows show the title parsed as HTML, or hide it when the link is
 * empty. A click on a document row opens Screen_NoiDungTaiLieuPDF with its title and link.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.cymera.sliderlayout.SliderLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The very list passed to the constructor; filter clears and refills it, so the caller sees
     * the filtered content too.
     */
    private List<Object> items;
    /**
     * Copy made once in the constructor and the only source filter reads, so an empty query brings
     * back every original entry.
     */
    private List<Object> unfilteredItems;
    private Context context;
    public PdfListAdapter(Context context, List<Object> items, String query) {
        this.items = items;
        this.context = context;


        unfilteredItems = new ArrayList<>();
        unfilteredItems.addAll(items);
    }
    /**
     * Lowercases, then for each position looks the char up in the seven tables and swaps every
     * copy of it in the string for its base letter. A char-for-char replace keeps the length, so
     * index i stays valid. Example: "Tài liệu" becomes "tai lieu".
     */
    private String removeAccents(String text) {
        String out = text.toLowerCase();
        for (int i = 0; i < out.length(); i ++) {
            char ch = out.charAt(i);
            for (char c : aVowels)
                if (c == ch)
                    out = out.replace(ch, 'a');
            for (char c : dWithStroke)
                if (c == ch)
                    out = out.replace(ch, 'd');
            for (char c : eVowels)
                if (c == ch)
                    out = out.replace(ch, 'e');
            for (char c : iVowels)
                if (c == ch)
                    out = out.replace(ch, 'i');
            for (char c : oVowels)
                if (c == ch)
                    out = out.replace(ch, 'o');
            for (char c : uVowels)
                if (c == ch)
                    out = out.replace(ch, 'u');
            for (char c : yVowels)
                if (c == ch)
                    out = out.replace(ch, 'y');
        }
        return out;
    }
    /**
     * A non-empty query keeps only DocumentItem entries, so headers and the slider row vanish
     * until the query is empty again; notifyDataSetChanged then redraws the whole list.
     */
    public void filter(String charText) {
        charText = removeAccents(charText.toLowerCase(Locale.getDefault()));

        items.clear();

        if (charText.length() == 0)
            items.addAll(unfilteredItems);

        else
            for (int i = 0; i < unfilteredItems.size(); i++)
                if (unfilteredItems.get(i) instanceof DocumentItem)
                    if (removeAccents(((DocumentItem) unfilteredItems.get(i)).getTitle().toLowerCase(Locale.getDefault())).contains(charText))
                        items.add(unfilteredItems.get(i));

        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps entry type to view type: Integer 0, String 2, DocumentItem 1; other types give -1,
        // which onCreateViewHolder has no case for.
        if (items.get(position) instanceof Integer)
            return 0;
        if (items.get(position) instanceof String)
            return 2;
        if (items.get(position) instanceof DocumentItem)
            return 1;
        return -1;
    }

    // 1. Đầu tiên, ta tạo view từ XML cần thiết và dựng ViewHolder tương ứng
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View slide = layoutInflater.inflate(R.layout.layout_viewflip, parent, false);
                viewHolder = new SliderHolder(slide);
                break;
            case 1:
                View document = layoutInflater.inflate(R.layout.donglayoutdanhsach, parent, false);
                viewHolder = new ItemHolder(document);

                break;
            case 2:
                View header = layoutInflater.inflate(R.layout.layout_header, parent, false);
                viewHolder = new HeaderHolder(header);
                break;
        }
        return viewHolder;
    }

    // 2. Tiếp theo, chúng ta liên kết các giá trị cho mục holder / RecyclerView
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                // Each bind makes a new ProgressDialog for the slider and resets it to picture
                // index 0 before handing over the list.
                SliderHolder sliderHolder = (SliderHolder) holder;
                ProgressDialog progress = new ProgressDialog(context);


                sliderHolder.slider.setPictureIndex(0);
                // Nine drawable resource ids, boxed as Integer objects in a List<Object>, in order
                // v1 to v9.
                List<Object> list = new ArrayList<Object>();
                list.add(R.drawable.v1);
                list.add(R.drawable.v2);
                list.add(R.drawable.v3);
                list.add(R.drawable.v4);
                list.add(R.drawable.v5);
                list.add(R.drawable.v6);
                list.add(R.drawable.v7);
                list.add(R.drawable.v8);
                list.add(R.drawable.v9);

                sliderHolder.slider.setList(list);
                sliderHolder.slider.setLoadingDialog(progress);
                break;

            case 1:
                ItemHolder itemHolder = (ItemHolder) holder;
                DocumentItem document = (DocumentItem) items.get(position);

                // A document with an empty link hides the title, so a recycled row does not keep
                // the text of whatever it showed before.
                if (document.getLink().equals("")) {
                    itemHolder.titleText.setVisibility(View.GONE);
                    // return leaves onBindViewHolder at once; as nothing follows the switch, this
                    // acts like break.
                    return;
                }

                itemHolder.titleText.setVisibility(View.VISIBLE);
                // The title is parsed as HTML, so markup in it is rendered and entities such as
                // &amp; show as &.
                itemHolder.titleText.setText(Html.fromHtml(document.getTitle()));
                break;
            case 2:
                HeaderHolder header = (HeaderHolder) holder;
                // A header row shows its String entry's toString.
                header.headerText.setText(items.get(position).toString());

                break;
        }
    }

    /**
     * 3.Bây giờ, chúng ta chỉ cần xác định  Holder/RecyclerView viewholder.view.
     */

    // ViewHolder 0 là thanh trượt ảnh
    public class SliderHolder extends RecyclerView.ViewHolder {
        SliderLayout slider;

        SliderHolder(View convertView) {
            super(convertView);

            slider = convertView.findViewById(R.id.main_layout_jingdong);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        HeaderHolder(View convertView) {
            super(convertView);
            headerText = convertView.findViewById(R.id.header_id);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        ItemHolder(View convertView) {
            super(convertView);

            titleText = convertView.findViewById(R.id.tieude);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on a holder without a position is ignored, as in the lesson list.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // The position is read at click time, so the listener set once in the
                    // constructor follows the holder through every rebind.
                    DocumentItem currentItem = (DocumentItem) items.get(position);

                    Intent i = new Intent(context, Screen_NoiDungTaiLieuPDF.class);
                    // The raw title goes into extra "tieude", not the HTML-parsed text shown in
                    // the row, and the link goes under "link".
                    i.putExtra("tieude", currentItem.getTitle());
                    i.putExtra("link", currentItem.getLink());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                    // Activity, which Android otherwise rejects.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }
    }

    /**
     * Lowercase precomposed Vietnamese letters grouped by base letter; only lowercase forms are
     * needed because removeAccents lowercases first.
     */
    private char[] aVowels = { 'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ' };
    private char[] eVowels = { 'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ' };
    private char[] iVowels = { 'ì', 'í', 'ị', 'ỉ', 'ĩ' };
    private char[] oVowels = { 'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ' };
    private char[] uVowels = { 'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ' };
    private char[] yVowels = { 'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ' };
    private char[] dWithStroke = { 'đ' };
}
