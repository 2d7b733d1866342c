/*
 * Holds one grid cell's id, category, drawable id and position. Only the drawable id has a getter,
 * and framesadaptor draws each cell from it.
 */
package com.CyveVia.Building.photo.editorframes;

/**
 * One cell of a frame or background grid.
 */
public class frameslist {
    private final int id;
    private final String category;
    private final int image;
    private final int position;

    public frameslist(int id, String category, int image, int position) {
        this.id = id;
        this.category = category;
        this.image = image;
        this.position = position;
    }

    /**
     * The drawable resource id of the frame.
     */
    public int getImage() {
        return image;
    }
}
