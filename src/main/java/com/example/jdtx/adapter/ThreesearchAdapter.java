/*
 * Lists locally saved ThreebendiBean entries in the item_text layout, one title per row.
 */
package com.example.jdtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.jdtx.R;
import com.example.jdtx.bean.ThreebendiBean;

import java.util.List;

public class ThreesearchAdapter extends ArrayAdapter<ThreebendiBean> {

    public ThreesearchAdapter(Context context, List<ThreebendiBean> list) {
        super(context, R.layout.item_text, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates item_text or reuses convertView, and fills tv_title with the item's
        // toString().
        View view = super.getView(position, convertView, parent);
        // That text is replaced with the stored title; a null title leaves the row blank.
        ThreebendiBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        return view;
    }
}
