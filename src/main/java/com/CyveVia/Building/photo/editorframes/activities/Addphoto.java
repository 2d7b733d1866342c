/*
 * Lets the user pick a photo for the frame currently held in the shared static `Const.frame`,
 * either from the camera or from the gallery. Before opening `CameraActivity` or
 * `GalleryActivity`, it checks a version-dependent set of runtime permissions. The returned
 * picture goes into `Const.photo` and the `Crop` dialog is shown. Leaving the screen sets the
 * `Const` flags `oksubframes5` and `okframes5` and refreshes whichever of the static adapters in
 * `Frames` and `Subframes5` exist. Each creation of the screen also empties the app cache
 * directory and requests garbage collection.
 */
package com.CyveVia.Building.photo.editorframes.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.CyveVia.Building.photo.editorframes.Frames;
import com.CyveVia.Building.photo.editorframes.R;
import com.CyveVia.Building.photo.editorframes.Subframes5;
import com.CyveVia.Building.photo.editorframes.fragments.Crop;
import com.CyveVia.Building.photo.editorframes.utils.Const;

import java.io.File;
import java.io.IOException;

import soup.neumorphism.NeumorphCardView;

public class Addphoto extends AppCompatActivity {

    /**
     * Shared by both permission requests below, whichever Android version branch runs.
     */
    private static final int REQUEST_PERMISSIONS = 112;

    /**
     * Checked in `onActivityResult` to tell a camera result from a gallery result.
     */
    private static final int REQUEST_CAMERA = 1111;
    private static final int REQUEST_GALLERY = 2222;
    private ImageView frame;
    private NeumorphCardView cam, gal;
    private TextView cameratxt, gallerytxt;
    /**
     * Holds the last gradient built in `onCreate`, which is the gallery label's gradient;
     * `sColor1` and `sColor2` hold its two colours as strings.
     */
    public static Shader sshader;
    private LinearLayout back;
    public static String sColor1;
    public static String sColor2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_addphoto);

        // `EdgeToEdge` lets content draw under the system bars, so the root is padded by their
        // insets; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // The cache is wiped every time this screen is created, not only on first launch.
        deleteCache(this);
        freeMemory();

        frame = findViewById(R.id.frame);
        cam = findViewById(R.id.camera);
        gal = findViewById(R.id.gallery);

        cameratxt = findViewById(R.id.camera_txt);

        gallerytxt = findViewById(R.id.gallery_txt);

        frame.setImageBitmap(Const.frame);
        back = findViewById(R.id.back);
        // Keeps a second reference to the same frame bitmap in `Const.resetframe`.
        Const.resetframe = Const.frame;

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike `onBackPressed`, the on-screen back button also increments
                // `Const.Ad_Ctr`.
                Const.Ad_Ctr ++;
                Const.oksubframes5 = true;
                Const.okframes5 = true;

                if (Subframes5.landscapeBgAdapter != null) {
                    Subframes5.landscapeBgAdapter.notifyDataSetChanged();
                }

                if (Subframes5.portraitBgAdapter != null) {
                    Subframes5.portraitBgAdapter.notifyDataSetChanged();
                }

                if (Frames.portraitFrameAdapter != null) {
                    Frames.portraitFrameAdapter.notifyDataSetChanged();
                }

                if (Frames.landscapeFrameAdapter != null) {
                    Frames.landscapeFrameAdapter.notifyDataSetChanged();
                }
               finish();

            }
        });

        // Start and end share x = 1, so the gradient runs vertically from y = 1 down to the
        // label's line height. With a 50 px line, the text fades from blue at the top to red at y
        // = 50, and CLAMP keeps anything lower pure red.
        sshader = new LinearGradient(1.0f, 1.0f, 1.0f, cameratxt.getLineHeight(),
                Color.parseColor("#0a00b2"),
                Color.parseColor("#ff0000"),
                Shader.TileMode.CLAMP);
        cameratxt.getPaint().setShader(sshader);
        sColor1 = "#0a00b2";
        sColor2 = "#ff0000";

        // Setting the same text again makes the label redraw, now painted with the shader just
        // installed.
        cameratxt.setText(cameratxt.getText().toString());
        cameratxt.getPaint().setShader(sshader);

        sshader = new LinearGradient(1.0f, 1.0f, 1.0f, gallerytxt.getLineHeight(),
                Color.parseColor("#0a00b2"),
                Color.parseColor("#ff0000"),
                Shader.TileMode.CLAMP);
        gallerytxt.getPaint().setShader(sshader);
        sColor1 = "#0a00b2";
        sColor2 = "#ff0000";

        gallerytxt.setText(gallerytxt.getText().toString());
        gallerytxt.getPaint().setShader(sshader);

        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.oksubframes5 = true;
                Const.okframes5 = true;
                Const.Ad_Ctr ++;

                // API 33 and above needs `READ_MEDIA_IMAGES` plus `CAMERA`; older versions need
                // the two external storage permissions plus `CAMERA`. If any is missing, this tap
                // only issues the request and does not start the activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkPermission13()) {
                        Intent intent = new Intent(Addphoto.this, CameraActivity.class);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else {
                        requestPermission13();
                    }
                } else {
                    if (checkPermissionOld()) {
                        Intent intent = new Intent(Addphoto.this, CameraActivity.class);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else {
                        requestPermissionOld();
                    }
                }
            }
        });

        gal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.oksubframes5 = true;
                Const.okframes5 = true;
                Const.Ad_Ctr ++;
                // Same permission branching as the camera button, but it launches
                // `GalleryActivity` with `REQUEST_GALLERY`.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkPermission13()) {
                        Intent intent = new Intent(Addphoto.this, GalleryActivity.class);
                        startActivityForResult(intent, REQUEST_GALLERY);
                    } else {
                        requestPermission13();
                    }
                } else {
                    if (checkPermissionOld()) {
                        Intent intent = new Intent(Addphoto.this, GalleryActivity.class);
                        startActivityForResult(intent, REQUEST_GALLERY);
                    } else {
                        requestPermissionOld();
                    }
                }
            }
        });

    }

    /**
     * Returns true only when both the media-images and camera permissions are granted.
     */
    private boolean checkPermission13() {

        int media = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (media == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {
            return false;
        }
    }


    private void requestPermission13() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
    }

    /**
     * Returns true only when all three permissions (storage read, camera, storage write) are
     * granted.
     */
    private boolean checkPermissionOld() {

        int media = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (media == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {
            return false;
        }
    }

    private void requestPermissionOld() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both calls only ask the runtime to collect garbage; the runtime may do so later or not at
     * all.
     */
    public void freeMemory() {

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Any exception is swallowed, so a failed deletion leaves the cache partly emptied with no
     * sign.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false. The directory
     * passed in, here the cache directory itself, is removed last. For cache/a/b.png, b.png is
     * deleted first, then a, then cache. A null path, or one that is neither a file nor a
     * directory, yields false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Does the same refresh as the back button, but leaves `Ad_Ctr` unchanged and finishes
     * directly without calling super.
     */
    @Override
    public void onBackPressed() {
        Const.oksubframes5 = true;
        Const.okframes5 = true;

        if (Subframes5.landscapeBgAdapter != null) {
            Subframes5.landscapeBgAdapter.notifyDataSetChanged();
        }

        if (Subframes5.portraitBgAdapter != null) {
            Subframes5.portraitBgAdapter.notifyDataSetChanged();
        }

        if (Frames.portraitFrameAdapter != null) {
            Frames.portraitFrameAdapter.notifyDataSetChanged();
        }

        if (Frames.landscapeFrameAdapter != null) {
            Frames.landscapeFrameAdapter.notifyDataSetChanged();
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Neither branch checks `resultCode`; a non-null `data` intent is enough. For the camera
        // branch the bitmap comes from the static `Const.CAMERA_BITMAP`, not from the intent.
        if (requestCode == REQUEST_CAMERA && data != null) {
            Const.photo = Const.CAMERA_BITMAP;
            Crop crop = new Crop();
            crop.show(getSupportFragmentManager(), "Crop");
        }
        else if (requestCode == REQUEST_GALLERY && data != null) {
            // The picked URI is kept in `Const.imguri` before the bitmap is decoded from it.
            Const.imguri = data.getData();

            try {
                // If loading fails, Const.photo keeps its previous value and Crop does not open.
                Const.photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Const.imguri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // The dialog is reached only after a successful decode, because of the early return
            // above.
            Crop crop = new Crop();
            crop.show(getSupportFragmentManager(), "Crop");
        }

    }
}
