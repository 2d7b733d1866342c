/*
 * Grid adapter whose cells show the drawable of each frameslist and mark the cell that matches the
 * selected position. A tap reads the cell's current adapter position and stores it plus one as the
 * selection. It then rebinds every cell so only the new one is marked, and passes the drawable id
 * and the zero-based position to onFrameClick. Selection and listener go through overridable
 * methods, so framesadaptor1 reuses this binding with its own static selection and listener.
 */
package com.CyveVia.Building.photo.editorframes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * Adapter of the landscape grids: one cell per frameslist, the selected one marked. A tap selects
 * the cell and hands its drawable id and position to the listener. The native ads list is shared
 * with the screen; the ads stand-in never fills it, so no cell shows an ad.
 */
public class framesadaptor extends RecyclerView.Adapter<framesadaptor.FrameHolder> {

    /**
     * The selected cell, counted from 1 (the first frame).
     */
    public static int selectedPosition = 1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int drawableId, int position);
    }

    private final Context context;
    private final List<Object> frames;
    private OnRecyclerViewItemClickListener listener;

    public framesadaptor(Context context, List<Object> frames, List<NativeAd> ads) {
        this.context = context;
        this.frames = frames;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    void onFrameClick(View view, int drawableId, int position) {
        if (listener != null) {
            listener.onItemClick(view, drawableId, position);
        }
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrameHolder(LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
        // Every element of frames must be a frameslist; anything else fails this cast when its
        // cell is bound.
        int drawableId = ((frameslist) frames.get(position)).getImage();
        holder.image.setImageResource(drawableId);
        holder.itemView.setSelected(getSelectedPosition() == position + 1);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not taken from the bind, because RecyclerView can
            // move a cell without binding it again.
            int tapped = holder.getBindingAdapterPosition();
            setSelectedPosition(tapped + 1);
            // Rebinding everything is what clears the mark on the previously selected cell, and
            // the listener runs only after that.
            notifyDataSetChanged();
            onFrameClick(v, drawableId, tapped);
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        FrameHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.frame_image);
        }
    }
}
