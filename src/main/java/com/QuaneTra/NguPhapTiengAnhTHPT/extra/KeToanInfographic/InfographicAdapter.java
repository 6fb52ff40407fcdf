/*
 * RecyclerView adapter over a mixed list of Integer rows (a slide image), String rows (headers)
 * and InfographicItem rows (entries), with the view type chosen by each object's runtime class.
 * filter does an accent-insensitive title search by rebuilding displayItems from allItems, the
 * copy taken at construction. Tapping an entry moves the highlight, works out the entry's pager
 * index, and starts AcitvityViewPager once AdManager's interstitial reports it has closed.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.extra.KeToanInfographic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.flaviofaria.kenburnsview.KenBurnsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class InfographicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //////////////////////////////////////////////////////////////////////////////////////////////////

    private ArrayList<Integer> drawableIds = new ArrayList<Integer>();

    /**
     * -1 means no row is highlighted. filter resets it because row positions change after a
     * search.
     */
    private int selectedPosition = -1;

    private Context context;

    private char[]
            aAccents = new char[]{'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ', 'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ'},
            eAccents = new char[]{'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é', 'ẹ', 'ẻ', 'ẽ'},
            iAccents = new char[]{'ì', 'í', 'ị', 'ỉ', 'ĩ'},
            oAccents = new char[]{'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố', 'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ'},
            uAccents = new char[]{'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ', 'ự', 'ử', 'ữ'},
            yAccents = new char[]{'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ'},
            dAccents = new char[]{'đ'};


    // List chứa các thứ bao gồm: Integer(ảnh slide) | String(tiêu đề nhóm) | InfographicItem(mục)
    private List<Object>
            displayItems,  // Để chứa những thứ sẽ adapter output
            allItems;      // là list gốc chứa tất cả

    /**
     * displayItems is the caller's list itself, so filter's clear and add change that list too.
     * allItems is a snapshot, so later changes to the caller's list do not reach the search.
     */
    public InfographicAdapter(Context context, List<Object> infographicItemList) {
        this.displayItems = infographicItemList;
        this.context = context;

        allItems = new ArrayList<>();
        allItems.addAll(displayItems);

        // The eight slide drawables that the image row picks from.
        drawableIds.add(R.drawable.v1);
        drawableIds.add(R.drawable.v2);
        drawableIds.add(R.drawable.v3);
        drawableIds.add(R.drawable.v4);
        drawableIds.add(R.drawable.v5);
        drawableIds.add(R.drawable.v6);
        drawableIds.add(R.drawable.v7);
        drawableIds.add(R.drawable.v8);


    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private String unAccent(String s) {
        // Lowercasing comes first because the accent tables hold lowercase letters only.
        s = s.toLowerCase();

        // When an accented letter is met, String.replace swaps every copy of it in the string. For
        // example, "Hàm Đếm" becomes "hàm đếm", then "ham dem".
        for (int i = 0; i < s.length(); i++) {
            char currentChar = s.charAt(i);

            for (char a : aAccents)
                if (a == currentChar) {
                    s = s.replace(currentChar, 'a');
                }

            for (char a : dAccents)
                if (a == currentChar) {
                    s = s.replace(currentChar, 'd');
                }

            for (char a : eAccents)
                if (a == currentChar) {
                    s = s.replace(currentChar, 'e');
                }


            for (char a : iAccents)
                if (a == currentChar) {
                    s = s.replace(currentChar, 'i');
                }

            for (char a : oAccents)
                if (a == currentChar) {
                    s = s.replace(currentChar, 'o');
                }


            for (char a : uAccents)
                if (a == currentChar) {
                    s = s.replace(currentChar, 'u');
                }

            for (char a : yAccents)
                if (a == currentChar) {
                    s = s.replace(currentChar, 'y');
                }

        }

        return s;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // SEARCH NONE-SIGN
    public void filter(String query) {
        // The query goes through the same lowercasing and accent stripping as the titles, so "dem"
        // matches a title containing "Đếm".
        query = unAccent(query.toLowerCase(Locale.getDefault()));
        // This clears the caller's list as well, since displayItems is that list.
        displayItems.clear();
        selectedPosition = -1;

        // An empty query restores every row, slide and headers included. Any other query keeps
        // only matching InfographicItem rows, so the slide and headers drop out.
        if (query.length() == 0)
            displayItems.addAll(allItems);
        else {

            for (int i = 0; i < allItems.size(); i++)
                if (allItems.get(i) instanceof InfographicItem) {

                    String title = unAccent(((InfographicItem) allItems.get(i)).getTitle()).toLowerCase(Locale.getDefault()); // title

                    // A plain substring test, so a match can fall anywhere in the title.
                    if (title.contains(query)) {
                        displayItems.add(allItems.get(i));
                    }

                }

        }


        // adapter notify
        notifyDataSetChanged();
    }
//////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the slide, 2 a header and 1 an entry. Any other object gets -1, for which
        // onCreateViewHolder builds no holder.
        if (displayItems.get(position) instanceof Integer) {
            return 0;
        }
        if (displayItems.get(position) instanceof String) {
            return 2;
        }
        if (displayItems.get(position) instanceof InfographicItem) {
            return 1;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case 0: { // image holder

                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                // Shuffling reorders drawableIds in place, so taking index 1 shows a randomly
                // chosen slide each time the row is bound.
                Collections.shuffle(drawableIds);
                imageViewHolder.image.setImageResource(drawableIds.get(1));

            }
            break;

            case 1: {// item  holder

                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

                InfographicItem infographicItem = (InfographicItem) displayItems.get(position);

                // The title is shown with its accents. The row equal to selectedPosition gets a
                // translucent dark background and all others white, so rebinding after
                // notifyItemChanged moves the highlight.
                itemViewHolder.title.setText(infographicItem.getTitle());

                // change background
                itemViewHolder.itemView.setBackgroundColor(selectedPosition == position //
                        ? Color.parseColor("#32000000") : Color.WHITE); // check selected itemviewholder

            }
            break;

            case 2: {  // heade holder

                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

                // Header rows hold String objects, so toString gives the header text itself.
                headerViewHolder.headerText.setText(displayItems.get(position).toString());
            }
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0, 1 or 2.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {

            case 0: { // image holder
                // inflate cái đầu
                View slideView = inflater.inflate(R.layout.dongslide, parent, false);
                viewHolder = new ImageViewHolder(slideView);
            }
            break;

            case 1: { // view item holder

                View v = inflater.inflate(R.layout.itemreview, parent, false);
                viewHolder = new ItemViewHolder(v);

            }
            break;

            case 2: { // view heade holder

                View header = inflater.inflate(R.layout.line_header, parent, false);
                viewHolder = new HeaderViewHolder(header);
            }
            break;
        }

        return viewHolder;
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ItemViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tieude);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // NO_POSITION means the holder is no longer bound to a row, so the click
                    // is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;

                    // notify data đổi màu
                    InfographicAdapter.this.notifyItemChanged(selectedPosition);         // cũ
                    // The old row is refreshed before selectedPosition moves, so it loses its
                    // highlight; the refresh of the new row then shows it.
                    selectedPosition = getAdapterPosition();
                    InfographicAdapter.this.notifyItemChanged(selectedPosition);          // mới
                    // The pager index is the tapped entry's place in the full list, less the two
                    // rows (slide image, header) before the first entry, so it holds after a search.
                    int cairecyclertruoc = 2;
                    // For example, with allItems [slide, header, A, B, C] and a search showing
                    // only C at adapter position 0, indexOf gives 4, so the pager index is 2.
                    // Tapping A in the full list gives 0.
                    final int position = allItems.indexOf(displayItems.get(getAdapterPosition())) - cairecyclertruoc;

                    final Intent intent = new Intent(context, AcitvityViewPager.class);
                    intent.putExtra("position", position);
                    // The flag allows starting the activity from a context that may not be an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    AdManager adManager = AdManager.getInstance();
                    // The cast requires the context passed to the constructor to be an Activity,
                    // or this throws ClassCastException.
                    adManager.showInterstitial((Activity) context, new AdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {

                            // The viewer starts only when AdManager invokes onAdClosed.
                            context.startActivity(intent);
                        }
                    });

                }
            });
        }
    }

    // image slide holder
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        KenBurnsView image;

        ImageViewHolder(View view) {
            super(view);

            // The slide layout must contain a KenBurnsView with this id, since the field has that
            // type.
            image = view.findViewById(R.id.image);

        }
    }

    // HeaderViewHolder
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        HeaderViewHolder(View HeaderView) {
            super(HeaderView);

            // The header layout must contain a TextView with this id.
            headerText = HeaderView.findViewById(R.id.header_id);

        }
    }
}
