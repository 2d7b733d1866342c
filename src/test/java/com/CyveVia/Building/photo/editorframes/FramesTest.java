/*
 * Drives the two frame pickers under Robolectric. For each picker it checks that the static Const
 * flags choose which grid is shown, and that a tap on a cell stores that frame's bitmap in
 * Const.frame, sets Const.bgs and starts Addphoto. It also checks that every way back clears both
 * flags. Const is static state shared by all tests and activities, so each case sets its flags
 * before start(), because visibility is asserted straight after setup. idle() runs posted
 * main-looper work, such as ad callbacks and layout passes, before any assertion.
 */
package com.CyveVia.Building.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CyveVia.Building.photo.editorframes.activities.Addphoto;
import com.CyveVia.Building.photo.editorframes.utils.Const;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * The frame pickers Frames and Frames1, each through its own layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {

    /**
     * Both pickers go through the same assertions; everyWayBackClearsBothFlags also uses each
     * index here to pick its row of back buttons.
     */
    private static final List<Class<? extends Activity>> PICKERS = Arrays.asList(Frames.class, Frames1.class);

    @Before
    public void clearFlags() {
        // Const fields are static, so values left by an earlier test would otherwise leak into the
        // next activity.
        Const.fr_port = 0;
        Const.fr_landscape = 0;
        Const.bgs = 0;
    }

    static void idle() {
        // Runs every task queued on the paused main looper, including handler posts and
        // RecyclerView layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and measured before the grid is searched.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /**
     * Taps the cell at position of the grid and returns the screen the tap started, if any.
     */
    static String tap(Activity activity, RecyclerView grid, int position) {
        // Scrolling first ensures a view holder is bound for far positions such as 19; without it
        // findViewHolderForAdapterPosition returns null and the click throws.
        grid.scrollToPosition(position);
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each tap reports only the
        // screen it started itself, or null if it started none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static boolean isChosen(int drawableId) {
        // sameAs compares pixels, so a frame decoded separately from the same drawable still
        // matches.
        return Const.frame.sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId));
    }

    @Test
    public void portraitFramesOpenAddphotoWithTheTappedFrame() {
        for (Class<? extends Activity> picker : PICKERS) {
            Const.fr_port = 1;
            Activity frames = start(picker);
            RecyclerView grid = frames.findViewById(R.id.recycler_view1);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(View.GONE, frames.findViewById(R.id.recycler_view).getVisibility());
            // The portrait grid has 20 cells, f1 at 0 through f20 at 19, so position 4 is f5.
            assertEquals(20, grid.getAdapter().getItemCount());

            // f5 is gated behind an interstitial; with none loaded the tap goes straight on.
            assertEquals(Addphoto.class.getName(), tap(frames, grid, 4));
            assertTrue(picker.getSimpleName(), isChosen(R.drawable.f5));
            // A portrait choice sets bgs to 1, while a landscape choice sets it to 2 (see
            // landscapeFramesSetBgs2).
            assertEquals(1, Const.bgs);
            // Among the cells laid out, only the tapped position may report selected.
            for (int c = 0; c < grid.getChildCount(); c++) {
                View cell = grid.getChildAt(c);
                assertEquals(grid.getChildAdapterPosition(cell) == 4, cell.isSelected());
            }

            assertEquals(Addphoto.class.getName(), tap(frames, grid, 19));
            assertTrue(isChosen(R.drawable.f20));
        }
    }

    @Test
    public void landscapeFramesSetBgs2() {
        for (Class<? extends Activity> picker : PICKERS) {
            Const.fr_landscape = 1;
            // bgs starts at 1, so the later assertion of 2 shows that the landscape tap wrote it.
            Const.bgs = 1;
            Activity frames = start(picker);
            RecyclerView grid = frames.findViewById(R.id.recycler_view);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(View.GONE, frames.findViewById(R.id.recycler_view1).getVisibility());

            // Landscape cells run from f21 at position 0, so position 1 is f22 and position 19 is
            // f40.
            assertEquals(Addphoto.class.getName(), tap(frames, grid, 1));
            assertTrue(picker.getSimpleName(), isChosen(R.drawable.f22));
            assertEquals(2, Const.bgs);

            assertEquals(Addphoto.class.getName(), tap(frames, grid, 19));
            assertTrue(isChosen(R.drawable.f40));
        }
    }

    @Test
    public void collapsedToolbarNamesTheOrientation() {
        Const.fr_landscape = 1;
        Activity frames = start(Frames.class);
        ((AppBarLayout) frames.findViewById(R.id.app_bar)).setExpanded(false, false);
        idle();
        assertEquals(View.VISIBLE, frames.findViewById(R.id.toolbar).getVisibility());
        assertEquals("LANDSCAPE", ((TextView) frames.findViewById(R.id.textchanger)).getText().toString());
    }

    @Test
    public void everyWayBackClearsBothFlags() {
        // Row i lists the back buttons of PICKERS.get(i): both have back, Frames adds bk and
        // Frames1 adds bk1.
        int[][] backs = {{R.id.back, R.id.bk}, {R.id.back, R.id.bk1}};
        for (int i = 0; i < PICKERS.size(); i++) {
            for (int back : backs[i]) {
                Const.fr_port = 1;
                // Both flags are set so that each button is shown to clear both, not only the
                // active one.
                Const.fr_landscape = 1;
                Activity frames = start(PICKERS.get(i));
                frames.findViewById(back).performClick();
                assertEquals(0, Const.fr_port);
                assertEquals(0, Const.fr_landscape);
                assertTrue(frames.isFinishing());
            }
            // System back is checked once per picker, with only fr_port set.
            Const.fr_port = 1;
            Activity frames = start(PICKERS.get(i));
            frames.onBackPressed();
            assertEquals(0, Const.fr_port);
            assertTrue(frames.isFinishing());
        }
    }
}
