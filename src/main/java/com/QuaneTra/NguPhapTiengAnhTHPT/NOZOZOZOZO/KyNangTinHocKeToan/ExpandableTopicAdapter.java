/*
 * Backs the two-level topic list. Group rows show the headings from groupTitles, and child rows
 * show strings found by looking up the heading in childrenByGroup, then indexing that list. Every
 * row view is inflated anew from its layout, and ids are plain positions.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.KyNangTinHocKeToan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableTopicAdapter extends BaseExpandableListAdapter {

    private Context context;

    private ArrayList<String> groupTitles;
    private HashMap<String, ArrayList<String>> childrenByGroup;

    /**
     * Keeps the caller's collections themselves, so the activity that fills them and this adapter
     * read the same data.
     */
    public ExpandableTopicAdapter(Context context, ArrayList<String> groupTitles, HashMap<String, ArrayList<String>> childrenByGroup) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A heading with no map entry makes this lookup throw NullPointerException, and the same
        // holds for getChildView and getChildrenCount.
        return childrenByGroup.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // convertView is not reused; a fresh row is inflated on every call.
        View v = inflater.inflate(R.layout.dongchild, parent, false);

        //lay title
        String titlename = childrenByGroup.get(groupTitles.get(groupPosition)).get(childPosition);


        TextView tenchild = v.findViewById(R.id.tenchild);

        // Adds the "HÀM " prefix only for display; the stored string stays unprefixed, which is
        // what the click handler sends on.
        tenchild.setText("HÀM " + titlename);

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the same heading lookup, so counts and getChildView always
        // agree.
        return childrenByGroup.get(groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.donggroup, parent, false);

        // group title
        String title = groupTitles.get(groupPosition);

        TextView tengroup = v.findViewById(R.id.tengroup);
        tengroup.setText(title);

        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Must return true, or ExpandableListView would not deliver child taps to the activity's
        // OnChildClickListener.
        return true;
    }
}
