/*
 * Shows a 40-row list under two collapsible panels and keeps the list height matched to the first
 * panel's state. onRealViewLoaded finds the views, registers this fragment as click handler for
 * both panel buttons, fills the rows and sizes the list for a collapsed first panel. onClick then
 * toggles a panel, and for the first panel it also swaps the list between two fixed heights.
 * newInstance builds the fragment with its "from" argument.
 */
package com.example.jdtx.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.jdtx.R;
import com.example.jdtx.adapter.RenwuAdapter;
import com.example.jdtx.bean.RenwuBean;
import com.example.jdtx.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FirstFragment extends LazyFragment implements View.OnClickListener {

    private ExpandableLayout expandable_layout_1;
    private ExpandableLayout expandable_layout_2;
    private ListView lv;
    private List<RenwuBean> list;
    private RenwuAdapter renwuAdapter;

    private RelativeLayout expand_button2;
    @Override
    protected int getResId() {
        return R.layout.fragment_item1;
    }
    @Override
    protected void onRealViewLoaded(final View rootView) {
        expandable_layout_1 =  rootView.findViewById(R.id.expandable_layout_1);
        expandable_layout_2 =  rootView.findViewById(R.id.expandable_layout_2);
        expand_button2 = rootView.findViewById(R.id.expand_button2);
        lv = rootView.findViewById(R.id.lv_first);

        expandable_layout_1.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
            }
        });

        rootView.findViewById(R.id.expand_button1).setOnClickListener(this);
        rootView.findViewById(R.id.expand_button2).setOnClickListener(this);

        list = new ArrayList<>();
        // Fills the list with 40 rows whose time is the index in two digits, so row 5 shows "05"
        // and row 12 shows "12".
        for(int i=0;i<40;i++){
            RenwuBean renwuBean = new RenwuBean();
            renwuBean.setTime(String.format("%02d", i));
            list.add(renwuBean);
        }
        // The list height is the screen height minus 180 dp minus 260 px, which is the
        // collapsed-panel height that onClick also uses. For example, with a 1920 px screen and 3
        // px per dp: 1920 - 540 - 260 = 1120 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtil.getScreenHeight()-SizeUtil.dp2px(180)-260);
        lv.setLayoutParams(layoutParams);
        renwuAdapter = new RenwuAdapter(getActivity(),list);
        lv.setAdapter(renwuAdapter);

    }
    /**
     * Puts the caller's string in the arguments bundle under the key "from".
     */
    public static FirstFragment newInstance(String from) {
        FirstFragment fragment = new FirstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.expand_button1:
                // The list height follows the first panel's new state: 180 dp is subtracted when
                // collapsing and 260 dp when expanding. With the example above, the list shrinks
                // from 1120 px to 1920 - 780 - 260 = 880 px when the panel opens.
                if(expandable_layout_1.isExpanded()){
                    expandable_layout_1.collapse();
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtil.getScreenHeight()-SizeUtil.dp2px(180)-260);
                    lv.setLayoutParams(layoutParams);
                }else{
                    expandable_layout_1.expand();
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtil.getScreenHeight()-SizeUtil.dp2px(260)-260);
                    lv.setLayoutParams(layoutParams);
                }

                break;
            case R.id.expand_button2:
                // The second panel only toggles; the list keeps its current height.
                if(expandable_layout_2.isExpanded()){
                    expandable_layout_2.collapse();

                }else{
                    expandable_layout_2.expand();
                }
                break;
            default:
                break;
        }
    }
}
