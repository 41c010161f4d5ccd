/*
 * Lists RenwuBean entries in the item_renwu layout, with the name and time on each row.
 */
package com.example.jdtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.jdtx.R;
import com.example.jdtx.bean.RenwuBean;

import java.util.List;

public class RenwuAdapter extends ArrayAdapter<RenwuBean> {

    public RenwuAdapter(Context context, List<RenwuBean> list) {
        super(context, R.layout.item_renwu, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates item_renwu or reuses convertView, and fills tv_title with
        // toString(), which is replaced next.
        View view = super.getView(position, convertView, parent);
        // Only the name and time are shown; the id and type of the bean are not used here.
        RenwuBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getTime());
        return view;
    }
}
