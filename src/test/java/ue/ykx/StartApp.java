package ue.ykx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Starts the app's launcher screen under Robolectric and prints what it shows. Against the server at
 * -Dykx.server (or a stand-in started here with the sample data); with -Dykx.user and -Dykx.password it
 * also logs in and prints the screen that opens. Run: mvn -q test -Dtest=StartApp [-Dykx.server=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static {
        if (System.getProperty("ykx.server") == null) {
            try {
                StandInServer server = new StandInServer(new String(Files.readAllBytes(
                        Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8), 0);
                server.start();
                System.setProperty("ykx.server", server.getBaseUrl());
            } catch (Exception e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        print(activity);
        String user = System.getProperty("ykx.user");
        if (user == null) {
            return;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        }
        ((TextView) activity.findViewById(R.id.et_user)).setText(user);
        ((TextView) activity.findViewById(R.id.et_password)).setText(System.getProperty("ykx.password", ""));
        activity.findViewById(R.id.tv_login).performClick();
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            System.out.println("stays on the login screen: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("  dialog:");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "    ");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println(indent + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
