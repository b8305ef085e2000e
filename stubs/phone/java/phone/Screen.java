// Stand-in for the phone's screen and finger: keeps the app's activity stack the way Android would
// (starts what the app starts, finishes what it finishes, hands back results), taps, types, goes
// back, lets time pass, prints what is on the screen and takes pictures of it.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.common.utils.Preferences;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class Screen {

    private final PrintStream out;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app;
    private Toast lastToast;
    /** Finished activities whose result waits for the activity under them to come on top. */
    private final java.util.Map<Activity, List<Activity>> pendingResults = new java.util.HashMap<>();
    /** After the home key, until the app shows a screen again. */
    private boolean inBackground;
    /** The picture the camera and the gallery give (the "photo" command), or null. */
    private java.io.File photo;

    private Intent outside;

    public Screen(PrintStream out) {
        this.out = out;
        this.app = RuntimeEnvironment.getApplication();
        current = this;
    }

    /** Points the app at the server stand-in and launches the launcher activity. */
    public void start(String serverUrl) {
        // the phone's VM: libraries that look for it (Retrofit) answer on the main thread, as on a phone
        System.setProperty("java.vm.name", "Dalvik");
        // bindService creates the app's own service from the manifest and hands its binder back, as Android does
        System.setProperty("robolectric.bindRealServices", "true");
        if (serverUrl != null) {
            Preferences.saveNetworkEnvironment(serverUrl);
            Network.routeTo(serverUrl);
        }
        // the phone's media player plays a sound file the app keeps on the phone (a recording it downloaded), for five
        // seconds; other sources (ringtones, the app's raw sounds) stay unknown to it, as before
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(Screen::soundFile);
        // the phone has Bluetooth LE (a device comes into range with the "ble" command)
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        // the phone has shared storage, a camera app and a gallery (the "photo" command gives them a picture)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // the user allows what the app asks for
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) {
                shadowOf(app).grantPermissions(asked);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setComponent(new ComponentName(app, info.activityInfo.name));
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launcher);
        pass(1000);
        print();
    }

    public void command(String line) {
        String[] words = line.split("\\s+", 3);
        try {
            switch (words[0]) {
                case "tap":
                    tap(line.substring(4).trim());
                    break;
                case "type":
                    type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    pass((long) (Double.parseDouble(words[1]) * 1000));
                    break;
                case "shot":
                    shot(words[1]);
                    break;
                case "scan":
                    scan(line.substring(4).trim());
                    break;
                case "ble":
                    bluetoothDevice(words[1]);
                    break;
                case "smartlink":
                    smartLinkModule(line.split("\\s+"));
                    break;
                case "watch":
                    watch(line.split("\\s+"));
                    break;
                case "push":
                    push(words[1], words.length > 2 ? words[2] : "{}");
                    break;
                case "home":
                    home();
                    break;
                case "photo":
                    photo(line.substring(5).trim());
                    break;
                case "contact":
                    contact(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "swipe":
                    swipe(words[1], words.length > 2 && words[2].equals("down"));
                    break;
                case "touch":
                    touch(words[1], line.split("\\s+"));
                    break;
                case "hold":
                    hold(line.substring(5).trim());
                    break;
                case "drag":
                    drag(line.substring(5).trim());
                    break;
                case "wifi":
                    wifi(line.split("\\s+"));
                    break;
                case "page":
                    page(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "notify":
                    notification(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "allow":
                case "deny":
                    answerPermissions(words[0].equals("allow"));
                    break;
                case "stack":
                    out.println("-- the app's activities, bottom first: " + activities());
                    break;
                default:
                    out.println("? commands: tap <id|text>, type <id> <text>, back, wait <seconds>, shot <file.png>, scan <code>, photo <file.png>, contact <name> <phone>, ble <device.json>|off|shutter, smartlink <id> <mac> <ip>|off, watch answer|hangup|join <device_id>, push <hms|honor|mi|mi-arrived|mi-click> <json>, home, swipe <id> [down], touch <id> <x> <y>, hold <id|text>, drag <id|text> to <id|text>, wifi <name>..., notify access|<package> <text>, allow|deny, page <handler> [data], stack, quit");
                    return;
            }
        } catch (RuntimeException e) {
            out.println("! " + e);
        }
        pass(500);
        print();
    }

    /** Lets time pass until the screen shows the given id or text; false if it never does. */
    public boolean waitFor(String target, double seconds) {
        for (long waited = 0; waited < seconds * 1000; waited += 100) {
            if (find(target) != null) {
                return true;
            }
            pass(100);
        }
        return find(target) != null;
    }

    /** The last intent the app sent outside itself (a dialer, a browser), or null. */
    public Intent outside() {
        return outside;
    }

    /** The app's live activities (not finishing), bottom first, by class name: what Android's recent-apps task holds. */
    public List<String> activities() {
        List<String> names = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            if (!controller.get().isFinishing()) {
                names.add(controller.get().getClass().getSimpleName());
            }
        }
        return names;
    }

    /** The activity on top, or null. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The view on the screen with that id name or text, or null. */
    public View find(String target) {
        List<View> windows = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = find(windows.get(i), target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the finger

    private void tap(String target) {
        View view = find(target);
        if (view == null) {
            out.println("! nothing on the screen is " + target);
            return;
        }
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof android.widget.AdapterView) {
                // a row of a list: the list reports which row the finger touched
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return;
            }
            clickable = (View) clickable.getParent();
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // a finger on the view presses it while the click runs, as a touch does
        View touched = clickable.isClickable() ? clickable : view;
        touched.setPressed(true);
        touched.performClick();
        touched.setPressed(false);
    }

    /**
     * A finger's swipe over the view with that id: up (to the lower rows; at the end of a list it
     * pulls to load more) or down (to the upper rows; at the top it pulls to refresh), over most
     * of its height, as touch events to the view.
     */
    private void swipe(String id, boolean down) {
        View view = find(id);
        if (view == null) {
            out.println("! nothing on the screen is " + id);
            return;
        }
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * (down ? 0.1f : 0.9f);
        float to = view.getHeight() * (down ? 0.9f : 0.1f);
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 10, 0));
        }
        // the finger rests before it lifts: the list stops where it was moved to, with no fling
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Wi-Fi networks in the phone's range (their names), found by the phone's next scan; Wi-Fi on. */
    private void wifi(String[] words) {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        List<android.net.wifi.ScanResult> found = new ArrayList<>();
        for (int i = 1; i < words.length; i++) {
            found.add(org.robolectric.shadows.ShadowScanResult.newInstance(words[i], "02:00:00:00:00:0" + i, "[WPA2-PSK]", -50, 2437));
        }
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(found);
    }

    private static org.robolectric.shadows.ShadowMediaPlayer.MediaInfo soundFile(org.robolectric.shadows.util.DataSource source) {
        try {
            Field path = org.robolectric.shadows.util.DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            return new java.io.File(String.valueOf(path.get(source))).isFile()
                    ? new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0) : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * The page shown in the screen's web view does what its script does on a button: calls the
     * app's JsBridge handler of that name with that data, through the bridge object the page has
     * (Robolectric's WebView runs no script, so the phone plays the page's part).
     */
    private void page(String handler, String data) {
        Object bridge = bridge(top().getWindow().getDecorView());
        if (bridge == null) {
            out.println("! no bridge page on the screen");
            return;
        }
        try {
            bridge.getClass().getMethod("callHandler", String.class, String.class, String.class).invoke(bridge, handler, data, "");
        } catch (ReflectiveOperationException e) {
            out.println("! " + e);
        }
    }

    private static Object bridge(View view) {
        if (view instanceof android.webkit.WebView) {
            return shadowOf((android.webkit.WebView) view).getJavascriptInterface("JsBridgeNative");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Object found = bridge(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger held on the view with that id or text: a long press. */
    private void hold(String target) {
        View view = find(target);
        while (view != null && !view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null || !view.isLongClickable()) {
            out.println("! nothing on the screen to hold is " + target);
            return;
        }
        view.performLongClick();
    }

    /**
     * A finger that presses on one view, holds it there until the press is a long one, moves to
     * the middle of another view and lifts there: "drag Li Hua to Li Ming" (a drag-to-sort list
     * moves the row it lifted).
     */
    private void drag(String line) {
        String[] ends = line.split(" to ", 2);
        View from = find(ends[0].trim());
        View to = ends.length == 2 ? find(ends[1].trim()) : null;
        if (from == null || to == null) {
            out.println("! nothing on the screen to drag: " + line);
            return;
        }
        View window = from.getRootView();
        int[] start = new int[2];
        int[] end = new int[2];
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        float x = start[0] + from.getWidth() / 2f;
        float y = start[1] + from.getHeight() / 2f;
        float toY = end[1] + to.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        pass(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10, 0));
            pass(16);
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, toY, 0));
        pass(100);
    }

    /**
     * A finger's tap at one spot of the view with that id: "touch map_view 0.25 0.5" touches a
     * quarter of its width in and halfway down, as touch events (a map learns where it was tapped).
     */
    private void touch(String id, String[] words) {
        View view = find(id);
        if (view == null || words.length < 4) {
            out.println("! nothing on the screen is " + id);
            return;
        }
        float x = view.getWidth() * Float.parseFloat(words[2]);
        float y = view.getHeight() * Float.parseFloat(words[3]);
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // a single tap is known as one once the time for a second tap has passed
        pass(android.view.ViewConfiguration.getDoubleTapTimeout() + 100);
    }

    private void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            out.println("! no text field " + id);
            return;
        }
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    private void back() {
        View top = topWindow();
        Activity activity = top();
        if (top != null && (activity == null || top != activity.getWindow().getDecorView())) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** Lets the given time pass on the phone's clock and in real time, for posted work and the network. */
    private void pass(long millis) {
        long steps = Math.max(1, millis / 50);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / steps));
            follow();
            try {
                Thread.sleep(Math.min(50, millis / steps));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Holds a code in front of the phone's camera (the scan kit stand-in); a running scan reads it. */
    private void scan(String code) {
        com.huawei.hms.hmsscankit.ScanKitStandIn.setCodeInFrontOfCamera(code.isEmpty() ? null : code);
    }

    /** The contacts app hands back from now on (the "contact" command), or null: it is left with Back. */
    private android.net.Uri pickedContact;

    /** Puts a contact (a name without spaces, a phone number) in the phone's address book; the contacts app offers it from now on. */
    private void contact(String name, String phone) {
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        pickedContact = Contacts.add(name, phone);
    }

    /** The contacts app answers the app's pick with the contact put in last; false when the intent is not a contact pick. */
    private boolean contactsApp(Intent intent) {
        if (!Intent.ACTION_PICK.equals(intent.getAction()) || intent.getData() == null
                || !android.provider.ContactsContract.AUTHORITY.equals(intent.getData().getAuthority()) || top() == null) {
            return false;
        }
        out.println("(the phone's contacts app " + (pickedContact == null ? "is left with Back)" : "gives " + pickedContact + ")"));
        Intent data = pickedContact == null ? null : new Intent().setData(pickedContact);
        shadowOf(top()).receiveResult(intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return true;
    }

    /** The picture the phone's camera takes and its gallery offers from now on; none: both are left with Back. */
    private void photo(String file) {
        photo = file.isEmpty() ? null : new java.io.File(file);
        if (photo != null && !photo.canRead()) {
            out.println("! no picture " + file);
            photo = null;
        }
    }

    /**
     * The camera app (a small picture in "data", or the picture written to EXTRA_OUTPUT) or the
     * gallery (the picture's URI) answers the app's request; false when the intent is for neither.
     */
    private boolean cameraOrGallery(Intent intent) {
        String action = intent.getAction();
        boolean capture = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(action);
        boolean pick = (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))
                && intent.getType() != null && intent.getType().startsWith("image/");
        if (!capture && !pick || top() == null) {
            return false;
        }
        out.println("(the phone's " + (capture ? "camera" : "gallery") + (photo == null ? " is left with Back)" : " gives " + photo + ")"));
        Intent data = null;
        if (photo != null) {
            data = new Intent();
            android.net.Uri output = capture ? intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT) : null;
            if (pick) {
                data.setData(android.net.Uri.fromFile(photo));
            } else if (output != null) {
                try (java.io.InputStream in = new java.io.FileInputStream(photo);
                     java.io.OutputStream to = app.getContentResolver().openOutputStream(output)) {
                    in.transferTo(to);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                try (java.io.InputStream in = new java.io.FileInputStream(photo)) {
                    data.putExtra("data", android.graphics.BitmapFactory.decodeStream(in));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        shadowOf(top()).receiveResult(intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return true;
    }

    // ---- the activity stack

    /** The screen the app's activity starts go to. */
    private static Screen current;
    /** The activities the app asked to start, in call order, not opened yet. */
    private final java.util.Queue<Intent> starts = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private boolean opening;

    /**
     * Android's activity manager takes an activity start at the call: the phone opens it, with the
     * task changes its launch mode and flags ask for, before the main thread's posted messages run,
     * and starts made together in call order. Registered in src/test/resources/robolectric.properties.
     */
    @org.robolectric.annotation.Implements(android.app.Instrumentation.class)
    public static class ActivityStarts extends org.robolectric.shadows.ShadowInstrumentation {
        @org.robolectric.annotation.Implementation
        protected android.app.Instrumentation.ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread,
                android.os.IBinder token, Activity target, Intent intent, int requestCode, android.os.Bundle options) {
            android.app.Instrumentation.ActivityResult result = super.execStartActivity(who, thread, token, target, intent, requestCode, options);
            started(intent);
            return result;
        }

        @org.robolectric.annotation.Implementation
        protected android.app.Instrumentation.ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread,
                android.os.IBinder token, String target, Intent intent, int requestCode, android.os.Bundle options) {
            android.app.Instrumentation.ActivityResult result = super.execStartActivity(who, thread, token, target, intent, requestCode, options);
            started(intent);
            return result;
        }
    }

    private static void started(Intent intent) {
        Screen screen = current;
        if (screen != null) {
            screen.starts.add(intent);
            new android.os.Handler(Looper.getMainLooper()).postAtFrontOfQueue(screen::openStarts);
        }
    }

    /** Opens the activities asked for; one started while another opens (from its onCreate) opens after it. */
    private void openStarts() {
        if (opening) {
            return;
        }
        opening = true;
        try {
            for (Intent intent = starts.poll(); intent != null; intent = starts.poll()) {
                open(intent);
            }
        } finally {
            opening = false;
        }
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                if (cameraOrGallery(intent) || contactsApp(intent)) {
                    return;
                }
                out.println("(the phone opens outside the app: " + intent + ")");
                outside = intent;
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1));
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass().getName().equals(component.getClassName())) {
                    while (stack.size() > i) {
                        close(stack.remove(stack.size() - 1));
                    }
                    break;
                }
            }
        }
        if (singleTask(component, intent)) {
            return;
        }
        Activity below = top();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            out.println("! the app has no activity " + component.getClassName());
            return;
        }
        if (inBackground) {
            background(false);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // the task's root is its first activity that is not finishing (Robolectric calls every activity the root)
        shadowOf(controller.get()).setIsTaskRoot(activities().isEmpty());
        stack.add(controller);
        controller.setup();
        if (below != null && !below.isFinishing() && isResumed(below)) {
            ActivityController<? extends Activity> under = stack.get(stack.size() - 2);
            under.pause().stop();
        }
    }

    /**
     * An activity declared singleTask that is already in the stack comes back to the top with the
     * new intent (onNewIntent), and the activities above it are finished; false when it is not there.
     */
    private boolean singleTask(ComponentName component, Intent intent) {
        try {
            if (app.getPackageManager().getActivityInfo(component, 0).launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                return false;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass().getName().equals(component.getClassName()) && !stack.get(i).get().isFinishing()) {
                while (stack.size() > i + 1) {
                    close(stack.remove(stack.size() - 1));
                }
                if (inBackground) {
                    background(false);
                }
                stack.get(i).newIntent(intent);
                return true;
            }
        }
        return false;
    }

    /** The phone is switched off: every activity of the app is destroyed, top first. */
    public void off() {
        while (!stack.isEmpty()) {
            close(stack.remove(stack.size() - 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void close(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Removes what the app finished, hands back results and resumes the activity on top, as Android would. */
    private void follow() {
        for (int round = 0; round < 20; round++) {
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    ActivityController<? extends Activity> controller = stack.remove(i);
                    close(controller);
                    if (i > 0) {
                        // handed back when that activity comes on top again, as Android does
                        pendingResults.computeIfAbsent(stack.get(i - 1).get(), k -> new ArrayList<>()).add(activity);
                    }
                    changed = true;
                }
            }
            Activity top = top();
            if (top != null && pendingResults.containsKey(top)) {
                for (Activity finished : pendingResults.remove(top)) {
                    deliverResult(top, finished);
                }
            }
            // the activity on top resumes after a change; in the foreground, one a start brought back (singleTask) as well
            if ((changed || !inBackground) && top != null && !top.isDestroyed() && !isResumed(top)) {
                stack.get(stack.size() - 1).restart().start().resume();
            }
            if (!changed) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean isResumed(Activity activity) {
        try {
            Field resumed = Activity.class.getDeclaredField("mResumed");
            resumed.setAccessible(true);
            return resumed.getBoolean(activity);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private void deliverResult(Activity parent, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        Intent request = finished.getIntent();
        try {
            shadowOf(parent).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code: nothing to hand back
        }
    }

    // ---- the screen

    /** Every window on the screen, bottom first: the activities' and the dialogs' and pop-ups' over them. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            List<View> shown = new ArrayList<>();
            Activity top = top();
            for (View view : all) {
                if (view.getVisibility() != View.VISIBLE || !view.isAttachedToWindow()) {
                    continue;
                }
                boolean activityWindow = false;
                for (ActivityController<? extends Activity> c : stack) {
                    if (c.get().getWindow() != null && c.get().getWindow().peekDecorView() == view) {
                        activityWindow = true;
                    }
                }
                if (activityWindow && (top == null || top.getWindow().peekDecorView() != view)) {
                    continue;
                }
                if (!activityWindow && top != null && ownerActivity(view) != null && ownerActivity(view) != top) {
                    continue; // a dialog of an activity under the top one stays behind it
                }
                shown.add(view);
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity a dialog's or pop-up's window was made for, or null. */
    private static Activity ownerActivity(View window) {
        android.content.Context context = window.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private View topWindow() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    /** pass 0: by id name; 1: by the whole text; 2: by a part of the text. */
    private View find(View view, String target, int pass) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view)) {
            return null;
        }
        if (pass == 0 && target.equals(idName(view))) {
            return view;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (pass == 1 && text.equals(target) || pass == 2 && !text.isEmpty() && text.contains(target)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** On the screen, or in a scrolling page where a finger brings it up. */
    private static boolean onScreen(View view) {
        if (view.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                return ((View) parent).getGlobalVisibleRect(new Rect());
            }
        }
        return false;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print() {
        Activity top = top();
        if (inBackground) {
            out.println("== (the phone's home screen; the app is in the background)");
            return;
        }
        out.println("== " + (top == null ? "(no activity)" : top.getClass().getSimpleName()));
        for (View window : windows()) {
            if (top == null || window != top.getWindow().peekDecorView()) {
                out.println("-- window over it:");
            }
            print(window, "  ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            out.println("-- toast: " + toast());
        }
    }

    /** The text of the latest toast (its own or its view's), or null when none showed. */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null || toast.getView() == null ? text : texts(toast.getView()).trim();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view)) {
            return;
        }
        String id = idName(view);
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                line.append('"').append(text.toString().replace('\n', ' ')).append('"');
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append("(empty: ").append(((EditText) view).getHint()).append(')');
            }
            if (view instanceof EditText) {
                line.insert(0, "edit ");
            }
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [on]" : " [off]");
        } else if (view.isSelected()) {
            line.append(" [selected]");
        }
        if (line.length() > 0 || id != null && view.isClickable()) {
            out.println(indent + (id != null ? "#" + id + " " : "") + line.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    /** The phone's Bluetooth: a band or watch of that data file comes into range, "off" takes it away, "shutter" presses the watch's camera key. */
    /**
     * smartlink <id> <mac> <ip>: a device's Wi-Fi module in set-up mode is in range of the phone's
     * SmartLink runs, and joins the network it is given at that address; smartlink off: none is.
     */
    private void smartLinkModule(String[] words) {
        com.hiflying.smartlink.v7.MulticastSmartLinker.moduleInRange(words.length < 4 ? null
                : new com.hiflying.smartlink.SmartLinkedModule(words[1], words[2], words[3]));
    }

    /**
     * The called watch's side of a video call: watch answer / watch hangup (it picks up / hangs up or
     * declines the ringing call); watch join <device_id>: it joins the app's VCom call.
     */
    private void watch(String[] words) {
        if (words.length == 2 && words[1].equals("answer")) {
            com.juphoon.cloud.JCCloudStandIn.otherAnswers();
        } else if (words.length == 2 && words[1].equals("hangup")) {
            com.juphoon.cloud.JCCloudStandIn.otherHangsUp();
        } else if (words.length == 3 && words[1].equals("join")) {
            com.garreza.mediasdk.VComStandIn.otherJoins(words[2]);
        } else {
            out.println("! watch answer|hangup|join <device_id>");
        }
    }

    private void bluetoothDevice(String dataFile) {
        if (dataFile.equals("off")) {
            bledevice.BleDeviceStandIn.outOfRange();
        } else if (dataFile.equals("shutter")) {
            bledevice.BleDeviceStandIn.pressShutter();
        } else {
            bledevice.BleDeviceStandIn.putInRange(app, new java.io.File(dataFile));
        }
    }

    /**
     * A push message: the server stand-in stores what the message announces for the account attached
     * with this phone's token of that service and answers how it pushes; then the service delivers it
     * to the app's own receiver or service. service: hms, honor, mi (pass-through), mi-arrived, mi-click.
     */
    private void push(String service, String json) {
        String token = service.equals("hms") ? com.huawei.hms.push.HmsPushStandIn.token(app)
                : service.equals("honor") ? com.hihonor.push.sdk.HonorPushStandIn.token(app)
                : com.xiaomi.mipush.sdk.MiPushClient.getRegId(app);
        out.println("(the server: " + serverPush(token, json) + ")");
        java.util.Map<String, String> extra = java.util.Collections.singletonMap("data_json", json);
        int to;
        switch (service) {
            case "hms":
                to = com.huawei.hms.push.HmsPushStandIn.deliver(app, json);
                break;
            case "honor":
                to = com.hihonor.push.sdk.HonorPushStandIn.deliver(app, json);
                break;
            case "mi":
                to = com.xiaomi.mipush.sdk.MiPushStandIn.deliverPassThrough(app, json, extra);
                break;
            case "mi-arrived":
                to = com.xiaomi.mipush.sdk.MiPushStandIn.deliverNotificationArrived(app, json, extra);
                break;
            case "mi-click":
                to = com.xiaomi.mipush.sdk.MiPushStandIn.deliverNotificationClicked(app, json, extra);
                break;
            default:
                out.println("! push services: hms, honor, mi, mi-arrived, mi-click");
                return;
        }
        if (to == 0) {
            out.println("! the app declares no receiver for " + service);
        }
    }

    /** Asks the server stand-in to push the message to the phone attached with that token; its answer. */
    private String serverPush(String token, String json) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                    Preferences.getNetworkEnvironment() + "stand-in/push").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "push_id=" + java.net.URLEncoder.encode(token == null ? "" : token, "UTF-8")
                    + "&data_json=" + java.net.URLEncoder.encode(json, "UTF-8");
            http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            return "not reached: " + e;
        }
    }

    /**
     * The user answers the permission dialog of the screen on top: allows or denies what it asked
     * for, and the screen gets the answer, as Android hands it back.
     */
    private void answerPermissions(boolean allow) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest asked = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (asked == null) {
            out.println("! the screen asks for no permission");
            return;
        }
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(asked.requestedPermissions);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** The notification listeners the phone has bound (apps given notification access). */
    private final List<android.service.notification.NotificationListenerService> listeners = new ArrayList<>();
    private int notifications;

    /**
     * "notify access": the user gives the app notification access in the phone's settings, and the
     * phone binds its notification listener services. "notify <package> <text>": that app posts a
     * notification, which the phone hands to each bound listener.
     */
    @SuppressWarnings("unchecked")
    private void notification(String pkg, String text) {
        if (pkg.equals("access")) {
            List<String> granted = new ArrayList<>();
            for (ResolveInfo info : app.getPackageManager().queryIntentServices(
                    new Intent(android.service.notification.NotificationListenerService.SERVICE_INTERFACE), 0)) {
                granted.add(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name).flattenToString());
                try {
                    listeners.add((android.service.notification.NotificationListenerService) Robolectric.buildService(
                            (Class<? extends android.app.Service>) Class.forName(info.serviceInfo.name)).create().get());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", String.join(":", granted));
            return;
        }
        android.app.Notification posted = new android.app.Notification.Builder(app, "messages")
                .setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle(pkg).setContentText(text).setTicker(text).build();
        notifications++;
        android.service.notification.StatusBarNotification sbn = new android.service.notification.StatusBarNotification(pkg, pkg,
                notifications, null, 10000 + notifications, 0, posted, android.os.Process.myUserHandle(), null, System.currentTimeMillis());
        for (android.service.notification.NotificationListenerService listener : listeners) {
            listener.onNotificationPosted(sbn, null);
        }
    }

    /** The home key: the app's screen stops and its process goes to the background. */
    private void home() {
        Activity activity = top();
        if (activity != null && isResumed(activity)) {
            stack.get(stack.size() - 1).pause().stop();
        }
        background(true);
    }

    /** Marks the app's process as in the background or the foreground, as the ActivityManager reports it. */
    private void background(boolean away) {
        inBackground = away;
        android.app.ActivityManager am = (android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(am.getRunningAppProcesses());
        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            if (app.getPackageName().equals(process.processName)) {
                process.importance = away ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                        : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        shadowOf(am).setProcesses(processes);
    }

    private void shot(String file) {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            out.println("! nothing to take");
            return;
        }
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            if (window != base) {
                canvas.drawColor(0x66000000);
                canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            }
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        out.println("(picture of the screen in " + file + ")");
    }
}
