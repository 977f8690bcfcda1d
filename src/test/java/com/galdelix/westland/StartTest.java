/*
 * Robolectric tests that start the app as the home screen would and check its first page.
 * startFromLauncher asks the package manager for the launch intent, builds the splash activity
 * from it, advances the paused main looper, and then builds whatever activity the splash started;
 * it is static so other tests can reuse it. The test then checks the current banner slide against
 * the banners served by serverRule's server, counts the menu tiles and follows one tile.
 */
package com.galdelix.westland;

import android.app.Application;
import android.content.Intent;

import com.galdelix.westland.fristpage.OptionScreenActivity;
import com.galdelix.westland.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Starts the launcher activity as the home screen would, and returns the first page it opens after the splash. */
    public static OptionScreenActivity startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Delayed posts run only when Robolectric's clock is advanced; if the splash starts
        // nothing within these four seconds, next is null and the next line throws.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OptionScreenActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OptionScreenActivity.class, next).setup().get();
    }

    @Test
    public void launcherShowsTheFirstPageWithTheServersBanners() {
        assertEquals(HarrodApplication.class, RuntimeEnvironment.getApplication().getClass());
        OptionScreenActivity first = startFromLauncher();
        // The slider fills in after the page is built, so this waits until a slide is current
        // before reading it.
        ServerRule.await(() -> first.mSliderLayout.getCurrentSlider() != null);
        String banner = first.mSliderLayout.getCurrentSlider().getBundle().getString("extra");
        // The slide's extra is a full URL; cutting "api/v1/" out of the base URL leaves the server
        // root, and removing that root leaves the path as listed in the server's banners.
        assertTrue(banner, serverRule.server.data.school.banners.contains(banner.replace(serverRule.server.baseUrl().replace("api/v1/", ""), "")));

        int tiles = 0;
        for (int id : new int[]{R.id.mTabLayout1, R.id.mTabMenu2, R.id.mTabMenu3}) {
            tiles += ((TabLayout) first.findViewById(id)).getTabCount();
        }
        // The three tab rows hold twelve tiles between them.
        assertEquals(12, tiles);

        ((TabLayout) first.findViewById(R.id.mTabMenu3)).getTabAt(3).getCustomView().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }
}
