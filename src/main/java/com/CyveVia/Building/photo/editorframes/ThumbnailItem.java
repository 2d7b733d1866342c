package com.CyveVia.Building.photo.editorframes;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * This Class is using for storing data of the Thumbnail item with it's properties.
 * Like image, filter, text, color
 *
 */
public class ThumbnailItem {
    /**
     * filter starts as an empty Filter, never null. image, text and color start null.
     */
    public Bitmap image = null;
    public Filter filter = new Filter();
    public String text = null;
    public String color = null;
    private boolean selected = false;
}
