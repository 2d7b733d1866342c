/*
 * Tests the background pickers by tapping grid cells and checking which screen opens, which
 * drawable is chosen, and what Const.frametype and the static adapter selections become. Subframes
 * and Subframes1 pick their grid from Const.bg_port and bg_landscape. A tap there sends the
 * background to Addphoto at once unless an ad is shown first. Subframes5 switches grids with its
 * port and land views and sends only from an OK button.
 */
package com.CyveVia.Building.photo.editorframes;

import static com.CyveVia.Building.photo.editorframes.FramesTest.idle;
import static com.CyveVia.Building.photo.editorframes.FramesTest.isChosen;
import static com.CyveVia.Building.photo.editorframes.FramesTest.start;
import static com.CyveVia.Building.photo.editorframes.FramesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.CyveVia.Building.photo.editorframes.activities.Addphoto;
import com.CyveVia.Building.photo.editorframes.utils.Const;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The background pickers: Subframes and Subframes1 (driven by the Const flags) and Subframes5
 * (its own switch and OK buttons).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {

    /**
     * Both flag-driven pickers must behave the same, so the tests run over this list.
     */
    private static final List<Class<? extends Activity>> PICKERS = Arrays.asList(Subframes.class, Subframes1.class);

    @Before
    public void clearFlags() {
        Const.bg_port = 0;
        Const.bg_landscape = 0;
        Const.frametype = 0;
        // The selections are static and survive between tests, so each test starts from the first
        // cell of both grids.
        framesadaptor.selectedPosition = 1;
        framesadaptor1.selectedPosition = 1;
    }

    @Test
    public void flagPickersOpenAddphotoWithTheTappedBackground() {
        for (Class<? extends Activity> picker : PICKERS) {
            Const.bg_port = 1;
            Activity portrait = start(picker);
            RecyclerView grid = portrait.findViewById(R.id.recycler_view1);
            assertEquals(View.GONE, portrait.findViewById(R.id.recycler_view).getVisibility());
            // Index 4 is the fifth portrait cell, b5, and portrait backgrounds give frametype 1.
            assertEquals(Addphoto.class.getName(), tap(portrait, grid, 4));
            assertTrue(picker.getSimpleName(), isChosen(R.drawable.b5));
            assertEquals(1, Const.frametype);

            Const.bg_port = 0;
            Const.bg_landscape = 1;
            Activity landscape = start(picker);
            grid = landscape.findViewById(R.id.recycler_view);
            assertEquals(View.GONE, landscape.findViewById(R.id.recycler_view1).getVisibility());
            // Landscape backgrounds start at b21, so index 19 is b40, and landscape backgrounds
            // give frametype 2.
            assertEquals(Addphoto.class.getName(), tap(landscape, grid, 19));
            assertTrue(isChosen(R.drawable.b40));
            assertEquals(2, Const.frametype);

            // Back must clear the landscape flag; otherwise the next picker in the loop, which
            // sets only bg_port, would see both flags set.
            landscape.onBackPressed();
            assertEquals(0, Const.bg_landscape);
        }
    }

    /**
     * An interstitial that has loaded: it only records what the screen asks of it.
     */
    static class LoadedAd extends InterstitialAd {
        boolean shown;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Hands the picker an interstitial, as its load callback does when an ad arrives.
     */
    static LoadedAd adArrives(Activity picker) throws ReflectiveOperationException {
        LoadedAd ad = new LoadedAd();
        // getDeclaredField looks only at the picker's own class, so the field must be declared
        // there under exactly this name.
        Field field = picker.getClass().getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        field.set(picker, ad);
        return ad;
    }

    @Test
    public void subframes1KeepsTheAdThatLoadsWhileAnotherIsShown() throws Exception {
        for (int landscape = 0; landscape < 2; landscape++) {
            Const.bg_port = 1 - landscape;
            Const.bg_landscape = landscape;
            Activity picker = start(Subframes1.class);
            RecyclerView grid = picker.findViewById(landscape == 1 ? R.id.recycler_view : R.id.recycler_view1);
            // These positions show a loaded ad before opening Addphoto. A tap that shows an ad
            // starts nothing, so tap returns null.
            int gated = landscape == 1 ? 1 : 4;

            LoadedAd first = adArrives(picker);
            assertNull(tap(picker, grid, gated));
            assertTrue(first.shown);
            first.callback.onAdShowedFullScreenContent();
            idle();
            // The replacement asked for when the first ad showed arrives before it is dismissed.
            LoadedAd replacement = adArrives(picker);
            // Dismissing the first ad is what opens Addphoto, so the background tapped earlier is
            // still sent.
            first.callback.onAdDismissedFullScreenContent();
            assertEquals(Addphoto.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

            // The replacement must survive the first ad's dismissal: it has not been shown yet,
            // and the next tap on the same cell shows it.
            assertFalse(replacement.shown);
            assertNull(tap(picker, grid, gated));
            assertTrue(replacement.shown);
        }
    }

    @Test
    public void flagPickersBackButtonsClearBothFlags() {
        // Row i holds the two back views of PICKERS.get(i); each must clear both flags and finish.
        int[][] backs = {{R.id.back, R.id.bk3}, {R.id.back, R.id.bk4}};
        for (int i = 0; i < PICKERS.size(); i++) {
            for (int back : backs[i]) {
                Const.bg_port = 1;
                Const.bg_landscape = 1;
                Activity picker = start(PICKERS.get(i));
                picker.findViewById(back).performClick();
                assertEquals(0, Const.bg_port);
                assertEquals(0, Const.bg_landscape);
                assertTrue(picker.isFinishing());
            }
        }
    }

    @Test
    public void subframes5SwitchesGridsAndSendsTheChosenBackground() {
        // A fresh Subframes5 chooses b1, keeps the same bitmap in reset_frames, shows the portrait
        // grid and gives the land view the btn2 background.
        Subframes5 picker = start(Subframes5.class);
        RecyclerView portrait = picker.findViewById(R.id.recycler_view1);
        RecyclerView landscape = picker.findViewById(R.id.recycler_view);
        assertTrue(isChosen(R.drawable.b1));
        assertSame(Const.frame, Const.reset_frames);
        assertEquals(View.VISIBLE, portrait.getVisibility());
        assertEquals(View.GONE, landscape.getVisibility());
        assertEquals(R.drawable.btn2, shadowOf(picker.findViewById(R.id.land).getBackground()).getCreatedFromResId());

        // The view with id port switches to landscape.
        assertNull(tap(picker, portrait, 3));
        picker.findViewById(R.id.port).performClick();
        idle();
        // After the switch the landscape grid starts at its first cell, b21, and the portrait
        // selection goes back to 1, so the portrait tap made before is dropped.
        assertEquals(View.VISIBLE, landscape.getVisibility());
        assertEquals(View.GONE, portrait.getVisibility());
        assertTrue(isChosen(R.drawable.b21));
        assertEquals(1, framesadaptor1.selectedPosition);
        // The backgrounds flip: port now has btn1 and land has btn4, where land had btn2 before.
        assertEquals(R.drawable.btn1, shadowOf(picker.findViewById(R.id.port).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn4, shadowOf(picker.findViewById(R.id.land).getBackground()).getCreatedFromResId());

        // A tap only chooses; OK sends it.
        landscape.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Index 2 is the third landscape cell, b23. Counted from 1, the selection in
        // framesadaptor, the landscape grid's adapter, becomes 3.
        assertTrue(isChosen(R.drawable.b23));
        assertEquals(3, framesadaptor.selectedPosition);
        picker.findViewById(R.id.imgOk1).performClick();
        assertEquals(Addphoto.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // imgOk1 sends from the landscape grid, so frametype is 2, and reset_frames again holds
        // the sent bitmap.
        assertEquals(2, Const.frametype);
        assertSame(Const.frame, Const.reset_frames);

        picker.findViewById(R.id.land).performClick();
        idle();
        // Switching back resets the landscape selection to 1 and chooses b1 again, which imgOk
        // then sends as a portrait background with frametype 1.
        assertEquals(View.VISIBLE, portrait.getVisibility());
        assertTrue(isChosen(R.drawable.b1));
        assertEquals(1, framesadaptor.selectedPosition);
        picker.findViewById(R.id.imgOk).performClick();
        assertEquals(Addphoto.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Const.frametype);
    }

    @Test
    public void subframes5BackResetsTheSelection() {
        Subframes5 picker = start(Subframes5.class);
        // Tapping index 3 moves the portrait selection off 1 so that the reset can be seen.
        tap(picker, picker.findViewById(R.id.recycler_view1), 3);
        picker.findViewById(R.id.imgBack).performClick();
        assertEquals(1, framesadaptor1.selectedPosition);
        assertTrue(picker.isFinishing());

        picker = start(Subframes5.class);
        tap(picker, picker.findViewById(R.id.recycler_view1), 3);
        // System back must reset the selection just as imgBack does.
        picker.onBackPressed();
        assertEquals(1, framesadaptor1.selectedPosition);
        assertTrue(picker.isFinishing());
    }
}
