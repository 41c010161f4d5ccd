/*
 * Screen that takes a photo with the camera or picks one from the gallery, then shows the
 * compressed result. onCreate binds the views, turns on compression and wires the two buttons to
 * the inherited TakePhoto instance. The library reports the chosen picture back through
 * takeSuccess, which decodes the compressed file into the image view.
 */
package com.example.jdtx.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jdtx.R;
import com.example.jdtx.base.Constant;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

import java.io.File;

//拍照和相册测试
public class TestphotoActivity extends TakePhotoActivity {

    @BindView(R.id.photo)
    Button photo;
    @BindView(R.id.xiangce)
    Button xiangce;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testphoto);
        ButterKnife.bind(this);
        // Compression must be enabled before either pick call, so that takeSuccess has a
        // compressed path to read; the limit is 200 * 1024 = 204800 bytes.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(Constant.maxSize).create(), true);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names the capture file after the current time in milliseconds, so each shot gets
                // a new file in the external cache directory.
                File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                getTakePhoto().onPickFromCapture(Uri.fromFile(file));
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTakePhoto().onPickFromGallery();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Calls the parent first so the library finishes its own handling of the result.
        super.takeSuccess(result);
        // BitmapFactory.decodeFile returns null if the file cannot be decoded, which leaves the
        // image view empty.
        ivShow.setImageBitmap(BitmapFactory.decodeFile(result.getImage().getCompressPath()));
    }
}
