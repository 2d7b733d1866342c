package com.CyveVia.Building.photo.editorframes;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Thumbnail Callback Interface to listen when a thumbnail is clicked.
 *
 */
public interface ThumbnailCallback {
    /**
     * Receives the filter held by the tapped thumbnail.
     */
    void onThumbnailClick(Filter filter);
}
