/*
 * Shared helper for list styling; setListViewDivider gives a MyListView a fixed-color divider
 * whose height comes from SizeUtil.dp2px.
 */
package com.example.jdtx.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.example.jdtx.view.MyListView;

//所有的设置"listView,textView,ImageView"等控件的属性都写在此写这里,方便 修改 BUG
public class ViewUtils {

    public static void setListViewDivider(MyListView listView){
        listView.setDivider(new ColorDrawable(Color.parseColor("#ECECEC")));
        listView.setDividerHeight(SizeUtil.dp2px(1.0F));
    }

}
