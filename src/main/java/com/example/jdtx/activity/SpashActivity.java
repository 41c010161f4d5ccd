/*
 * Shows a two-image splash screen, then after two seconds opens either the login screen or the
 * main bottom-bar screen, depending on whether a uid is stored. Both images are sized from the
 * screen width so their proportions hold on any device, and onDestroy cancels the pending
 * navigation.
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.jdtx.R;
import com.example.jdtx.utils.ShareDataUtils;
import com.example.jdtx.utils.SizeUtil;

public class SpashActivity extends BaseActivity {


    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    /**
     * Created on the main thread, so the delayed runnable also runs there and can start
     * activities.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash);
        ButterKnife.bind(this);
        //图片高度
        RelativeLayout.LayoutParams paramsLinearlayout = (RelativeLayout.LayoutParams) ivUp.getLayoutParams();
        paramsLinearlayout.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height keeps a 750:480 ratio to the screen width; on a 1080-pixel-wide screen, 1080
        // * 480 / 750 = 691 after integer division.
        paramsLinearlayout.height = SizeUtil.getScreenWidth() * 480 / 750;
        ivUp.setLayoutParams(paramsLinearlayout);
        Glide.with(this).load(R.drawable.denglubackground).into(ivUp);

        RelativeLayout.LayoutParams paramsLinearlayout1 = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();
        // Same scaling at 750:372; a 1080-pixel width gives 1080 * 372 / 750 = 535.
        paramsLinearlayout1.height = SizeUtil.getScreenWidth() * 372 / 750;
        paramsLinearlayout1.width = WindowManager.LayoutParams.MATCH_PARENT;
        ivBottom.setLayoutParams(paramsLinearlayout1);
        Glide.with(this).load(R.drawable.yindaoyebackground).into(ivBottom);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // An absent uid falls back to "", which means no stored login and sends the user
                // to login; finish() in both branches keeps the splash off the back stack.
                if (ShareDataUtils.getString(SpashActivity.this, "uid", "").equals("")) {
                    intent.setClass(SpashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent.setClass(SpashActivity.this, BottombarActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending two-second runnable, so leaving the splash early does not launch the
        // next screen after this one is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
