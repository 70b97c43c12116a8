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
 *   tap ID_OR_TEXT | type ID TEXT | back | wait MS | restart | screen | shot FILE
 *   grant PERMISSION... : grants the permissions, then answers the system's pending permission request
 *     (the screen shows it) with each requested permission's state, as the system's dialog would
 *   system bluetooth|location on|off : turns the phone's Bluetooth or location service on or off
 *   push TITLE|TEXT : the push service sends a message to the app (through the Xiaomi push stand-in);
 *     the screen shows the notifications the app has posted
 * Lines starting with # are comments.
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
                View v = find(arg);
                if (v == null) {
                    System.out.println("  no view '" + arg + "' on screen");
                } else if (!v.isEnabled()) {
                    System.out.println("  view '" + arg + "' is disabled");
                } else {
                    v.setPressed(true); // a finger on it, as when a touch clicks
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
            default:
                System.out.println("  unknown step");
        }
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
                    if (next.getComponent() == null) {
                        System.out.println("  (hands on outside the app: " + next.getAction() + " " + next.getDataString() + ")");
                    } else {
                        launch(next);
                    }
                    changed = true;
                }
                if (!stack.isEmpty() && top().isFinishing()) {
                    pop();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume();
                    }
                    changed = true;
                }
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
            v = findText(root, key, true); // a text one can tap (a row) before one that can't (a title)
            if (v == null) {
                v = findText(root, key, false);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View findText(View v, String text, boolean clickable) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            if (c != null && c.isClickable()) {
                return c;
            }
            return clickable ? null : v;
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
        if (v instanceof WebView) {
            text += " " + page(shadowOf((WebView) v).getLastLoadedUrl());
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
