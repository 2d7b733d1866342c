/*
 * Plain static fields that this class neither saves nor clears, so every screen reads whatever the
 * screen before it left. The tests clear the fields they depend on before each run.
 */
package com.CyveVia.Building.photo.editorframes.utils;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * State shared between the screens: the chosen frame or background, the photo and the flags that
 * tell a picker which orientation to show.
 */
public class Const {
    public static Bitmap frame, resetframe, reset_frames, photo, CAMERA_BITMAP;
    public static Uri imguri;
    public static int Ad_Ctr, fr_port, fr_landscape, bg_port, bg_landscape, bgs, frametype;
    public static boolean oksubframes5, okframes5;
}
