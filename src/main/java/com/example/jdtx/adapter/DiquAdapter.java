/*
 * Lists DiquBean entries in the item_diqu layout, with a name and a count shown side by side on
 * each row.
 */
package com.example.jdtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.jdtx.R;
import com.example.jdtx.bean.DiquBean;

import java.util.List;

public class DiquAdapter extends ArrayAdapter<DiquBean> {

    public DiquAdapter(Context context, List<DiquBean> list) {
        super(context, R.layout.item_diqu, R.id.tv_title, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates item_diqu or reuses convertView, and fills tv_title from toString(),
        // which is overwritten next.
        View view = super.getView(position, convertView, parent);
        // Both fields are set on every call, so a recycled row never keeps the previous item's
        // text; the count is set as a String, not as a resource id.
        DiquBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getmDiquName());
        ((TextView) view.findViewById(R.id.tv_num)).setText(bean.getmDiquNum());
        return view;
    }
}
