package com.example.jdtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.jdtx.utils.ShareDataUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the tests that talk to the backend: the stand-in runs on a free port for each test class, with the JVM's
 * proxy pointed at it. Also helpers that wait on the main looper and drive the screens.
 */
public abstract class Backend {

    private static Process server;

    @BeforeClass
    public static void start() throws Exception {
        server = new ProcessBuilder("python3", new File("stubs/server/server.py").getAbsolutePath(), "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    public static void login(String uid) {
        ShareDataUtils.setString(RuntimeEnvironment.getApplication(), "uid", uid);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void awaitRows(ListView listView, int rows) throws InterruptedException {
        await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == rows);
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        return controller.setup().get();
    }

    /** The intent that the given activity started last, checking that it names the expected screen. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    /** Starts the activity that the given one asked for last, checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return launch(expected, started(from, expected));
    }

    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen that a click on the row asks a result from, taps its item and hands its answer back. */
    public static Intent pick(Activity from, int row, int position) throws InterruptedException {
        from.findViewById(row).performClick();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity chooser;
        try {
            chooser = launch(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class),
                    request.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ListView list = chooser.findViewById(R.id.lv_type);
        await(() -> list.getAdapter().getCount() > position);
        clickRow(list, position);
        shadowOf(from).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return request.intent;
    }

    /** Accepts the date dialog that a click on the view opens. */
    public static void pickDate(View view) {
        view.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger down (positive) or up (negative) across the view. */
    public static void pull(View view, float distance) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 50, 200 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 50, 200 + distance, 0));
    }

    /** Answers the gallery request that the activity made last with a PNG file. */
    public static void answerGallery(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        File picture = new File(activity.getCacheDir(), "picked.png");
        Files.copy(new File("src/main/res/drawable/denglubackground.png").toPath(), picture.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Searches the term on a new search screen (own or third-party) and returns it once it lists the given rows. */
    public static <T extends Activity> T search(Class<T> screen, String term, int rows) throws InterruptedException {
        T search = launch(screen, null);
        EditText field = search.findViewById(R.id.et_search);
        field.setText(term);
        shadowOf(search).setCurrentFocus(field);
        search.findViewById(R.id.tv_search).performClick();
        awaitRows((ListView) search.findViewById(R.id.lv_search), rows);
        return search;
    }

    public static void clickRow(ListView listView, int position) {
        View row = listView.getAdapter().getView(position, null, listView);
        listView.performItemClick(row, position, position);
    }
}
