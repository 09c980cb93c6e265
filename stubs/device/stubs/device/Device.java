/*
 * Stand-in for the phone: the app runs under Robolectric, and this class plays the device's part
 * and no more. It starts the launcher activity from the manifest, keeps the activity stack,
 * follows the activities the app starts and finishes, binds the services it declares, and lets a
 * script or a test tap, long-tap, type, scroll, press back, wait, read the screen, take a picture
 * of it and put a picture in its album.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Device {

    /** A target's " #n" ending: the n-th of the views that match it. */
    private static final Pattern NTH = Pattern.compile("(.*\\S)\\s+#(\\d+)");

    static {
        // As the phone does, binding a service that the manifest declares creates that service and
        // hands its onBind binder to the connection (Robolectric leaves this to the host).
        System.setProperty("robolectric.bindRealServices", "true");
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private int toastsSeen;

    /** The launcher activity again, as a tap on the app's icon: the task comes back to the front. */
    public void launch() {
        if (stack.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
            start(intent.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            top().restart().resume();
        }
        settle();
    }

    /** Closes every activity of the app, as when its task is removed. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    public void tap(String target) {
        View view = clickable(find(target), false);
        view.performClick();
        settle();
    }

    public void longTap(String target) {
        View view = clickable(find(target), true);
        view.performLongClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** Swipes the list or scroll view on by about its height, as a finger does, and lets the swipe end. */
    public void scroll(String target) {
        View view = find(target);
        // scrollBy moves the view in one step with no touch events and no fling, unlike a finger
        // swipe.
        view.scrollBy(0, view.getHeight());
        waitFor(300);
    }

    /** Puts a picture into the phone's album: the app's external Pictures folder, newest last. */
    public void photo(String file) throws IOException {
        File album = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        Path picture = Paths.get(file);
        Files.copy(picture, album.toPath().resolve(picture.getFileName()), StandardCopyOption.REPLACE_EXISTING);
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            // This calls onBackPressed directly rather than dispatching the key to the dialog, so
            // any OnKeyListener set on the dialog is skipped, unlike on a phone.
            dialog.onBackPressed();
        } else if (activity() != null) {
            activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Lets the given time pass on the device's clock, in steps, while answers come in. */
    public void waitFor(long millis) {
        for (long passed = 0; passed < millis; passed += 100) {
            looper.idleFor(Math.min(100, millis - passed), TimeUnit.MILLISECONDS);
            settle();
        }
    }

    /** The resumed activity, then the visible texts of its window and of any dialog over it. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(activity() == null ? "none" : activity().getClass().getName()).append('\n');
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            out.append(root == decor() ? "screen: " : "dialog: ").append(String.join(" | ", texts)).append('\n');
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** A picture of the screen, the activity's window with any dialog drawn over it. */
    public void shot(String file) throws IOException {
        // What changed since the last frame, e.g. an image just loaded, is laid out on the next.
        waitFor(20);
        View decor = decor();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : roots()) {
            if (root == decor) {
                continue;
            }
            canvas.drawColor(0x66000000);
            int gravity = ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).gravity;
            int top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? decor.getHeight() - root.getHeight() : (decor.getHeight() - root.getHeight()) / 2;
            canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, top);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** Runs what is due on the main thread and follows the activities started or finished. */
    public void settle() {
        long deadline = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < deadline) {
            boolean busy = !looper.isIdle();
            looper.idle();
            busy |= followActivities();
            if (busy) {
                quiet = 0;
            } else {
                quiet++;
                sleep(25);
            }
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            changed |= start(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() || controller.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
                if (wasTop && !stack.isEmpty()) {
                    top().restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private boolean start(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("(opens outside the app: " + intent + ")");
            return false;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity: " + intent.getComponent().getClassName() + ")");
            return false;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    break;
                }
            }
        }
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : top();
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (previous != null && !previous.get().isFinishing()) {
            previous.stop();
        }
        return true;
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private View decor() {
        return activity().getWindow().getDecorView();
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The windows a finger can reach: the activity's, then the showing dialogs, top last. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (activity() != null) {
            roots.add(decor());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /**
     * Finds a view by id name or visible text in the topmost window, waiting up to 10 s for it; a
     * target that ends in " #n" is the n-th of the views that match.
     */
    private View find(String target) {
        Matcher nth = NTH.matcher(target);
        String what = nth.matches() ? nth.group(1) : target;
        int index = nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0;
        for (int waited = 0; waited <= 10000; waited += 100) {
            // A dialog is modal: only the topmost window can be reached.
            List<View> roots = roots();
            List<View> found = roots.isEmpty() ? List.of() : matches(roots.get(roots.size() - 1), what);
            if (found.size() > index) {
                return found.get(index);
            }
            looper.idleFor(100, TimeUnit.MILLISECONDS);
            settle();
        }
        throw new IllegalStateException("nothing to tap: " + target + "\n" + screen());
    }

    /** The shown views that have the id name, or else the text, in the order they are laid out. */
    private List<View> matches(View root, String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        List<View> byId = new ArrayList<>();
        List<View> byText = new ArrayList<>();
        collect(root, target, id, byId, byText);
        return byId.isEmpty() ? byText : byId;
    }

    private static void collect(View view, String text, int id, List<View> byId, List<View> byText) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id != 0 && view.getId() == id) {
            byId.add(view);
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText().toString().trim())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            byText.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, id, byId, byText);
            }
        }
    }

    /** The view that takes a finger on the middle of this one: the child under it first, then the parents. */
    private static View clickable(View view, boolean longClick) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        while (view instanceof ViewGroup && !(longClick ? view.isLongClickable() : view.isClickable())) {
            ViewGroup group = (ViewGroup) view;
            View under = null;
            for (int i = group.getChildCount() - 1; i >= 0 && under == null; i--) {
                View child = group.getChildAt(i);
                child.getLocationOnScreen(at);
                boolean hit = x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight();
                under = child.getVisibility() == View.VISIBLE && hit ? child : null;
            }
            if (under == null) {
                break;
            }
            view = under;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (longClick ? v.isLongClickable() : v.isClickable()) {
                return v;
            }
        }
        return view;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            texts.add(edit.getText().length() > 0 ? "[" + edit.getText() + "]" : "[" + edit.getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
