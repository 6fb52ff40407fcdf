/*
 * Drives a RecyclerView whose entries have mixed types: an Integer entry is shown as an image
 * slider, a String as a section header and a StoryItem as a lesson row. The Java type of each
 * entry decides its view-type code in getItemViewType, and that code picks the layout in
 * onCreateViewHolder and the filling in onBindViewHolder. A tap on a lesson row moves the
 * highlight kept in selectedPosition and opens ActivityNoiDungTruyen with the story's fields.
 * filter() rebuilds the displayed list from the constructor's snapshot, keeping stories whose
 * subtitle contains the query once case and Vietnamese accents are folded away. Binding the slider
 * row starts a self-restarting timer that swaps the slide transition, which a later bind or
 * onDetachedFromRecyclerView cancels.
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
import com.daimajia.slider.library.SliderLayout.PresetIndicators;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * View type 0 is the slider, 1 a lesson and 2 a header; the three overridden methods below depend
 * on these codes matching.
 */
public class LessonAdapterAlt
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // preset transformers the slider switches between
    private ArrayList<Transformer> transitions = new ArrayList<>();
    // the timer that shuffles them; a new bind of the slider row replaces it
    private CountDownTimer transitionTimer;

    /**
     * -1 means no row is highlighted; it holds an adapter position, so filter() clears it when it
     * rebuilds the list.
     */
    private int selectedPosition = -1;

    /**
     * Needed for inflating layouts, reading the slide titles and launching the lesson screen.
     */
    private Context context;
    /**
     * The caller's own list object, which filter() clears and refills in place, so the caller sees
     * those changes.
     */
    private List<Object> items;
    /**
     * Taken once at construction; entries added to the caller's list afterwards are lost the next
     * time filter() rebuilds items.
     */
    private List<Object> allItems; //make a copy of the list

    /**
     * Lesson row holder; it is made only for view type 1, so every entry behind it is a StoryItem.
     */
    public class LessonHolder
            extends RecyclerView.ViewHolder {
        TextView title;
        ImageView loveIcon;
        TextView title_viet;

        /**
         * Views are found once here and reused whenever the holder is rebound to another story.
         */
        LessonHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tieude);
            loveIcon = itemView.findViewById(R.id.love);
            title_viet = itemView.findViewById(R.id.tieudeviet);

            itemView.setOnClickListener(new View.OnClickListener() {
                // The adapter position is fetched when the click happens, since a recycled or
                // filtered row may now show a different entry than it did at bind time.
                @Override
                public void onClick(View v) {
                    // ignore clicks while the holder has no adapter position
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;

                    // clear the previous selection, if any
                    LessonAdapterAlt.this.notifyItemChanged(selectedPosition);
                    // set the private "selectedPosition" to the newly updated
                    // position
                    selectedPosition = getAdapterPosition();
                    // redraw the newly selected row with the highlight color
                    LessonAdapterAlt.this.notifyItemChanged(selectedPosition);

                    // grab the clicked item from the adapter
                    final int position = getAdapterPosition();
                    // Taken from the filtered list so it is the story currently on screen at that
                    // row.
                    StoryItem story = (StoryItem) items.get(position);

                    // Start an Intent to launch ActivityNoiDungTruyen
                    Intent intent = new Intent(context, ActivityNoiDungTruyen.class);
                    // ActivityNoiDungTruyen reads these four keys; note that noidungviet is filled
                    // from getImage().
                    intent.putExtra("tieudeanh", story.getTitle());
                    intent.putExtra("tieudeviet", story.getSubtitle());
                    intent.putExtra("noidunganh", story.getContent());
                    intent.putExtra("noidungviet", story.getImage());

                    // Lets startActivity work when context is not an Activity, which otherwise
                    // requires a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the SliderLayout that the slider row fills with slides and drives with the transition
     * timer.
     */
    public class SliderHolder
            extends RecyclerView.ViewHolder {
        SliderLayout slider;

        SliderHolder(View itemView) {
            super(itemView);
            slider = itemView.findViewById(R.id.slider);
        }
    }

    /**
     * Holds the text view for a header row built from a String entry.
     */
    public class HeaderHolder
            extends RecyclerView.ViewHolder {
        TextView headerText;

        HeaderHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.header_id);
        }
    }

    /**
     * The snapshot holds the same entry objects as the caller's list, so edits inside a StoryItem
     * show up in both.
     */
    public LessonAdapterAlt(Context cont, List<Object> lessonsList) {
        this.items = lessonsList;
        this.context = cont;
        allItems = new ArrayList<>();
        allItems.addAll(lessonsList);
    }


    // Vietnamese accented letters, grouped by the plain letter they are replaced with

    private char[] accentsA = { 'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ' };
    /**
     * The groups have no letter in common, so each character is matched by at most one group.
     */
    private char[] accentsE = { 'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ' };
    private char[] accentsI = { 'ì', 'í', 'ị', 'ỉ', 'ĩ' };
    private char[] accentsO = { 'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ'};
    private char[] accentsU = { 'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ'};
    private char[] accentsY = { 'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ'};
    private char[] accentsD = { 'đ' };

    // lower-cases the text and strips Vietnamese diacritics so searches ignore accents
    private String removeAccents(final String input) {
        // Folding to lower case first lets the lower-case tables also cover capital accented
        // letters.
        String text = input.toLowerCase();
        // replace() changes every copy of c across the string without changing its length, so the
        // index stays valid and copies further on are already plain.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char a : accentsA) {
                if (a == c){
                    // Example: "Ngữ Pháp" becomes "ngữ pháp" and then "ngu phap" as ữ folds to u
                    // and á to a.
                    text = text.replace(c, 'a');
                }
            }

            // đ folds to d, so a query typed without it still matches.
            for (char d : accentsD) {
                if (d == c){ text = text.replace(c, 'd');}
            }
            for (char e : accentsE) {
                if (e == c){text = text.replace(c, 'e');}
            }
            for (char i2 : accentsI) {
                if (i2 == c){text = text.replace(c, 'i');}
            }
            for (char o : accentsO) {
                if (o == c){text = text.replace(c, 'o');}
            }
            for (char u : accentsU) {
                if (u == c){text = text.replace(c, 'u');}
            }
            for (char y : accentsY) {
                if (y == c){text = text.replace(c, 'y');}
            }
        }
        return text;
    }

    //all search functionality goes here
    public void filter(String strSearch) {
        // The query and each subtitle are folded the same way, so "Đề" and "de" both match a
        // subtitle holding "đề". Neither the query nor a subtitle may be null.
        strSearch = removeAccents(strSearch.toLowerCase(Locale.getDefault()));
        // Together with the cleared highlight, this avoids a stale position pointing at another
        // row or beyond the end of the new list.
        items.clear();
        selectedPosition = -1;
        // An empty query restores the full snapshot, slider and headers too; any other query keeps
        // only matching StoryItems, so the slider and headers are hidden during a search.
        if (strSearch.length() == 0) {
            items.addAll(allItems);
        } else {
            // Walks the snapshot in order, so matches keep their original relative order.
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i) instanceof StoryItem) {
                    StoryItem story = (StoryItem) allItems.get(i);
                    // The match is a substring test on the subtitle only; titles are never
                    // searched.
                    if (removeAccents(story.getSubtitle().toLowerCase(Locale.getDefault())).contains(strSearch)) {
                        items.add(allItems.get(i));
                    }
                }
            }
        }
        // Every row is rebound, and rebinding the slider row cancels and replaces its timer.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: [0, "Unit 2", story] yields 0, 2 and 1; any other type yields -1, which neither
     * switch below handles.
     */
    @Override
    public int getItemViewType(int position) {
        // The instanceof order only matters for readability, since an entry can be only one of
        // Integer, String and StoryItem.
        if (items.get(position) instanceof Integer)
            return 0;

        else if (items.get(position) instanceof String)
            return 2;

        else if (items.get(position) instanceof StoryItem)
            return 1;

        else
            return -1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each case casts the holder that onCreateViewHolder made for the same code.
        switch (getItemViewType(position)) {
            case 0:
                final SliderHolder sliderHolder = ((SliderHolder)holder);

                // The row is bound again after a search or a scroll, so the transformers and the
                // slides are cleared before they are added.
                transitions.clear();
                transitions.add(Transformer.Fade);
                transitions.add(Transformer.DepthPage);
                transitions.add(Transformer.FlipPage);
                transitions.add(Transformer.ZoomOutSlide);
                transitions.add(Transformer.ZoomOut);
                transitions.add(Transformer.Accordion);
                transitions.add(Transformer.Background2Foreground);
                transitions.add(Transformer.CubeIn);
                transitions.add(Transformer.Default);
                transitions.add(Transformer.FlipHorizontal);
                transitions.add(Transformer.RotateDown);
                transitions.add(Transformer.RotateUp);
                transitions.add(Transformer.Stack);
                transitions.add(Transformer.Tablet);
                transitions.add(Transformer.ZoomIn);

                // HashMap order decides the slide order, not the put order, and duplicate titles
                // would merge into one slide.
                HashMap<String,Integer> file_maps = new HashMap<String, Integer>();
                file_maps.put(context.getString(R.string.tieude1),R.drawable.v1);
                file_maps.put(context.getString(R.string.tieude2),R.drawable.v2);
                file_maps.put(context.getString(R.string.tieude3),R.drawable.v3);
                file_maps.put(context.getString(R.string.tieude4),R.drawable.v4);
                file_maps.put(context.getString(R.string.tieude5),R.drawable.v5);

                sliderHolder.slider.removeAllSliders();
                // One text slide per title, showing the title as its description over the matching
                // drawable.
                for(String name : file_maps.keySet()){
                    BaseSliderView textSliderView = new TextSliderView(context);
                    // set up one slide with its title and image
                    textSliderView
                            .description(name)
                            .image(file_maps.get(name))
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    // store the title as an extra of the slide
                    textSliderView.bundle(new Bundle());
                    // Keeps the slide's title in its bundle under "extra".
                    textSliderView.getBundle().putString("extra",name);

                    sliderHolder.slider.addSlider(textSliderView);
                }

                // ZoomOut holds only until the first timer tick picks a random transformer.
                sliderHolder.slider.setPresetTransformer(Transformer.ZoomOut);
                sliderHolder.slider.setPresetIndicator(PresetIndicators.Center_Bottom);
                sliderHolder.slider.setCustomAnimation(new DescriptionAnimation());
                // Slides advance every 5000 ms, while the transformer changes every 4000 ms.
                sliderHolder.slider.setDuration(5000);

                // randomize the next transition style
                if (transitionTimer != null) transitionTimer.cancel();
                // A 90000 ms countdown ticking every 4000 ms that restarts itself in onFinish, so
                // it runs until cancel() is called.
                transitionTimer = new CountDownTimer(90000, 4000) {
                    public void onTick(long millisUntilFinished) {
                        // The shared list is shuffled in place and index 1 is used, so each tick
                        // applies a random one of the 15 presets; this needs two or more entries.
                        Collections.shuffle(transitions);
                        sliderHolder.slider.setPresetTransformer(transitions.get(1));
                    }
                    public void onFinish() {
                        start();
                    }
                }.start();

                break;

            // Lesson row: both titles plus the highlight for the selected position.
            case 1:
                LessonHolder lessonHolder = (LessonHolder) holder;
                StoryItem story = (StoryItem) items.get(position);

                lessonHolder.title.setText(story.getTitle());
                lessonHolder.title_viet.setText(story.getSubtitle());

                // The color is set on every bind, both selected and not, so recycled holders don't
                // carry over an old highlight.
                lessonHolder.itemView.setBackgroundColor(
                        (selectedPosition == position ? Color.parseColor("#beb1defa") : Color.WHITE));

                // The love icon is hidden on every lesson row.
                lessonHolder.loveIcon.setVisibility(View.GONE);
                break;

            case 2:
                HeaderHolder headerHolder = (HeaderHolder) holder;

                // A header shows the String entry's own text.
                headerHolder.headerText.setText(items.get(position).toString());
                break;
        }
    }

    // the screen lets go of the adapter when it closes, which ends the shuffling
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Stops the otherwise endless restart cycle of the slider timer once the adapter leaves
        // the RecyclerView.
        if (transitionTimer != null) transitionTimer.cancel();
    }

    /**
     * Only codes 0, 1 and 2 get a holder; other codes return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Example: code 0 inflates line_slide and wraps it in a SliderHolder, whose slider is
        // filled later in onBindViewHolder.
        switch (viewType) {
            case 0:
                View slide = inflater.inflate(R.layout.line_slide, parent, false);
                holder = new SliderHolder(slide);
                break;

            case 1:
                View lesson = inflater.inflate(R.layout.line_rview2, parent, false);
                holder = new LessonHolder(lesson);
                break;

            case 2:
                View header = inflater.inflate(R.layout.line_header, parent, false);
                holder = new HeaderHolder(header);
                break;
        }
        return holder;
    }
}
