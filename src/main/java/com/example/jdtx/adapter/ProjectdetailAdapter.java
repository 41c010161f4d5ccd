/*
 * Lists ProjectdetailsBean entries in the item_projectdetail layout, showing each entry's title,
 * name and time.
 */
package com.example.jdtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.jdtx.R;
import com.example.jdtx.bean.ProjectdetailsBean;

import java.util.List;

public class ProjectdetailAdapter extends ArrayAdapter<ProjectdetailsBean> {

    public ProjectdetailAdapter(Context context, List<ProjectdetailsBean> list) {
        super(context, R.layout.item_projectdetail, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates item_projectdetail or reuses convertView, and first fills tv_title
        // with toString().
        View view = super.getView(position, convertView, parent);
        // All three text views are overwritten on every call, so recycled rows always show the
        // current item; a null value shows as empty text.
        ProjectdetailsBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getTime());
        return view;
    }
}
