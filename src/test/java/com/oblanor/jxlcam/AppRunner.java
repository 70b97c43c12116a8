package com.oblanor.jxlcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays the host's part for the app under Robolectric. It starts the app as Android
 * would (the manifest's Application and launcher activity), then performs the steps of the file
 * named by -Dsteps, one a line, printing after each the screen it leads to. Not a test: it asserts
 * nothing. Steps:
 *   tap ID_OR_TEXT | type ID TEXT | back | wait MS | restart | screen | shot FILE | grant PERMISSION
 *   hold ID_OR_TEXT | repeat N STEP | put FILE [SOURCE] | ls FOLDER | version NAME
 *   press ID_OR_TEXT [FX FY] | release
 * hold is a long press. A tap or hold on a view that takes none (a text over a picture) goes to
 * the topmost view under its centre that takes it, as a finger's would. repeat performs a step N
 * times. version makes the installed app that version (as an update of it would).
 *   system bluetooth|location on|off : turns the phone's Bluetooth or location service on or off
 *   wifi SSID IP [MHZ] : the phone joins Wi-Fi SSID (address IP, MHZ 2437 unless given; the phone sees the
 *     network in its scan list from then on) in the system's Wi-Fi settings, and the user comes back to the app
 *   ble NAME UID : a Bluetooth camera comes in range: it advertises NAME with UID as manufacturer data and,
 *     once the app connects, acknowledges each write with a notification (printed as it arrives)
 *   pick FILE [TEXT] : the user picks image FILE in the album picker the app opened (ACTION_GET_CONTENT); with
 *     TEXT, FILE is first drawn as a QR code of TEXT (a photo of a camera's QR label)
 * A screen the app started for a result hands its result back to its caller when it closes.
 * A tap presses the view while it clicks it; where a text is on several views (a dialog's title
 * and its button) the one that takes the tap is tapped.
 * Lines starting with # are comments.
 * The phone's files (put, ls): paths are under the phone's shared storage (the app keeps its own
 * files in Android/data/PACKAGE/files); put copies SOURCE, a file of this machine, there, or without
 * it writes a picture (a JPEG), as one puts files on a phone over USB; ls lists a folder. The
 * system's part the app relies on: the services the app starts are started; the media store (where
 * the app exports to the public folders) is MediaStoreStandIn; a video view shows what it plays.
 * press puts a finger down on a view (at fractions FX FY of its size, else its centre) and keeps it
 * there until release. The phone's microphone is Microphone; its encoders and MP4 writer are
 * PhoneEncoders and PhoneMuxer. A picture shows the name of its image. The phone turns to the
 * orientation a screen asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppRunner {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;

    @Test
    public void run() throws Exception {
        // The phone's maker picks the vendor push service (PushCenter); the stand-ins serve Xiaomi's.
        ShadowBuild.setManufacturer(System.getProperty("jxlcam.manufacturer", "Xiaomi"));
        app = RuntimeEnvironment.getApplication();
        Phone.speaker();
        MediaStoreStandIn.install();
        Microphone.install();
        String file = System.getProperty("steps");
        List<String> steps = file == null || file.isEmpty() || file.startsWith("$") ? List.of("screen")
                : Files.readAllLines(Paths.get(file));
        launcher();
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                step(line);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                System.out.println("  step failed: " + cause + (cause.getStackTrace().length > 0 ? " at " + cause.getStackTrace()[0] : ""));
            }
        }
        while (!stack.isEmpty()) {
            pop();
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (w[0]) {
            case "tap":
            case "hold":
                boolean hold = w[0].equals("hold");
                View v = find(arg);
                if (v != null && !(hold ? v.isLongClickable() : v.isClickable())) {
                    v = under(v, hold);
                }
                if (v == null) {
                    System.out.println("  no view '" + arg + "' on screen");
                } else if (hold) {
                    v.performLongClick();
                } else {
                    // A finger presses the view while it clicks (listeners may ask isPressed()).
                    v.setPressed(true);
                    v.performClick();
                    v.setPressed(false);
                }
                settle(300);
                break;
            case "type":
                View f = find(w[1]);
                if (f instanceof EditText) {
                    ((EditText) f).setText(w.length > 2 ? w[2] : "");
                } else {
                    System.out.println("  no field '" + w[1] + "' on screen");
                }
                settle(100);
                break;
            case "back":
                Activity top = top();
                if (top != null) {
                    Dialog d = topDialog();
                    for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                        KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                        if (d != null) {
                            d.dispatchKeyEvent(key);
                        } else {
                            top.dispatchKeyEvent(key);
                        }
                    }
                }
                settle(300);
                break;
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "restart":
                while (!stack.isEmpty()) {
                    pop();
                }
                launcher();
                break;
            case "screen":
                screen();
                break;
            case "shot":
                shot(arg);
                break;
            case "grant":
            case "system":
            case "push":
                hostStep(w[0], arg);
                break;
            case "repeat":
                String[] r = arg.split("\\s+", 2);
                for (int i = Integer.parseInt(r[0]); i > 0; i--) {
                    step(r[1]);
                }
                break;
            case "version":
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = arg;
                break;
            // The phone's files (see the class comment).
            case "put":
                put(w[1], w.length > 2 ? w[2] : null);
                break;
            case "ls":
                File dir = phoneFile(arg);
                String[] names = dir.list();
                java.util.Arrays.sort(names == null ? new String[0] : names);
                System.out.println("  " + arg + ": " + (names == null ? "(no such folder)" : String.join("  ", names)));
                break;
            // Live view: a finger put down on a view (or at fractions FX FY of its width and height)
            // and held there until release lifts it, as push-to-talk and the pan/tilt pad take it.
            case "press":
            case "release":
                if (w[0].equals("press")) {
                    View at = find(w[1]);
                    if (at == null) {
                        System.out.println("  no view '" + w[1] + "' on screen");
                        break;
                    }
                    int[] xy = new int[2];
                    at.getLocationInWindow(xy);
                    String[] part = w.length > 2 ? w[2].split("\\s+") : new String[]{"0.5", "0.5"};
                    finger = new float[]{xy[0] + at.getWidth() * Float.parseFloat(part[0]), xy[1] + at.getHeight() * Float.parseFloat(part[1])};
                } else if (finger == null) {
                    System.out.println("  no finger down");
                    break;
                }
                long now = android.os.SystemClock.uptimeMillis();
                top().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now,
                        w[0].equals("press") ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_UP, finger[0], finger[1], 0));
                finger = w[0].equals("press") ? finger : null;
                settle(300);
                break;
            case "wifi":
            case "ble":
            case "pick":
                phoneStep(w[0], arg.split("\\s+", 2));
                break;
            default:
                System.out.println("  unknown step");
        }
    }

    private float[] finger; // where a pressed finger is (press, release)

    /** Turns the phone to the orientation the top screen asks for, as the system does. */
    private boolean turn() {
        if (stack.isEmpty() || top().isFinishing()) {
            return false;
        }
        int asked = top().getRequestedOrientation(), now = top().getResources().getConfiguration().orientation;
        boolean land = asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        boolean port = asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (land && now != android.content.res.Configuration.ORIENTATION_LANDSCAPE
                || port && now != android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            stack.get(stack.size() - 1).configurationChange(app.getResources().getConfiguration());
            return true;
        }
        return false;
    }

    private void launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        launch(main);
        settle(300);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("  activity not built: " + intent.getComponent().getClassName());
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("  " + intent.getComponent().getShortClassName() + " failed to start: " + cause);
        }
    }

    private void pop() {
        ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
        if (!c.get().isDestroyed()) {
            c.pause().stop().destroy();
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and lets the app's threads work for ms, starting and closing screens as the app asks. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean changed = true;
            while (changed) {
                changed = false;
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    started(next);
                    if (next.getComponent() == null) {
                        Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                        System.out.println("  (hands on outside the app: " + next.getAction() + " " + next.getDataString()
                                + (shared == null ? "" : " " + shared.getAction() + " " + shared.getType() + " "
                                + shared.getParcelableExtra(Intent.EXTRA_STREAM)) + ")");
                    } else {
                        launch(next);
                    }
                    changed = true;
                }
                Intent service = shadowOf(app).getNextStartedService();
                if (service != null) {
                    startService(service);
                    changed = true;
                }
                if (!stack.isEmpty() && top().isFinishing()) {
                    Activity done = top();
                    pop();
                    returned(done);
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume();
                    }
                    changed = true;
                }
                changed |= turn();
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The last dialog shown over the top screen that is still showing. */
    private Dialog topDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && c == top()) {
                found = d;
            }
        }
        return found;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = topDialog();
        if (d != null) {
            roots.add(d.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    private View find(String key) {
        for (View root : roots()) {
            int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
            v = findText(root, key, true);
            v = v != null ? v : findText(root, key, false);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The topmost view under v's centre that takes a tap (or a long press), else v. */
    private View under(View v, boolean hold) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View found = topAt(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2, hold);
        return found == null ? v : found;
    }

    private View topAt(View v, int x, int y, boolean hold) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = topAt(((ViewGroup) v).getChildAt(i), x, y, hold);
                if (f != null) {
                    return f;
                }
            }
        }
        return (hold ? v.isLongClickable() : v.isClickable()) ? v : null;
    }

    /** The view showing text (or the clickable view holding it; with clickable, only such a one). */
    private View findText(View v, String text, boolean clickable) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            return c != null && c.isClickable() ? c : clickable ? null : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text, clickable);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private void screen() {
        Activity a = top();
        System.out.println("  screen: " + (a == null ? "(no activity: the app is closed)" : a.getClass().getName()));
        if (a != null) {
            print(a.getWindow().getDecorView(), "    ");
        }
        Dialog d = topDialog();
        if (d != null) {
            System.out.println("  dialog:");
            if (d instanceof AlertDialog) {
                TextView title = d.findViewById(androidx.appcompat.R.id.alertTitle);
                TextView msg = d.findViewById(android.R.id.message);
                System.out.println("    title: " + (title == null ? "" : title.getText()));
                System.out.println("    message: " + (msg == null ? "" : msg.getText()));
            }
            print(d.getWindow().getDecorView(), "    ");
        }
        hostScreen();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("  last toast: " + toast);
        }
    }

    private void print(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                String name = app.getResources().getResourceEntryName(v.getId());
                if (appIds().contains(name)) {
                    id = " #" + name;
                }
            } catch (Exception ignored) {
                // a view id made at run time has no name
            }
        }
        String text = "";
        if (v instanceof CompoundButton) {
            text = " [" + (((CompoundButton) v).isChecked() ? "on" : "off") + "]";
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            text += " \"" + ((TextView) v).getText() + "\"";
        }
        if (v instanceof android.widget.VideoView) {
            org.robolectric.shadows.ShadowVideoView video = shadowOf((android.widget.VideoView) v);
            String uri = String.valueOf(video.getVideoURIString()).replace(app.getExternalFilesDir(null).getPath(),
                    "Android/data/" + app.getPackageName() + "/files");
            text += " <" + uri + "> " + (((android.widget.VideoView) v).isPlaying() ? "playing" : "not playing");
        }
        if (v instanceof WebView) {
            text += " " + page(shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            int res = shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId();
            text += res > 0 ? " <" + app.getResources().getResourceEntryName(res) + ">" : "";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isEnabled() ? "" : " (disabled)"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    /** The web view's page as a reader sees it: its address and, for a bundled page, its text. */
    private String page(String url) {
        String asset = "file:///android_asset/";
        if (url == null || !url.startsWith(asset)) {
            return "<" + url + ">";
        }
        try (java.io.InputStream in = app.getAssets().open(url.substring(asset.length()))) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return "<" + url + "> \"" + html.replaceAll("(?s)<head>.*</head>", "").replaceAll("<[^>]+>", " ")
                    .replaceAll("\\s+", " ").trim() + "\"";
        } catch (java.io.IOException e) {
            return "<" + url + "> (no such page)";
        }
    }

    private java.util.Set<String> appIds;

    /** The ids the app's own R names (libraries' ids, such as a dialog's panels, are left out). */
    private java.util.Set<String> appIds() {
        if (appIds == null) {
            appIds = new java.util.HashSet<>();
            try {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("type=\"id\" name=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(Paths.get("target/app-res/values/public.xml"))));
                while (m.find()) {
                    appIds.add(m.group(1));
                }
            } catch (java.io.IOException ignored) {
                // no ids then: texts are still printed
            }
        }
        return appIds;
    }

    private final java.util.Map<String, android.app.Service> services = new java.util.HashMap<>();

    /** Starts a service as Android would: created once, then each start is delivered to it. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            android.app.Service s = services.get(name);
            if (s == null) {
                s = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create().get();
                services.put(name, s);
            }
            s.onStartCommand(intent, 0, services.size());
        } catch (ClassNotFoundException e) {
            System.out.println("  service not built: " + name);
        }
    }

    /** A place of the phone's shared storage; the app's own folder there is where Robolectric keeps it. */
    private File phoneFile(String path) {
        String own = "Android/data/" + app.getPackageName() + "/files";
        return path.startsWith(own) ? new File(app.getExternalFilesDir(null), path.substring(own.length()))
                : new File(android.os.Environment.getExternalStorageDirectory(), path);
    }

    /** Puts a file on the phone: a copy of SOURCE, or a picture (a JPEG) drawn for it. */
    private void put(String path, String source) throws Exception {
        File out = phoneFile(path);
        out.getParentFile().mkdirs();
        if (source != null) {
            Files.copy(Paths.get(source), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } else {
            Bitmap bmp = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
            new Canvas(bmp).drawColor(0xff3a7bd5);
            try (FileOutputStream s = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, s);
            }
        }
        System.out.println("  put " + path + " (" + out.length() + " bytes)");
    }

    private void shot(String file) throws Exception {
        View root = topDialog() != null ? topDialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(file);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream s = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        System.out.println("  saved " + out.getAbsolutePath());
    }

    // ---- The phone's part (Phone): its Wi-Fi, Bluetooth, a Bluetooth camera in range, the album picker; results of screens ----

    /** The intent of a screen started for a result → its caller and that intent. */
    private final java.util.Map<Intent, Object[]> waiting = new java.util.IdentityHashMap<>();
    private Object[] picker;

    /** Called as the app starts a screen (before it opens): notes a caller that waits for its result. */
    private void started(Intent next) {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
        if (r == null || r.requestCode < 0) {
            return;
        }
        if (next.getComponent() != null) {
            waiting.put(next, new Object[]{top(), r.intent});
        } else if (Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
            picker = new Object[]{top(), r.intent};
        }
    }

    /** Called when a screen has closed: a caller waiting for it gets its result. */
    private void returned(Activity done) {
        Object[] caller = waiting.remove(done.getIntent());
        if (caller != null && !((Activity) caller[0]).isDestroyed()) {
            shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
    }

    private void phoneStep(String step, String[] a) throws Exception {
        switch (step) {
            case "wifi":
                String[] rest = a.length > 1 ? a[1].split("\\s+") : new String[]{"0.0.0.0"};
                Phone.wifi(a[0], rest[0], rest.length > 1 ? Integer.parseInt(rest[1]) : 2437);
                if (!stack.isEmpty() && !top().isFinishing()) {
                    stack.get(stack.size() - 1).pause().stop().restart().start().resume();
                }
                settle(300);
                break;
            case "ble":
                Phone.bleCamera(a[0], a.length > 1 ? a[1] : "", got -> System.out.println("  (Bluetooth camera " + a[0] + " received \""
                        + new String(got, java.nio.charset.StandardCharsets.ISO_8859_1).replaceAll("\u0000+$", "")
                        .replaceAll("[^\\x20-\\x7e]", ".") + "\")"));
                settle(300);
                break;
            default:
                File image = new File(a[0]);
                if (a.length > 1) {
                    com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                            .encode(a[1], com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
                    Bitmap qr = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                    for (int x = 0; x < 400; x++) {
                        for (int y = 0; y < 400; y++) {
                            qr.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                        }
                    }
                    if (image.getParentFile() != null) {
                        image.getParentFile().mkdirs();
                    }
                    try (FileOutputStream s = new FileOutputStream(image)) {
                        qr.compress(Bitmap.CompressFormat.PNG, 100, s);
                    }
                }
                if (picker == null || ((Activity) picker[0]).isDestroyed()) {
                    System.out.println("  no album picker open");
                    break;
                }
                Object[] p = picker;
                picker = null;
                shadowOf((Activity) p[0]).receiveResult((Intent) p[1], Activity.RESULT_OK,
                        new Intent().setData(android.net.Uri.fromFile(image.getAbsoluteFile())));
                settle(300);
        }
    }

    // ---- The system's and the push service's part: permissions, system switches, push messages ----

    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    private void hostStep(String step, String arg) {
        switch (step) {
            case "grant":
                for (String p : arg.split("\\s+")) {
                    shadowOf(app).grantPermissions(p.contains(".") ? p : "android.permission." + p);
                }
                org.robolectric.shadows.ShadowActivity.PermissionsRequest r = pendingPermissionRequest();
                if (r != null) {
                    answered = r;
                    int[] results = new int[r.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) {
                        results[i] = top().checkSelfPermission(r.requestedPermissions[i]);
                    }
                    top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
                }
                break;
            case "system":
                boolean on = arg.endsWith(" on");
                if (arg.startsWith("bluetooth")) {
                    shadowOf(app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(on);
                } else if (arg.startsWith("location")) {
                    shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(on);
                } else {
                    System.out.println("  no system switch '" + arg + "'");
                }
                break;
            default:
                String[] t = arg.split("\\|", 2);
                com.xiaomi.mipush.sdk.MiPushMessage m = new com.xiaomi.mipush.sdk.MiPushMessage();
                m.setTitle(t[0]);
                m.setDescription(t.length > 1 ? t[1] : "");
                m.setContent(m.getDescription());
                com.xiaomi.mipush.sdk.PushMessageReceiver.deliver(app, m);
                break;
        }
        settle(300);
    }

    /** The top screen's request to the system for permissions that no grant has answered yet. */
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest pendingPermissionRequest() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        return r == answered ? null : r;
    }

    private void hostScreen() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = pendingPermissionRequest();
        if (r != null) {
            System.out.println("  system permission request: " + String.join(" ", r.requestedPermissions).replace("android.permission.", ""));
        }
        for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            System.out.println("  notification: \"" + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + "\" \"" + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\"");
        }
    }
}
