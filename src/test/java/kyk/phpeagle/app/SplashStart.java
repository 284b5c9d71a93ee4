/*
 * Finds the launcher activity from the package's launch intent instead of naming a class, advances
 * the simulated main looper, and then follows the intent the splash starts. It asserts nothing, so
 * a missing intent shows up as an exception.
 */
package kyk.phpeagle.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app from its launcher activity in Robolectric, its host, and prints what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("kyk.phpeagle.app");
        // Class.forName on the launch component works for whichever activity the manifest marks as
        // launcher, and setup() takes it through creation to a resumed, visible state.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getLocalClassName() + ", title: " + splash.getTitle());
        WebView logo = splash.findViewById(R.id.splashLogo);
        System.out.println("Splash WebView loaded " + shadowOf(logo).getLastLoadedUrl());
        // Five simulated seconds is the same total after which SplashTest finds the main screen
        // started.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Opens next: " + next.getComponent().getClassName() + " (splash finishing: " + splash.isFinishing() + ")");
        // Building the next activity from the captured intent gives it the extras the splash sent.
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Started " + main.getLocalClassName() + ", title: " + main.getTitle());
    }
}
