/*
 * Dialog that shows Const.photo and, on done, replaces it with a centred crop that matches
 * Const.frame's width-to-height ratio, worked out by cropToAspect. Done always dismisses the
 * dialog, and it leaves the photo as it was when the photo or the frame is null.
 */
package com.CyveVia.Building.photo.editorframes.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.CyveVia.Building.photo.editorframes.R;
import com.CyveVia.Building.photo.editorframes.utils.Const;

/**
 * Shows Const.photo; done replaces it with its largest centred part that has the aspect ratio of
 * Const.frame.
 */
public class Crop extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        ((ImageView) view.findViewById(R.id.crop_image)).setImageBitmap(Const.photo);
        view.findViewById(R.id.crop_done).setOnClickListener(v -> {
            if (Const.photo != null && Const.frame != null) {
                Const.photo = cropToAspect(Const.photo, Const.frame.getWidth(), Const.frame.getHeight());
            }
            dismiss();
        });
        return view;
    }

    /**
     * The largest centred region of photo whose width to height is ratioWidth to ratioHeight.
     */
    static Bitmap cropToAspect(Bitmap photo, int ratioWidth, int ratioHeight) {
        int width = photo.getWidth();
        // Tries the full width first, and the long arithmetic keeps width times ratioHeight from
        // overflowing int. Example: a 300 by 200 photo and a 60 by 90 frame give a height of
        // 300*90/60 = 450. That is taller than 200, so the height becomes 200 and the width
        // 200*60/90 = 133. The crop then starts at x (300-133)/2 = 83 and y 0.
        int height = (int) ((long) width * ratioHeight / ratioWidth);
        if (height > photo.getHeight()) {
            height = photo.getHeight();
            width = (int) ((long) height * ratioWidth / ratioHeight);
        }
        width = Math.max(1, width);
        height = Math.max(1, height);
        return Bitmap.createBitmap(photo, (photo.getWidth() - width) / 2, (photo.getHeight() - height) / 2, width, height);
    }
}
