/*
 * Robolectric tests that drive the account screens against the stub backend inherited from
 * Backend. One test checks account info and a phone change. Another walks through the password
 * form's checks in order and proves the new password logs in. A third takes a photo and picks one
 * from the gallery, with native graphics, and checks that the picture appears.
 */
package com.example.jdtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.jdtx.activity.AccountinfoActivity;
import com.example.jdtx.activity.LoginActivity;
import com.example.jdtx.activity.ModifycodeActivity;
import com.example.jdtx.activity.ModifyphoneActivity;
import com.example.jdtx.activity.TestphotoActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Backend {

    /**
     * Clicks the commit view, then runs the main looper through Backend.await until the latest
     * toast equals the expected text.
     */
    private static void submitExpecting(Activity activity, String toast) throws InterruptedException {
        activity.findViewById(R.id.tv_commit).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountInfoShowsTheUserAndAChangedPhone() throws Exception {
        // Stores uid 2 before launching, so the info screen asks the backend for that user.
        login("2");
        AccountinfoActivity info = launch(AccountinfoActivity.class, null);
        // The name arrives from the backend, so the test waits for it before reading the other
        // fields.
        await(() -> text(info, R.id.tv_name).equals("李四"));
        assertEquals("北京 13800000002 协调人员", text(info, R.id.tv_city) + " " + text(info, R.id.tv_phone) + " "
                + text(info, R.id.tv_role));

        ModifyphoneActivity phone = launch(ModifyphoneActivity.class, null);
        // An empty new phone number is rejected with a toast before any change is made.
        submitExpecting(phone, "新手机号不能为空");
        ((EditText) phone.findViewById(R.id.etNew1)).setText("13900000002");
        submitExpecting(phone, "手机号已修改");
        // The screen finishes after a successful change, and a fresh info screen must show the new
        // number from the backend.
        await(phone::isFinishing);
        AccountinfoActivity changed = launch(AccountinfoActivity.class, null);
        await(() -> text(changed, R.id.tv_phone).equals("13900000002"));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        ModifycodeActivity code = launch(ModifycodeActivity.class, null);
        EditText first = code.findViewById(R.id.etNew1);
        EditText second = code.findViewById(R.id.etNew2);
        // The checks fire in a fixed order: empty first field, empty confirmation, mismatch, then
        // no stored uid; each setText clears only the check before it.
        submitExpecting(code, "新密码不能为空");
        first.setText("abc123");
        submitExpecting(code, "新密码确认不能为空");
        second.setText("abc124");
        submitExpecting(code, "两次密码不一致");
        second.setText("abc123");
        submitExpecting(code, "请先登录");
        // Stores uid 3 only after the "please log in" toast, so the same screen then submits for
        // real.
        login("3");
        submitExpecting(code, "密码已修改");
        await(code::isFinishing);

        // The old password must now fail and the new one must succeed; a successful login is seen
        // as the login screen finishing.
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.tv_login).performClick();
        await(login::isFinishing);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoScreenShowsATakenAndAPickedPicture() throws Exception {
        TestphotoActivity photo = launch(TestphotoActivity.class, null);
        ImageView shown = photo.findViewById(R.id.iv_show);
        photo.findViewById(R.id.photo).performClick();
        // Camera and gallery screens are not started; each request is captured and answered by
        // hand.
        ShadowActivity.IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output must be a content URI under the app's file provider, not the file URI
        // built in TestphotoActivity.
        assertEquals("com.example.jdtx.fileprovider", output.getAuthority());
        // Places a real PNG where the camera would have written it: the external cache directory,
        // under the URI's last path segment.
        Files.copy(new File("src/main/res/drawable/yindaoyebackground.png").toPath(),
                new File(photo.getExternalCacheDir(), output.getLastPathSegment()).toPath());
        // A RESULT_OK reply lets the library compress the file and call takeSuccess, which sets
        // the image.
        shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertNotNull(shown.getDrawable());

        // Clears the image first, so the next assertion proves the gallery path set it again.
        shown.setImageDrawable(null);
        photo.findViewById(R.id.xiangce).performClick();
        // Replies to the gallery pick request with the file URI of a PNG copied into the cache
        // directory.
        answerGallery(photo);
        assertNotNull(shown.getDrawable());
    }
}
