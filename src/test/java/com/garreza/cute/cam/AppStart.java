package com.garreza.cute.cam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.activity.SplashScreen;

import device.MediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host here: starts it as the launcher does (MyApplication, then SplashScreen), with the
 * device's MediaStore (stubs/device/MediaProvider) over the shared storage folder, follows each activity
 * that is started or finished, then plays a user's taps, printing the screens, toasts and outside intents
 * met, and saves a PNG of the last screen (or of its dialog) to target/start.png.
 * System properties (README):
 *   start.type   the splash's "type" extra (uninstall, as the launcher shortcut sends it)
 *   start.media  the device's shared storage folder (images in it are the gallery's; saves land in it)
 *   start.taps   comma-separated steps: an id name clicks that view (in the top dialog, else the screen);
 *                id[n] clicks item n of a list (or its first view that takes clicks); id=value types into a text or search field or moves a seek bar;
 *                id@x1:y1:x2:y2 drags a finger over that view, from and to points given as fractions of its size;
 *                back presses Back; restart closes every screen and
 *                launches the app again (its stored data kept); allow / deny answer the last permission request; wait idles 5 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requests = new HashMap<>();
    private String lastToast;

    @Test
    public void start() throws Exception {
        String media = System.getProperty("start.media");
        if (media != null && !media.isEmpty()) {
            ShadowEnvironment.setExternalStorageDirectory(new File(media).getAbsoluteFile().toPath());
        }
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        launch();
        String taps = System.getProperty("start.taps", "");
        for (String step : taps.split(",")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("tap: " + step.trim());
            play(step.trim());
            settle();
        }
        View root = topWindow();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + png.getAbsolutePath());
    }

    /** Opens SplashScreen as the launcher does. */
    private void launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
        String type = System.getProperty("start.type");
        if (type != null && !type.isEmpty()) intent.putExtra("type", type);
        open(intent);
        settle();
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    private View topWindow() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private void open(Intent intent) {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(Robolectric.buildActivity(screen, intent).setup());
        System.out.println("screen: " + screen.getSimpleName());
    }

    /** Idles the main looper, opening the activities started and closing the ones finished. */
    private void settle() throws InterruptedException {
        for (int second = 0; second < 30; second++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && ShadowToast.getLatestToast() != null && !toast.equals(lastToast)) {
                System.out.println("toast: " + toast);
            }
            lastToast = toast;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null
                        || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("intent: " + next.getAction() + " " + next.getDataString() + " " + next.getExtras());
                } else {
                    ShadowActivity.IntentForResult forResult = shadowOf(current()).getNextStartedActivityForResult();
                    open(next);
                    if (forResult != null) requests.put(current(), forResult.requestCode);
                }
                second = 0;
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) continue;
                boolean top = i == stack.size() - 1;
                stack.remove(i).pause().stop().destroy();
                if (top) {
                    Integer code = requests.remove(activity);
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    if (code != null) {
                        shadowOf(back.get()).receiveResult(activity.getIntent(),
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    back.restart().start().resume();
                    System.out.println("screen: " + back.get().getClass().getSimpleName());
                }
                second = 0;
            }
            if (current().isFinishing()) {
                System.out.println("closed: " + current().getClass().getSimpleName());
                return;
            }
        }
    }

    private void play(String step) throws InterruptedException {
        Activity activity = current();
        if (step.equals("restart")) {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            launch();
            return;
        }
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) dialog.onBackPressed();
            else activity.onBackPressed();
            return;
        }
        if (step.equals("wait")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return;
        }
        if (step.equals("allow") || step.equals("deny")) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null) throw new IllegalStateException("no permission request on " + activity);
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = step.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            if (step.equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return;
        }
        if (step.contains("@")) {
            String[] at = step.substring(step.indexOf('@') + 1).split(":");
            drag(find(activity, step.substring(0, step.indexOf('@'))), Float.parseFloat(at[0]), Float.parseFloat(at[1]),
                    Float.parseFloat(at[2]), Float.parseFloat(at[3]));
            return;
        }
        String name = step.replaceAll("[\\[=].*", "");
        View view = find(activity, name);
        if (step.contains("=")) {
            String value = step.substring(step.indexOf('=') + 1);
            if (view instanceof SeekBar) {
                SeekBar bar = (SeekBar) view;
                SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
                bar.setOnSeekBarChangeListener(null);
                bar.setProgress(Integer.parseInt(value));
                bar.setOnSeekBarChangeListener(listener);
                if (listener != null) {
                    listener.onStartTrackingTouch(bar);
                    listener.onProgressChanged(bar, bar.getProgress(), true);
                    listener.onStopTrackingTouch(bar);
                }
            } else if (view instanceof SearchView) {
                ((SearchView) view).setQuery(value, false);
            } else {
                ((EditText) view).setText(value);
            }
        } else if (step.contains("[")) {
            int position = Integer.parseInt(step.substring(step.indexOf('[') + 1, step.indexOf(']')));
            if (view instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) view;
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 1), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder == null) throw new IllegalStateException("no item " + position + " in " + name);
                clickable(holder.itemView).performClick();
            } else {
                AdapterView<?> list = (AdapterView<?>) view;
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                        list.getItemIdAtPosition(position));
            }
        } else {
            view.performClick();
        }
    }

    /** A finger drawn over view from (x1, y1) to (x2, y2), fractions of its size, through its window. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(time, time + i * 10L, action, at[0] + view.getWidth() * (x1 + (x2 - x1) * step),
                    at[1] + view.getHeight() * (y1 + (y2 - y1) * step), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The item itself when it takes clicks, else its first view that does (an album's cover). */
    private static View clickable(View item) {
        if (item.hasOnClickListeners() || !(item instanceof ViewGroup)) return item;
        for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) {
            View child = clickable(((ViewGroup) item).getChildAt(i));
            if (child.hasOnClickListeners()) return child;
        }
        return item;
    }

    private View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        Dialog dialog = topDialog();
        View view = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalStateException("no view " + name + " on " + activity.getClass().getSimpleName());
        return view;
    }
}
