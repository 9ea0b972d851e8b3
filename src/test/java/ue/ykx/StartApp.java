/*
 * Launches the app's login screen as the launcher would and prints each visible text, showing a
 * hint in brackets where a field is empty. When a user is given, it logs in and prints whatever
 * screen opens next; when an analysis fragment is named, it hosts that fragment for this month and
 * prints it after its loads settle. With no server address given, the static initializer starts a
 * server with the sample data and stores its base URL in the same ykx.server property, so the rest
 * of the run uses one address either way.
 */
package ue.ykx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import ue.core.common.util.DateUtils;
import ue.ykx.report.AnalysisFragmentHostActivity;

/**
 * Starts the app's launcher screen under Robolectric and prints what it shows. Against the server at
 * -Dykx.server (or a stand-in started here with the sample data); with -Dykx.user and -Dykx.password it
 * also logs in and prints the screen that opens. With -Dykx.analysis (an analysis fragment's simple name) and
 * -Dykx.args=name=value,... it opens that analysis for this month (after the login, if a user is given).
 * Run: mvn -q test -Dtest=StartApp [-Dykx.server=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough to print every row that a screen lists
public class StartApp {

    static {
        // A server is started only when no address was given; a failure to read the data or start
        // the server aborts class loading, so the run fails at once.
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
        String analysis = System.getProperty("ykx.analysis");
        // The login runs when no analysis is named, or when a user is given so that the analysis
        // opens after logging in; an analysis with no user skips the login screen.
        if (analysis == null || System.getProperty("ykx.user") != null) {
            launch();
        }
        if (analysis == null) {
            return;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisFragmentHostActivity.class);
        // The fragment is named by simple name and placed in the host activity's package; for
        // example GoodsAnalysisGrowUpFragment becomes ue.ykx.report.GoodsAnalysisGrowUpFragment.
        intent.putExtra(AnalysisFragmentHostActivity.EXTRA_FRAGMENT, AnalysisFragmentHostActivity.class.getPackage().getName() + "." + analysis);
        intent.putExtra("mStartDate", DateUtils.getFirstSecondOfThisMonth());
        intent.putExtra("mEndDate", DateUtils.getLastSecondOfThisMonth());
        // Each comma-separated entry splits at its first '=', so "a=b=c" gives key "a" and value
        // "b=c"; entries without '=' are skipped, including the single empty entry that the empty
        // default yields. Every value is added as a String.
        for (String arg : System.getProperty("ykx.args", "").split(",")) {
            if (arg.contains("=")) {
                intent.putExtra(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(AnalysisFragmentHostActivity.class, intent).setup().get();
        // Each round queues a marker behind whatever the serial AsyncTask executor holds and waits
        // up to 10 seconds for it, so earlier loads have finished; idling the main looper then
        // delivers their results. A timeout is ignored and the round simply continues.
        for (int i = 0; i < 3; i++) { // a load's callback may start another
            CountDownLatch drained = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
            drained.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity);
    }

    private static void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        print(activity);
        String user = System.getProperty("ykx.user");
        if (user == null) {
            return;
        }
        // The permission is granted and any privacy dialog accepted only when logging in, so a
        // plain launch prints the screen as a first-time user would see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        }
        ((TextView) activity.findViewById(R.id.et_user)).setText(user);
        ((TextView) activity.findViewById(R.id.et_password)).setText(System.getProperty("ykx.password", ""));
        activity.findViewById(R.id.tv_login).performClick();
        // Polls at most 500 times with 20 ms sleeps, about 10 seconds, idling the main looper each
        // time so that posted callbacks can start the next activity.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            // When no activity starts, the latest toast is printed as the reason the login stayed.
            System.out.println("stays on the login screen: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // The next screen is built from the intent the login screen sent, so it gets the same
        // extras.
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is printed, and only while it is showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("  dialog:");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "    ");
        }
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView prints its text, or its hint in brackets when the text is empty; with empty
        // text and no hint it prints nothing.
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println(indent + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent does not grow with depth, so the output is a flat list of texts in
                // layout order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
