/*
 * Tests app start. The launcher Intent opens MainActivity, and its buttons open their screens with
 * the right Const flags. The first ON_START of the process makes MyApplication ask for an ad,
 * which the test sees through its log.
 */
package com.CyveVia.Building.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.CyveVia.Building.photo.editorframes.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        // Checks that the manifest's launcher entry is MainActivity before building the activity
        // from that same Intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private String tapAndGetStartedScreen(MainActivity home, int button) {
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeButtonsOpenTheirScreensWithTheirFlags() {
        MainActivity home = launch();
        // Set first so the test sees the portrait button clear the landscape flag, not just set
        // its own.
        Const.fr_landscape = 1;

        assertEquals(Frames.class.getName(), tapAndGetStartedScreen(home, R.id.portrait_frames));
        assertEquals(1, Const.fr_port);
        assertEquals(0, Const.fr_landscape);

        assertEquals(Frames.class.getName(), tapAndGetStartedScreen(home, R.id.landscape_frames));
        assertEquals(0, Const.fr_port);
        assertEquals(1, Const.fr_landscape);

        assertEquals(Subframes5.class.getName(), tapAndGetStartedScreen(home, R.id.backgrounds));
    }

    @Test
    public void comingToTheForegroundAsksForAnAd() {
        assertTrue(app instanceof MyApplication);
        // Running the androidx startup provider is what initialises ProcessLifecycleOwner, so the
        // process ON_START reaches MyApplication. Logs from before are cleared so that only this
        // launch is checked.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        ShadowLog.clear();

        launch();
        // Idling runs what the launch posted, including the ad load's answer, before the logs are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // ON_START went through MyApplication_LifecycleAdapter to onMoveToForeground, which asked
        // the ads stand-in for an ad, and the stand-in answered with no fill.
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream()
                .anyMatch(log -> log.msg.startsWith("In the foreground with no ad loaded")));
        // The "No fill" message is what onAdFailedToLoad logs from the load error, so the load
        // finished without an ad.
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream()
                .anyMatch(log -> log.msg.startsWith("No fill")));
    }
}
