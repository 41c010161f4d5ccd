/*
 * Lists Type1Bean items in the item_text layout, showing each item's display text instead of the
 * default toString() text.
 */
package com.example.jdtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.jdtx.R;
import com.example.jdtx.bean.Type1Bean;

import java.util.List;

public class AddprojectTypeAdapter extends ArrayAdapter<Type1Bean> {

    public AddprojectTypeAdapter(Context context, List<Type1Bean> list) {
        super(context, R.layout.item_text, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates item_text, or reuses convertView, and fills tv_title with the item's
        // toString().
        View view = super.getView(position, convertView, parent);
        // tv_title is then overwritten with getText(); a null text shows as an empty row.
        Type1Bean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getText());
        return view;
    }
}
