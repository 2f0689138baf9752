/*
 * Runs the whole app under Robolectric as a scripted session. start() sets up storage, the
 * MediaStore provider, the camera and the frames server, launches SplashScreen, then plays each
 * step of start.taps and settles after each one. Robolectric only records the activities an app
 * starts, so the test keeps its own back stack of ActivityControllers. settle polls for started
 * intents, opens in-app ones on top of the stack, and pops finishing activities. When one closes,
 * its result goes to the screen below, using the codes kept in requests and senderRequests. A
 * showing dialog of the current screen takes precedence when finding views and for the final
 * screenshot. Failures surface only as exceptions, because the output is what the test prints.
 */
package com.garreza.cute.cam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.activity.SplashScreen;

import device.CameraDevice;
import device.MediaProvider;
import frames.FramesServer;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host here: starts it as the launcher does (MyApplication, then SplashScreen), with the
 * device's MediaStore (stubs/device/MediaProvider) over the shared storage folder, follows each activity
 * that is started or finished, then plays a user's taps, printing the screens, dialogs, toasts and outside intents
 * met, and saves a PNG of the last screen (or of its dialog) to target/start.png.
 * System properties (README):
 *   start.type   the splash's "type" extra (uninstall, as the launcher shortcut sends it)
 *   start.media  the device's shared storage folder (images in it are the gallery's; saves land in it)
 *   start.taps   comma-separated steps: an id name clicks that view (in the top dialog, else the screen;
 *                an android id such as button1 too) or that item of the popup menu shown;
 *                id[n] clicks item n of a list (or its first view that takes clicks); id=value types into a text or search field or moves a seek bar;
 *                for the id of a view in a list's rows, id[n] clicks the n-th view with that id;
 *                id@x1:y1:x2:y2 drags a finger over that view, from and to points given as fractions of its size;
 *                back presses Back; restart closes every screen and
 *                launches the app again (its stored data kept); shortcut=ID does the same through the
 *                launcher shortcut the app published under ID; allow / deny answer the last permission request; wait idles 5 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppStart.AffinityShadow.class)
public class AppStart {

    /** finishAffinity closes every screen of the app's one task, not only the calling one. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * This is static because each activity has its own shadow instance. settle reads the flag
         * and clears it.
         */
        static boolean closeAll;

        @Override
        @Implementation
        protected void finishAffinity() {
            // The flag is how settle learns of the call. settle, not the shadow, drops the screens
            // below from the stack.
            closeAll = true;
            super.finishAffinity();
        }
    }

    /**
     * The last element is the current screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Maps an activity opened for a result to its request code. The result is delivered with that
     * code when the activity finishes.
     */
    private final Map<Activity, Integer> requests = new HashMap<>();
    private final Map<Activity, Integer> senderRequests = new HashMap<>();
    /**
     * getLastIntentSenderRequest keeps returning the same request, so remembering it stops an old
     * request from being attached to a later screen.
     */
    private ShadowActivity.IntentSenderRequest lastSender;
    /**
     * Holds the last toast text, so each toast is printed once.
     */
    private String lastToast;
    private Dialog lastDialog;

    @Test
    public void start() throws Exception {
        String media = System.getProperty("start.media");
        // An absent or empty property keeps Robolectric's default storage.
        if (media != null && !media.isEmpty()) {
            ShadowEnvironment.setExternalStorageDirectory(new File(media).getAbsoluteFile().toPath());
        }
        // The public directory points at the same folder, so the gallery reads and the saves both
        // land in start.media.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        CameraDevice.register(RuntimeEnvironment.getApplication());
        FramesServer.start();
        launch();
        // The property defaults to empty, which means no steps. Blank entries are skipped, so
        // "a,,b" plays a and then b.
        String taps = System.getProperty("start.taps", "");
        for (String step : taps.split(",")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("tap: " + step.trim());
            play(step.trim());
            // Settling after each step lets the screens it starts open before the next step looks
            // for views.
            settle();
        }
        View root = topWindow();
        // Bitmap.createBitmap rejects a zero size, so a root not yet laid out still yields a 1 by
        // 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + png.getAbsolutePath());
    }

    /** Opens SplashScreen as the launcher does. */
    private void launch() throws InterruptedException {
        // The explicit class gives the intent a component, which open() needs.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
        String type = System.getProperty("start.type");
        if (type != null && !type.isEmpty()) intent.putExtra("type", type);
        open(intent);
        settle();
    }

    private Activity current() {
        // This needs a non-empty stack, which launch() guarantees before any step runs.
        return stack.get(stack.size() - 1).get();
    }

    /** The dialog on top of the current screen (a closed screen's dialogs go with it). */
    private Dialog topDialog() {
        // Dialogs are scanned newest first.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // The context chain is unwrapped, for example a theme wrapper around an activity. A
            // dialog owned by no activity counts for every screen, and one owned by a covered
            // screen is skipped.
            if (dialogs.get(i).isShowing() && (!(owner instanceof Activity) || owner == current())) return dialogs.get(i);
        }
        return null;
    }

    private View topWindow() {
        Dialog dialog = topDialog();
        // This is the decor view used for the screenshot and for counting views by id in rows.
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private void open(Intent intent) {
        // The screen being covered is paused and stopped, and settle later restarts it.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> screen;
        try {
            // The class name comes from the intent's component. A class that is not an Activity
            // fails in asSubclass.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup() takes the new screen through create, start and resume.
        stack.add(Robolectric.buildActivity(screen, intent).setup());
        System.out.println("screen: " + screen.getSimpleName());
    }

    /** Idles the main looper, opening the activities started and closing the ones finished. */
    private void settle() throws InterruptedException {
        // Each round sleeps 50 ms of real time, giving work on other threads time to post back,
        // then advances the looper by 1 s. The counter resets whenever a screen opens or closes,
        // so settling ends after 30 quiet rounds.
        for (int second = 0; second < 30; second++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String toast = ShadowToast.getTextOfLatestToast();
            // A toast is printed only when one exists and its text differs from the last printed.
            // The same text twice in a row prints once.
            if (toast != null && ShadowToast.getLatestToast() != null && !toast.equals(lastToast)) {
                System.out.println("toast: " + toast);
            }
            lastToast = toast;
            Dialog dialog = topDialog();
            if (dialog != null && dialog != lastDialog) System.out.println("dialog: " + firstText(dialog.getWindow().getDecorView()));
            lastDialog = dialog;
            // Each round takes at most one started intent.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // An intent with no component, or one for another package, is only printed, never
                // opened, such as a share or view intent.
                if (next.getComponent() == null
                        || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("intent: " + next.getAction() + " " + next.getDataString() + " " + next.getExtras());
                } else {
                    // Both requests are read from the current screen before open() changes what
                    // current() returns.
                    ShadowActivity.IntentForResult forResult = shadowOf(current()).getNextStartedActivityForResult();
                    ShadowActivity.IntentSenderRequest sender = shadowOf(current()).getLastIntentSenderRequest();
                    open(next);
                    // A for-result request takes precedence. A sender request is recorded only
                    // when it is a new object.
                    if (forResult != null) requests.put(current(), forResult.requestCode);
                    else if (sender != null && sender != lastSender) senderRequests.put(current(), sender.requestCode);
                    lastSender = sender;
                }
                second = 0;
            }
            // The screens below the top are removed one by one from the second-to-last slot, so a
            // stack of A, B, C becomes C. The top screen stays, and the loop below closes it if it
            // is finishing.
            if (AffinityShadow.closeAll) {
                AffinityShadow.closeAll = false;
                while (stack.size() > 1) stack.remove(stack.size() - 2).pause().stop().destroy();
            }
            // The stack is walked from the top down and never below one screen. The last screen's
            // finishing is handled after the loop.
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) continue;
                // Only when the top screen closes is the screen below brought back and given a
                // result. Finishing screens further down are just dropped.
                boolean top = i == stack.size() - 1;
                stack.remove(i).pause().stop().destroy();
                if (top) {
                    Integer code = requests.remove(activity);
                    Integer senderCode = senderRequests.remove(activity);
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    if (code != null) {
                        // The closed screen's own intent identifies the request, so the shadow can
                        // match it to its code.
                        shadowOf(back.get()).receiveResult(activity.getIntent(),
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    } else if (senderCode != null) {
                        shadowOf(back.get()).callOnActivityResult(senderCode,
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    // This reverses the pause and stop done in open() and brings the screen back
                    // to the front.
                    back.restart().start().resume();
                    System.out.println("screen: " + back.get().getClass().getSimpleName());
                }
                second = 0;
            }
            // If the last screen finishes, the app has closed and settling ends early.
            if (current().isFinishing()) {
                System.out.println("closed: " + current().getClass().getSimpleName());
                return;
            }
        }
    }

    private void play(String step) throws InterruptedException {
        Activity activity = current();
        if (step.equals("restart") || step.startsWith("shortcut=")) {
            Intent shortcut = null;
            // Dynamic shortcuts are looked up by the id after the equals sign.
            for (ShortcutInfo info : activity.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
                if (info.getId().equals(step.substring(step.indexOf('=') + 1))) shortcut = info.getIntent();
            }
            // An unknown shortcut id fails the run.
            if (step.startsWith("shortcut=") && shortcut == null) throw new IllegalStateException("no shortcut " + step);
            // Screens are destroyed from the top down, skipping any already destroyed.
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
            // Pending started intents are drained so that stale ones are not opened after the
            // relaunch.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            if (shortcut == null) {
                // The Robolectric application is kept, so data the app stored survives the
                // relaunch.
                launch();
            } else {
                open(shortcut);
                settle();
            }
            return;
        }
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            // A showing dialog takes Back before the screen does.
            if (dialog != null) dialog.onBackPressed();
            else activity.onBackPressed();
            return;
        }
        if (step.equals("wait")) {
            // Unlike settle, this only advances the looper. The settle after every step still
            // handles any screens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return;
        }
        if (step.equals("allow") || step.equals("deny")) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null) throw new IllegalStateException("no permission request on " + activity);
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                // Every permission in the request gets the same answer.
                results[i] = step.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            // Only allow grants the permissions on the application, so later permission checks
            // agree with the answer.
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
        // Everything from the first [ or = onward is cut off, so "color_seek=40" becomes
        // "color_seek" and "list[3]" becomes "list".
        String name = step.replaceAll("[\\[=].*", "");
        // The popup menu is tried first, so a name matching a menu item never reaches find().
        if (clickMenuItem(activity, name)) return;
        View view = find(activity, name);
        if (step.contains("=")) {
            String value = step.substring(step.indexOf('=') + 1);
            if (view instanceof SeekBar) {
                SeekBar bar = (SeekBar) view;
                SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
                // The listener is detached while the progress is set, so it hears the change only
                // once, as a user's drag of start, change and stop.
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
            // For example, "list[12]" gives 12.
            int position = Integer.parseInt(step.substring(step.indexOf('[') + 1, step.indexOf(']')));
            if (view instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) view;
                // The list is scrolled, then measured and laid out at its own size (at least 1),
                // so the holder for that position exists before it is looked up.
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 1), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder == null) throw new IllegalStateException("no item " + position + " in " + name);
                clickable(holder.itemView).performClick();
            } else if (!(view instanceof AdapterView)) {
                // A view of a list's rows (for a list whose own id changes): the n-th view with that id.
                List<View> found = new ArrayList<>();
                // Views with that id are counted in layout order over the whole top window. A
                // position past the last one throws.
                withId(topWindow(), view.getId(), found);
                found.get(position).performClick();
            } else {
                AdapterView<?> list = (AdapterView<?>) view;
                // The child index is taken relative to the first visible row. For example,
                // position 7 with row 5 first is child 2.
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                        list.getItemIdAtPosition(position));
            }
        } else {
            // A tap on a view that takes no clicks lands on the clickable view around it.
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // If no clickable ancestor exists, the outermost view reached is clicked.
            view.performClick();
        }
    }

    /** Adds the views under root that have the id, in layout order. */
    private static void withId(View root, int id, List<View> found) {
        // The walk is preorder: a parent is added before its children.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) withId(((ViewGroup) root).getChildAt(i), id, found);
        }
    }

    /** A finger drawn over view from (x1, y1) to (x2, y2), fractions of its size, through its window. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        // The gesture is twelve events 10 ms apart: DOWN at i 0, MOVE for 1 to 10, and UP at 11.
        // The step is capped at 1, so UP lands on the last MOVE's point.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            // For example, a 500 px view at window x 0, dragged from 0.2 to 0.8, gives x = 500 ×
            // (0.2 + 0.6 × 0.5) = 250 at i 5.
            MotionEvent event = MotionEvent.obtain(time, time + i * 10L, action, at[0] + view.getWidth() * (x1 + (x2 - x1) * step),
                    at[1] + view.getHeight() * (y1 + (y2 - y1) * step), 0);
            // Events are sent from the root, so parent views see them and may intercept them, as
            // with a real finger.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The item itself when it takes clicks, else its first view that does (an album's cover). */
    private static View clickable(View item) {
        // The search is depth-first: the first child subtree that yields a view with click
        // listeners wins, and otherwise the item itself is returned.
        if (item.hasOnClickListeners() || !(item instanceof ViewGroup)) return item;
        for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) {
            View child = clickable(((ViewGroup) item).getChildAt(i));
            if (child.hasOnClickListeners()) return child;
        }
        return item;
    }

    /** Clicks the item with that id name of the popup menu shown, if there is one. */
    private boolean clickMenuItem(Activity activity, String name) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The id is looked up in the app's package only. An id of 0 means no match, so false is
        // returned.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        AdapterView<?> list = popup != null && popup.isShowing() ? listIn(popup.getContentView()) : null;
        for (int i = 0; list != null && id != 0 && i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == id) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return true;
            }
        }
        return false;
    }

    private static AdapterView<?> listIn(View view) {
        // This returns the first AdapterView found depth-first, or null if there is none.
        if (view instanceof AdapterView) return (AdapterView<?>) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // An app id is tried first, then an android one such as button1.
        if (id == 0) id = activity.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        Dialog dialog = topDialog();
        // The search runs in order: the dialog's visible view, any view in the dialog, the
        // screen's visible view, then any view on the screen.
        View view = dialog != null ? shown(dialog.getWindow().getDecorView(), id) : null;
        if (view == null && dialog != null) view = dialog.findViewById(id);
        if (view == null) view = shown(activity.getWindow().getDecorView(), id);
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalStateException("no view " + name + " on " + activity.getClass().getSimpleName());
        return view;
    }

    /** The first text that a dialog shows, to name it. */
    private String firstText(View view) {
        // Empty texts are skipped. A dialog with no text prints as null.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** The view with this id that is on screen (a pager keeps its other pages' views too). */
    private View shown(View view, int id) {
        // getGlobalVisibleRect is false when the view is wholly clipped, for example on a pager
        // page that is off screen.
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
