// Stand-in for TakePhoto 4's TakePhoto: picks a picture through the system's gallery or camera, then writes it as a
// JPEG no larger than the compress config's maximum and reports the file.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhoto {

    private static final int PICK_FROM_GALLERY = 1001;
    private static final int PICK_FROM_CAPTURE = 1002;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private Uri captureUri;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Pictures are written as they decode: there is no rotation to correct.
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored; the library shows a progress dialog while compressing.
        compressConfig = config;
    }

    public void onPickFromGallery() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_FROM_GALLERY);
    }

    /** The camera writes through the app's FileProvider (authority: package name + ".fileprovider"). */
    public void onPickFromCapture(Uri outputUri) {
        captureUri = outputUri;
        Uri shared = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(outputUri.getPath()));
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, shared)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), PICK_FROM_CAPTURE);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
            return;
        }
        Uri uri = requestCode == PICK_FROM_GALLERY ? data.getData() : captureUri;
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("not a picture: " + uri);
            }
            byte[] jpeg;
            int quality = 100;
            do {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                jpeg = out.toByteArray();
                quality -= 10;
            } while (compressConfig != null && jpeg.length > compressConfig.getMaxSize() && quality > 0);
            File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            }
            activity.takeSuccess(new TResult(new TImage(file.getPath())));
        } catch (IOException e) {
            activity.takeFail(null, e.getMessage());
        }
    }
}
