/*
 * Drives a RecyclerView over a mixed list in which an Integer entry becomes an image slider row, a
 * String a group header and a StoryItem a lesson row. filter rewrites the caller's list in place
 * from a copy taken at construction, matching lowercased, accent-stripped titles. A click on a
 * lesson row repaints the old and new highlighted rows through selectedPosition, then opens
 * ActivityNoiDungTruyen with that story's fields. The slider row keeps one CountDownTimer in a
 * field, so a rebind or detaching from the RecyclerView can stop the one that runs.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.StoryItem;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller passed in; filter clears and refills it, so the caller's
     * list changes too.
     */
    private List<Object> items;
    /**
     * Snapshot taken once in the constructor; filter reads only this, so it can always restore the
     * full set.
     */
    private List<Object> unfilteredItems;
    private Context context;
    /**
     * Fifteen slider transformer presets, refilled on each bind of the slider row and shuffled in
     * place by the timer.
     */
    private ArrayList<SliderLayout.Transformer> transformers = new ArrayList<>();
    // shuffles the transformers; a new bind of the slider row replaces it
    private CountDownTimer counter;
    /**
     * Adapter position of the highlighted lesson row; -1 means none, and filter resets it because
     * positions shift when the list changes.
     */
    private int selectedPosition = -1;

    public LessonListAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;

        unfilteredItems = new ArrayList<>();
        unfilteredItems.addAll(items);
    }

    /**
     * Lowercases, then walks each position and, when its char is in one of the seven tables,
     * replaces every copy of it in the string with the base letter. A char-for-char replace keeps
     * the length, so the index stays in step. Example: "Đường" lowers to "đường", then đ becomes
     * d, ư becomes u and ờ becomes o, giving "duong". Characters outside the tables pass through
     * unchanged.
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
     * The query and each title go through the same lowering and stripping, so "duong" finds a
     * title containing "Đường". An empty query restores every entry, slider and headers included;
     * a non-empty one keeps only matching StoryItem entries.
     */
    public void filter(String charText) {
        charText = removeAccents(charText.toLowerCase(Locale.getDefault()));

        items.clear();
        selectedPosition = -1;

        if (charText.length() == 0)
            items.addAll(unfilteredItems);
        else
            for (int i = 0; i < unfilteredItems.size(); i++)
                if (unfilteredItems.get(i) instanceof StoryItem)
                    if (removeAccents(((StoryItem) unfilteredItems.get(i)).getTitle().toLowerCase(Locale.getDefault())).contains(charText))
                        items.add(unfilteredItems.get(i));

        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    // Nó sẽ trả về tổng số mục mà ta muốn hiển thị trên danh sách RecyclerView của chúng tôi
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Ở đây, chúng ta chuyển đổi loại mục đã cho, vào giá trị mà ta có thể dễ dàng theo dõi, cho mục đích tạo yếu tố.
    // Trong trường hợp này: 0 cho thanh trượt ảnh, 1 cho bài học và 2 cho tiêu đề nhóm.
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Integer)
            return 0;
        if (items.get(position) instanceof String)
            return 2;
        if (items.get(position) instanceof StoryItem)
            return 1;
        // Entries of any other type give -1, which onCreateViewHolder has no case for.
        return -1;
    }

    // 1. Đầu tiên, ta tạo view từ XML cần thiết và dựng ViewHolder tương ứng
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType matches none of the three cases.
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View slide = layoutInflater.inflate(R.layout.line_slide, parent, false);
                viewHolder = new SliderHolder(slide);
                break;
            case 1:
                View story = layoutInflater.inflate(R.layout.line_rview2, parent, false);
                viewHolder = new ItemHolder(story);

                break;
            case 2:
                View header = layoutInflater.inflate(R.layout.line_header, parent, false);
                viewHolder = new HeaderHolder(header);
                break;
        }
        return viewHolder;
    }

    // 2. Tiếp theo, ta gán giá trị cho mục Holder/RecyclerView
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding dispatches on the same type test as getItemViewType, so each cast below matches
        // the holder onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                SliderHolder slideHolder = (SliderHolder) holder;
                // The row is bound again each time it scrolls back into view, so the transformers
                // and the slides are cleared before they are added.
                transformers.clear();
                transformers.add(SliderLayout.Transformer.Fade);
                transformers.add(SliderLayout.Transformer.DepthPage);
                transformers.add(SliderLayout.Transformer.FlipPage);
                transformers.add(SliderLayout.Transformer.ZoomOutSlide);
                transformers.add(SliderLayout.Transformer.ZoomOut);
                transformers.add(SliderLayout.Transformer.Accordion);
                transformers.add(SliderLayout.Transformer.Background2Foreground);
                transformers.add(SliderLayout.Transformer.CubeIn);
                transformers.add(SliderLayout.Transformer.Default);
                transformers.add(SliderLayout.Transformer.FlipHorizontal);
                transformers.add(SliderLayout.Transformer.RotateDown);
                transformers.add(SliderLayout.Transformer.RotateUp);
                transformers.add(SliderLayout.Transformer.Stack);
                transformers.add(SliderLayout.Transformer.Tablet);
                transformers.add(SliderLayout.Transformer.ZoomIn);

                // Keyed by caption, so equal captions would collapse into one slide, and a HashMap
                // keeps no insertion order, so the five slides can come in any order.
                HashMap<String,Integer> url_maps = new HashMap<String, Integer>();

                url_maps.put(context.getString(R.string.tieude1),R.drawable.v1);
                url_maps.put(context.getString(R.string.tieude2),R.drawable.v2);
                url_maps.put(context.getString(R.string.tieude3),R.drawable.v3);
                url_maps.put(context.getString(R.string.tieude4),R.drawable.v4);
                url_maps.put(context.getString(R.string.tieude5),R.drawable.v5);


                slideHolder.slider.removeAllSliders();
                for(String name : url_maps.keySet()){
                    // Each caption becomes a TextSliderView showing that caption over its
                    // drawable, cropped to fill.
                    BaseSliderView textSliderView = new TextSliderView(context);
                    // Khởi tạo một trang trượt

                    textSliderView.description(name);
                    textSliderView.image(url_maps.get(name));
                    textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    //Thêm đối số
                    textSliderView.bundle(new Bundle());
                    // Each slide also carries its caption in its own bundle under "extra".
                    textSliderView.getBundle().putString("extra",name);

                    slideHolder.slider.addSlider( textSliderView);
                }
                // ZoomOut applies only until the timer's first tick replaces it.
                slideHolder.slider.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
                slideHolder.slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                slideHolder.slider.setCustomAnimation(new DescriptionAnimation());
                slideHolder.slider.setDuration(5000);
                // Every 4 s, for 90 s, this shuffles the transformers and applies the one at index
                // 1. That needs at least two entries, and the adds above guarantee this. onFinish
                // restarts the timer; a new bind cancels the one before, and closing the screen
                // cancels it.
                if (counter != null) counter.cancel();
                counter = new CountDownTimer(90000, 4000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        Collections.shuffle(transformers);
                        // Index 1 is whichever preset the shuffle moved second, so consecutive
                        // ticks can repeat a transformer.
                        slideHolder.slider.setPresetTransformer(transformers.get(1));
                    }

                    @Override
                    public void onFinish() {
                        // The same timer object restarts, so the field still refers to the running
                        // one and cancel can stop it.
                        this.start();
                    }
                };
                counter.start();
                break;
            case 1:
                ItemHolder itemHolder = (ItemHolder) holder;
                StoryItem story = (StoryItem) items.get(position);

                itemHolder.titleText.setText(story.getTitle());
                itemHolder.subtitleText.setText(story.getSubtitle());

                // The selected row gets "#beb1defa", an ARGB colour with alpha 0xbe, and every
                // other row is set back to white, so a recycled holder never keeps a stale
                // highlight.
                itemHolder.itemView.setBackgroundColor((selectedPosition == position) ? Color.parseColor("#beb1defa") : Color.WHITE);

                // The favourite icon is hidden on every lesson row.
                itemHolder.favoriteIcon.setVisibility(View.GONE);
                break;
            case 2:
                HeaderHolder header = (HeaderHolder) holder;
                // A header row shows its String entry's toString.
                header.headerText.setText(items.get(position).toString());
                break;
        }
    }
    // the screen lets go of the adapter when it closes, which ends the shuffling
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (counter != null) counter.cancel();
    }

    /**
     * 3. Bây giờ, chúng ta chỉ cần xác định các  Holder/RecyclerView
     */

    // ViewHolder đầu tiên là thanh trượt ảnh
    public class SliderHolder extends RecyclerView.ViewHolder {
        SliderLayout slider;

        SliderHolder(View convertView) {
            super(convertView);

            slider = convertView.findViewById(R.id.slider);
        }
    }


    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        HeaderHolder(View convertView) {
            super(convertView);
            headerText = convertView.findViewById(R.id.header_id);
        }
    }

    /**
     * The click listener is set once per holder and reads the position on each click, so it
     * follows the holder across rebinds.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;
        ImageView favoriteIcon;

        ItemHolder(View convertView) {
            super(convertView);

            titleText = convertView.findViewById(R.id.tieude);
            favoriteIcon = convertView.findViewById(R.id.love);
            subtitleText = convertView.findViewById(R.id.tieudeviet);


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() gives the holder's current adapter position. -1 means
                    // the holder is no longer bound, so the click is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;

                    // The old highlighted row is repainted first, then selectedPosition moves and
                    // the new row is repainted, so onBindViewHolder turns one white and tints the
                    // other.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    notifyItemChanged(selectedPosition);

                    position = getAdapterPosition();
                    StoryItem currentItem = (StoryItem) items.get(position);

                    // Extras carry the story's title, subtitle, content and getImage value under
                    // the four keys shown.
                    Intent i = new Intent(context, ActivityNoiDungTruyen.class);
                    i.putExtra("tieudeanh", currentItem.getTitle());
                    i.putExtra("tieudeviet", currentItem.getSubtitle());
                    i.putExtra("noidunganh", currentItem.getContent());
                    i.putExtra("noidungviet", currentItem.getImage());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity, which Android otherwise refuses.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }
    }

    /**
     * Lowercase precomposed Vietnamese vowels grouped by the base letter removeAccents maps them
     * to; uppercase forms are not listed because the text is lowercased first.
     */
    private char[] aVowels = { 'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ' };
    private char[] eVowels = { 'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ' };
    private char[] iVowels = { 'ì', 'í', 'ị', 'ỉ', 'ĩ' };
    private char[] oVowels = { 'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ' };
    private char[] uVowels = { 'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ' };
    private char[] yVowels = { 'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ' };
    /**
     * The single d-with-stroke letter, mapped to plain d.
     */
    private char[] dWithStroke = { 'đ' };
}
