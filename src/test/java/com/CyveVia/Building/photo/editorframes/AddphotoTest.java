/*
 * Tests the photo path from Addphoto through CameraActivity and GalleryActivity back to the Crop
 * dialog. Robolectric does not run the screens a tap starts. Each test therefore builds the
 * started screen itself from the recorded Intent, feeds it a fake system answer, and hands that
 * screen's result back to Addphoto with receiveResult. The shared Const fields carry the frame,
 * photo and camera picture between the screens.
 */
package com.CyveVia.Building.photo.editorframes;

import static com.CyveVia.Building.photo.editorframes.FramesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.CyveVia.Building.photo.editorframes.activities.Addphoto;
import com.CyveVia.Building.photo.editorframes.activities.CameraActivity;
import com.CyveVia.Building.photo.editorframes.activities.GalleryActivity;
import com.CyveVia.Building.photo.editorframes.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Adding a photo: Addphoto, the camera and gallery screens it starts, and the Crop dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddphotoTest {

    /**
     * Const fields are static and outlive a single test, so each test starts with no photo or
     * frame and with clear refresh flags. fr_port 1 is the flag the home screen's portrait button
     * sets before opening Frames.
     */
    @Before
    public void chooseAPortraitFrame() {
        Const.fr_port = 1;
        Const.photo = null;
        Const.oksubframes5 = false;
        Const.okframes5 = false;
        Const.frame = null;
    }

    /**
     * Opens Addphoto as the frame picker does, by tapping f1.
     */
    private static Addphoto openFromPicker() {
        // tap returns the class name of the screen the tap started, which is checked here.
        // Addphoto is then built by hand because Robolectric only records that start, and idle
        // lets posted work finish before the test reads the views.
        Frames picker = FramesTest.start(Frames.class);
        assertEquals(Addphoto.class.getName(), FramesTest.tap(picker, picker.findViewById(R.id.recycler_view1), 0));
        Addphoto addphoto = Robolectric.buildActivity(Addphoto.class).setup().get();
        idle();
        return addphoto;
    }

    private static void grantPermissions() {
        // Addphoto asks for exactly these two permissions, so granting both lets its source
        // buttons go straight to their screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    /**
     * Taps a source button of Addphoto and returns the request that started the given screen.
     */
    private static <T extends Activity> ShadowActivity.IntentForResult tapSource(Addphoto addphoto, int button, Class<T> screen) {
        // The returned request keeps the Intent Addphoto started with. receiveResult must be given
        // that Intent for the answer to reach Addphoto under the right request code.
        addphoto.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(addphoto).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static DialogFragment crop(Addphoto addphoto) {
        // Fragment transactions are committed on the main looper, so the dialog can be found by
        // its tag only after idling; null means no dialog was added.
        idle();
        return (DialogFragment) addphoto.getSupportFragmentManager().findFragmentByTag("Crop");
    }

    @Test
    public void showsTheChosenFrame() {
        Addphoto addphoto = openFromPicker();
        Bitmap shown = ((BitmapDrawable) ((ImageView) addphoto.findViewById(R.id.frame)).getDrawable()).getBitmap();
        // Same instance, not an equal copy: Addphoto shows Const.frame itself and also keeps it in
        // resetframe.
        assertSame(Const.frame, shown);
        assertSame(Const.frame, Const.resetframe);
    }

    @Test
    public void withoutPermissionsATapOnlyAsksForThem() {
        Addphoto addphoto = openFromPicker();
        for (int button : new int[]{R.id.camera, R.id.gallery}) {
            addphoto.findViewById(button).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(addphoto).getLastRequestedPermission();
            assertEquals(112, request.requestCode);
            assertEquals(2, request.requestedPermissions.length);
            assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[1]);
            Intent next;
            // Robolectric records a permission request as a started activity with this action.
            // Draining the queue and finding only those proves that neither source screen opened.
            while ((next = shadowOf(addphoto).getNextStartedActivity()) != null) {
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
            }
        }
    }

    @Test
    public void cameraPictureIsCroppedToTheFrame() {
        grantPermissions();
        Addphoto addphoto = openFromPicker();
        ShadowActivity.IntentForResult started = tapSource(addphoto, R.id.camera, CameraActivity.class);

        // The camera screen asks the system camera, which hands back a picture.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // ACTION_IMAGE_CAPTURE without an output Uri returns its picture as the "data" extra,
        // which is the key CameraActivity reads.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertSame(picture, Const.CAMERA_BITMAP);

        // CameraActivity's own result goes back to Addphoto, not a made-up one, so Addphoto must
        // handle the empty Intent it really sends.
        shadowOf(addphoto).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertSame(picture, Const.photo);
        DialogFragment crop = crop(addphoto);
        assertTrue(crop.getDialog().isShowing());

        // f1 is 60 by 90: the largest centred part of 300 by 200 with that ratio is 133 by 200.
        crop.requireView().findViewById(R.id.crop_done).performClick();
        // Idling lets the dismissal commit. The width is 200*60/90 = 133.3, rounded down to 133,
        // and the crop starts 83 pixels from the left.
        idle();
        assertEquals(133, Const.photo.getWidth());
        assertEquals(200, Const.photo.getHeight());
        assertFalse(crop.isAdded());
    }

    @Test
    public void galleryImageIsLoadedIntoTheCropDialog() throws Exception {
        grantPermissions();
        Addphoto addphoto = openFromPicker();
        ShadowActivity.IntentForResult started = tapSource(addphoto, R.id.gallery, GalleryActivity.class);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // The PNG is written to a real file so the Uri handed back points at readable content, as
        // a picked image would.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // GalleryActivity passes the picked Uri on unchanged.
        assertEquals(uri, shadowOf(gallery).getResultIntent().getData());

        shadowOf(addphoto).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals(uri, Const.imguri);
        // Robolectric answers MediaStore.Images.Media.getBitmap with a blank bitmap of its own.
        assertNotNull(Const.photo);
        assertTrue(crop(addphoto).getDialog().isShowing());
    }

    /**
     * MediaStore as it answers for a picked image that can no longer be read.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class UnreadableImages {
        /**
         * Makes every MediaStore getBitmap call fail, as it does for a file that has gone, so
         * Addphoto's failure path runs.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws FileNotFoundException {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Test
    @Config(shadows = UnreadableImages.class)
    public void cancellingOrAnUnreadableImageChangesNothing() {
        grantPermissions();
        Addphoto addphoto = openFromPicker();
        Bitmap before = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Const.photo = before;

        ShadowActivity.IntentForResult started = tapSource(addphoto, R.id.camera, CameraActivity.class);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        // A cancelled camera returns no Intent, and CameraActivity must treat that as a cancel
        // rather than fail on the null.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        assertNull(shadowOf(camera).getResultIntent());
        shadowOf(addphoto).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        started = tapSource(addphoto, R.id.gallery, GalleryActivity.class);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(gallery).getResultIntent());
        shadowOf(addphoto).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        started = tapSource(addphoto, R.id.gallery, GalleryActivity.class);
        // The gallery screen is skipped here: Addphoto gets an OK result with a Uri straight away,
        // and the shadow above makes reading it fail.
        shadowOf(addphoto).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // After two cancels and one unreadable image, the photo is still the object set before,
        // and no Crop dialog was ever added.
        assertSame(before, Const.photo);
        assertNull(crop(addphoto));
    }

    @Test
    public void backSetsTheRefreshFlagsAndFinishes() {
        Addphoto addphoto = openFromPicker();
        // Back adds one to Ad_Ctr as well as setting both flags.
        int adCount = Const.Ad_Ctr;
        addphoto.findViewById(R.id.back).performClick();
        assertTrue(Const.oksubframes5);
        assertTrue(Const.okframes5);
        assertEquals(adCount + 1, Const.Ad_Ctr);
        assertTrue(addphoto.isFinishing());

        Const.oksubframes5 = false;
        Const.okframes5 = false;
        addphoto = openFromPicker();
        // System back must have the same effect on the flags and on finishing as the back button.
        addphoto.onBackPressed();
        assertTrue(Const.oksubframes5);
        assertTrue(Const.okframes5);
        assertTrue(addphoto.isFinishing());
    }
}
