/*
 * Subclass that changes only where the selection and the tap listener live. Its static
 * selectedPosition hides the parent's, so the two grids keep separate selections, and onFrameClick
 * sends taps to this class's own listener type.
 */
package com.CyveVia.Building.photo.editorframes;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * Adapter of the portrait grids: the cells of framesadaptor, with a selection and a listener type
 * of its own.
 */
public class framesadaptor1 extends framesadaptor {

    /**
     * The selected cell, counted from 1 (the first frame).
     */
    public static int selectedPosition = 1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int drawableId, int position);
    }

    private OnRecyclerViewItemClickListener listener;

    public framesadaptor1(Context context, List<Object> frames, List<NativeAd> ads) {
        super(context, frames, ads);
    }

    /**
     * Only a listener set through this method is called, because onFrameClick here never consults
     * the parent's listener field.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    void onFrameClick(View view, int drawableId, int position) {
        if (listener != null) {
            listener.onItemClick(view, drawableId, position);
        }
    }
}
