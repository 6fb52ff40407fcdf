/*
 * Feeds a RecyclerView from one mixed list in which an Integer stands for a picture slider row, a
 * String for a section header and a LessonItem for a lesson row. getItemViewType maps each entry's
 * class to a code that onCreateViewHolder and onBindViewHolder both switch on, so the three
 * methods must agree on 0, 1 and 2. filterItems narrows the caller's list to lessons whose
 * accent-folded title contains the accent-folded query, and refills it from the constructor's
 * snapshot when the query is empty. Tapping a lesson tints that row and opens a screen that is
 * handed the lesson's content text.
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
import com.QuaneTra.NguPhapTiengAnhTHPT.data.LessonItem;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Pool of 15 transformers refilled on each slider bind; the timer shuffles it and reads index
     * 1, so it must hold at least two entries.
     */
    private ArrayList<SliderLayout.Transformer> presetTransitions = new ArrayList<>();

    /**
     * The caller's list itself, not a copy: filterItems clears and refills it, so the caller sees
     * the filtered contents too.
     */
    private List<Object> items;
    private Context context;
    /**
     * Adapter position of the last tapped lesson row, or -1 for none; only that row is bound with
     * the tinted background.
     */
    private int selectedPosition = -1;
    // shuffles the slider's transitions; a new bind of the slider row replaces it
    private CountDownTimer transitionTimer;

    /**
     * Snapshot taken once in the constructor; entries added to the caller's list afterwards are
     * not in it and vanish on the next filterItems call.
     */
    private List<Object> allItems;
    // hỗ trợ trong tìm kiếm
    private char[] aAccentChars = {'à','á','ạ','ả','ã','â','ầ','ấ','ậ','ẩ','ẫ','ă','ằ','ắ','ặ','ẳ','ẵ'};
    /**
     * Each table lists lowercase Vietnamese letters that fold to one base letter; only lowercase
     * is needed because removeAccents lowercases first.
     */
    private char[] eAccentChars = {'ê','ề','ế','ệ','ể','ễ','è','é','ẹ','ẻ','ẽ'};
    private char[] iAccentChars = {'ì','í','ị','ỉ','ĩ'};
    private char[] oAccentChars = {'ò','ó','ọ','ỏ','õ','ô','ồ','ố','ộ','ổ','ỗ','ơ','ờ','ớ','ợ','ở','ỡ'};
    private char[] uAccentChars = {'ù','ú','ụ','ủ','ũ','ư','ừ','ứ','ự','ử','ữ'};
    private char[] yAccentChars = {'ỳ','ý','ỵ','ỷ','ỹ'};
    private char[] dStrokeChars = {'đ'};

    public ContentAdapter(android.content.Context context, List<Object> items) {
        this.items = items;
        this.context = context;
        // Copied before any filtering so an empty query can bring back every row, slider and
        // headers included.
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    // hỗ trợ trong tìm kiếm
    private String removeAccents(String s){
        // Lowercasing first lets the tables cover capitals too, e.g. "Đ" becomes "đ" and then "d".
        s = s.toLowerCase();
        // For each index the character there is checked against every table and, on a match, all
        // its copies in the string are replaced; String.replace keeps the length, so idx stays in
        // range. Example: "thì đơn" folds to "thi don".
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

        // Characters found in no table, such as plain ASCII, pass through unchanged.
        return s;
    }

    // hỗ trợ trong tìm kiếm
    public void filterItems(String text)
    {
        // The query is folded the same way as each title, so "Thi" and "thì" both match a title
        // containing "Thì".
        text = removeAccents(text.toLowerCase(Locale.getDefault()));
        // The caller's list is emptied here, which is why allItems, not items, is the source for
        // the refill below.
        items.clear();
        selectedPosition = -1;

        String s = text;

        // An empty query restores every original entry in its original order.
        if (s.length() == 0) {
            items.addAll(allItems);
        }
        else
        {
            // A non-empty query keeps only LessonItem entries, in snapshot order, so the slider
            // and headers disappear while searching; e.g. "don" keeps "Thì hiện tại đơn" because
            // its folded form "thi hien tai don" contains it.
            for (int i=0;i<allItems.size();i++)
            {
                if (allItems.get(i) instanceof LessonItem)
                {
                    String foldedTitle = removeAccents(((LessonItem)allItems.get(i)).getTitle().toLowerCase(Locale.getDefault()));

                    if (foldedTitle.contains(s))
                    {
                        items.add(allItems.get(i));
                    }
                }
            }
        }
        // A full refresh, since any number of rows may have been added or removed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Codes are 0 for the slider (Integer), 1 for a lesson (LessonItem) and 2 for a header
     * (String); a new kind of entry needs a case here, in onCreateViewHolder and in
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Integer)
            return 0;

        if (items.get(position) instanceof String)
            return 2;

        if (items.get(position) instanceof LessonItem)
            return  1;

        return -1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class was chosen in onCreateViewHolder from this same code, so each cast
        // below matches the row's entry.
        switch (getItemViewType(position)) {
            case 2:
                ContentHeaderHolder contentHeaderHolder =
                        (ContentHeaderHolder) holder;
                // Header text is the String entry itself.
                contentHeaderHolder.titleView.setText(items.get(position).toString());
                break;

            case 1:
                ContentItemHolder contentItemHolder =
                        (ContentItemHolder) holder;

                LessonItem item = (LessonItem) items.get(position);

                contentItemHolder.titleView.setText(item.getTitle());
                // Only the clicked row is tinted; selectedPosition is an adapter position, so
                // filtering resets it.
                contentItemHolder.itemView.setBackgroundColor(selectedPosition == position ? Color.parseColor("#beb1defa") : Color.WHITE);

                // The love icon is hidden on every lesson row.
                contentItemHolder.loveIcon.setVisibility(View.GONE);

                break;

            case 0:
                final ContentSliderHolder contentSliderHolder =
                        (ContentSliderHolder) holder;

                // The slider row is bound again after a search or a scroll, so the transformers and
                // the slides are cleared before they are added.
                presetTransitions.clear();
                presetTransitions.add(SliderLayout.Transformer.Fade);
                presetTransitions.add(SliderLayout.Transformer.DepthPage);
                presetTransitions.add(SliderLayout.Transformer.FlipPage);
                presetTransitions.add(SliderLayout.Transformer.ZoomOutSlide);
                presetTransitions.add(SliderLayout.Transformer.ZoomOut);
                presetTransitions.add(SliderLayout.Transformer.Accordion);
                presetTransitions.add(SliderLayout.Transformer.Background2Foreground);
                presetTransitions.add(SliderLayout.Transformer.CubeIn);
                presetTransitions.add(SliderLayout.Transformer.Default);
                presetTransitions.add(SliderLayout.Transformer.FlipHorizontal);
                presetTransitions.add(SliderLayout.Transformer.RotateDown);
                presetTransitions.add(SliderLayout.Transformer.RotateUp);
                presetTransitions.add(SliderLayout.Transformer.Stack);
                presetTransitions.add(SliderLayout.Transformer.Tablet);
                presetTransitions.add(SliderLayout.Transformer.ZoomIn);

                // Keys are slide titles from string resources and values are drawable ids; a
                // HashMap keeps no insertion order, so slides appear in hash order, and two equal
                // titles would collapse into one slide.
                HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
                file_maps.put(context.getString(R.string.tieude1), R.drawable.v1);
                file_maps.put(context.getString(R.string.tieude2), R.drawable.v2);
                file_maps.put(context.getString(R.string.tieude3), R.drawable.v3);
                file_maps.put(context.getString(R.string.tieude4), R.drawable.v4);
                file_maps.put(context.getString(R.string.tieude5), R.drawable.v5);

                contentSliderHolder.slider.removeAllSliders();
                for (String name : file_maps.keySet()) {
                    BaseSliderView sliderView = new TextSliderView(context);
                    // one slide for each title
                    sliderView
                            .description(name)
                            .image(file_maps.get(name))
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    // Each slide carries its own title under "extra" in a fresh Bundle, readable
                    // later through getBundle().
                    sliderView.bundle(new Bundle());
                    sliderView.getBundle().putString("extra", name);

                    contentSliderHolder.slider.addSlider(sliderView);
                }

                // ZoomOut stays the transition only until the timer's first tick replaces it;
                // slides use a 5_000 ms duration.
                contentSliderHolder.slider.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
                contentSliderHolder.slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                contentSliderHolder.slider.setCustomAnimation(new DescriptionAnimation());
                contentSliderHolder.slider.setDuration(5_000);

                // Every 4 s the list is shuffled and the entry at index 1 becomes the transition,
                // giving a random effect per tick; onFinish restarts the timer, a rebind cancels
                // the one before, and closing the screen cancels it.
                if (transitionTimer != null) transitionTimer.cancel();
                // One cycle of 90_000 ms with 4_000 ms intervals gives roughly 22 ticks, each
                // picking a new transition.
                transitionTimer = new CountDownTimer(90_000, 4_000) {
                    public void onTick(long millisUntilFinished) {
                        Collections.shuffle(presetTransitions);
                        // The anonymous timer keeps a reference to this holder, so its ticks drive
                        // this holder's slider.
                        contentSliderHolder.slider.setPresetTransformer(presetTransitions.get(1));
                    }

                    public void onFinish() {
                        start();
                    }
                }.start();
        }

    }

    // the screen lets go of the adapter when it closes, which ends the shuffling
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (transitionTimer != null) transitionTimer.cancel();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        LayoutInflater inflater = LayoutInflater.from(context);

        // Each code inflates its own layout with attachToRoot false, so layout params come from
        // the parent while RecyclerView attaches the view itself.
        switch (viewType) {
            case 2:
                view = inflater.inflate(R.layout.line_header, parent, false);
                return new ContentHeaderHolder(view);
            case 1:
                view = inflater.inflate(R.layout.line_rview, parent, false);
                return new ContentItemHolder(view);
            case 0:
                view = inflater.inflate(R.layout.line_slide, parent, false);
                return new ContentSliderHolder(view);

        }
        return null;
    }

    /**
     * Looks up the header TextView once so binding only has to set text.
     */
    public class ContentHeaderHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ContentHeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.header_id);
        }
    }


    public class ContentSliderHolder extends RecyclerView.ViewHolder {
        SliderLayout slider;

        ContentSliderHolder(View itemView) {
            super(itemView);
            slider = itemView.findViewById(R.id.slider);
        }
    }


    public class ContentItemHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView loveIcon;

        ContentItemHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tieude);
            loveIcon = itemView.findViewById(R.id.love);

            // Set once per holder; the position is read at tap time because the holder is reused
            // for other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    // NO_POSITION comes back while the row is being removed or adapter changes are
                    // pending, and the tap is ignored then.
                    if (position == RecyclerView.NO_POSITION)
                        return;

                    // Rebinding the previous row clears its tint before the newly tapped row is
                    // rebound tinted.
                    notifyItemChanged(selectedPosition);

                    selectedPosition = getAdapterPosition();

                    notifyItemChanged(selectedPosition);

                    position = getAdapterPosition();

                    // Only lesson rows carry this listener, so the cast holds.
                    LessonItem lesson = (LessonItem) items.get(position);
                    Intent i = new Intent(context, ActivityNoiDungKinhNghiemTA.class);

                    i.putExtra("noidung", lesson.getContent());

                    // NEW_TASK lets startActivity run from a context that is not an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(i);
                }
            });
        }
    }
}
