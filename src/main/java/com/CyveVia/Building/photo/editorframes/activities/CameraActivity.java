/*
 * Starts the system camera once and turns its answer into this screen's result. On success the
 * picture goes into Const.CAMERA_BITMAP, and an empty RESULT_OK Intent tells the caller to read it
 * from there. Any other outcome finishes with RESULT_CANCELED and no data.
 */
package com.CyveVia.Building.photo.editorframes.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.CyveVia.Building.photo.editorframes.utils.Const;

/**
 * Takes a picture with the system camera. The picture goes into Const.CAMERA_BITMAP and the
 * activity finishes with RESULT_OK and an Intent; cancelled, it finishes with no data.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the activity was recreated while the camera was already open, so
        // asking again would open a second camera.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picture = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && picture != null) {
            Const.CAMERA_BITMAP = picture;
            setResult(RESULT_OK, new Intent());
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
