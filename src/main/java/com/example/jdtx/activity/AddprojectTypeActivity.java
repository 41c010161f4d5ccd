/*
 * Lists the Type1Bean options the caller passes under the "list" extra and returns the one tapped.
 * The chosen bean goes back under "typeobject" with result code Constant.TYPERESULTCODE, and then
 * the screen closes. The back row closes it without setting a result.
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jdtx.R;
import com.example.jdtx.adapter.AddprojectTypeAdapter;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.Type1Bean;

import java.util.List;

public class AddprojectTypeActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.lv_type)
    ListView lvType;
    private List<Type1Bean> list;
    AddprojectTypeAdapter addprojectTypeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typeitem);
        ButterKnife.bind(this);
        // The cast is unchecked, so the caller must put a serializable List of Type1Bean under
        // "list".
        list = (List<Type1Bean>) getIntent().getSerializableExtra("list");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addprojectTypeAdapter = new AddprojectTypeAdapter(this,list);
        lvType.setAdapter(addprojectTypeAdapter);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter was built with, so rows must appear
                // in list order for the tapped bean to be the one returned.
                bundle.putSerializable("typeobject",list.get(position));
                intent.putExtras(bundle);
                setResult(Constant.TYPERESULTCODE,intent);
                finish();

            }
        });
    }
}
