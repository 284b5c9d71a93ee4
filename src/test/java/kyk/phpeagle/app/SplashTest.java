/*
 * Checks the Splash launch sequence by moving the main looper's simulated clock forward in steps.
 * The first test follows the logo, the coloured background and its clearing by 3000 ms, and then
 * the start of MainActivity by 5000 ms. The second test checks that leaving early cancels that
 * start.
 */
package kyk.phpeagle.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static ActivityController<Splash> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("kyk.phpeagle.app");
        // Stops at this point if the manifest's launcher is not Splash, so no later check runs
        // against another activity.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, launch).setup();
    }

    @Test
    public void splashShowsLogoThenOpensMainScreen() throws Exception {
        Splash splash = launch().get();
        WebView logo = splash.findViewById(R.id.splashLogo);
        assertEquals("file:///android_asset/logo.html", shadowOf(logo).getLastLoadedUrl());
        // Robolectric's WebView only records the URL, so opening the asset is what proves
        // logo.html is packaged.
        splash.getAssets().open("logo.html").close();
        View layout = splash.findViewById(R.id.splashActivity);
        assertTrue(((ColorDrawable) layout.getBackground()).getColor() != 0);

        // Here 2900 plus 100 ms reaches 3000 ms, where the background reads colour 0, which is
        // transparent.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, ((ColorDrawable) layout.getBackground()).getColor());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void splashLeftEarlyOpensNothing() {
        ActivityController<Splash> controller = launch();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A back press and full teardown at 1 s must drop the pending start; the 10 s idle runs
        // well past 5000 ms.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
