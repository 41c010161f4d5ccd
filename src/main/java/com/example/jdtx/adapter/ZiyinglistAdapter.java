/*
 * Lists ZiyingBean entries in the item_ziying layout, each row with a title and a line of text.
 */
package com.example.jdtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.jdtx.R;
import com.example.jdtx.bean.ZiyingBean;

import java.util.List;

public class ZiyinglistAdapter extends ArrayAdapter<ZiyingBean> {

    public ZiyinglistAdapter(Context context, List<ZiyingBean> list) {
        super(context, R.layout.item_ziying, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates item_ziying or reuses convertView, and fills tv_title with
        // toString(), which is overwritten next.
        View view = super.getView(position, convertView, parent);
        // The title and the text are both reset on every call, so reused rows hold no stale
        // values.
        ZiyingBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_text)).setText(bean.getText());
        return view;
    }
}
