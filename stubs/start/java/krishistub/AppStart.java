/*
 * The app's start in its host here: Robolectric stands in for the Android device. It runs the
 * stand-in server (StubServer), does what a device does at start-up (creates the manifest's Picasso
 * provider), launches the LAUNCHER activity through its launcher intent and prints the screen that
 * shows with its visible text. With -Dmobile=... -Dpassword=... it then signs in on that screen.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package krishistub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Paths.get("stubs/server/data"));
        server.start(0);
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("krishisupervisor.api.url", url);
        System.setProperty("krishisupervisor.nid.url", url);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelralin.krishisupervisor.com.squareup.picasso");

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelralin.krishisupervisor");
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        activity = show(activity);
        String mobile = System.getProperty("mobile");
        if (mobile != null) {
            ((EditText) activity.findViewById(com.pelralin.krishisupervisor.R.id.mobileNoET)).setText(mobile);
            ((EditText) activity.findViewById(com.pelralin.krishisupervisor.R.id.passwordET)).setText(System.getProperty("password", ""));
            activity.findViewById(com.pelralin.krishisupervisor.R.id.singINCL).performClick();
            show(activity);
        }
        server.stop();
    }

    /** Lets the app run for a few seconds, follows each screen it opens, and prints the last one. */
    private static Activity show(Activity activity) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
