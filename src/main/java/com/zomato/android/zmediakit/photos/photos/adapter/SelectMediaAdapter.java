/*
 * Grid adapter for the media picker that builds holders by view type: 0 is a full-width clickable
 * tile, 1 and 5 are photo cells, and 3 is a bottom spacer. Sizes come from itemHeight and from two
 * dimensions read once in the constructor, and photo cells get their padding again on every bind.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;

public class SelectMediaAdapter extends RecyclerViewAdapter<Object> {

    public final int gridDivider;
    public final int sidePadding;
    /**
     * This is read when holders are built, so it must be set before rows are created; changing it
     * later does not resize existing rows.
     */
    public int itemHeight;
    public PhotoItemViewModel.PhotoSelectionCallback photoListener;

    public SelectMediaAdapter() {
        gridDivider = AtomicLibUtils.getDimensionSize(R.dimen.grid_divider);
        sidePadding = AtomicLibUtils.getDimensionSize(R.dimen.nitro_side_padding);
    }

    @Override
    public final ViewHolderBase buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // This tile has no view model, and its clicks go to a SelectMediaClickListener that
            // holds this adapter.
            case 0:
                View allMediaView = new View(parent.getContext());
                allMediaView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        itemHeight
                ));
                allMediaView.setOnClickListener(
                        new SelectMediaClickListener(SelectMediaAdapter.this));
                return new ViewHolderBase<>(allMediaView, null, null);

            case 1:
            case 5:
                // The cell height is itemHeight + sidePadding to make room for the sidePadding
                // bottom padding set on bind, e.g. 300 + 16 gives 316, with 16 of it as padding
                // below.
                PhotoItemView photoView = new PhotoItemView(parent.getContext(), null, photoListener, itemHeight + sidePadding);
                PhotoItemViewModel viewModel = new PhotoItemViewModel();
                return new ViewHolderBase<>(photoView, viewModel);

            case 3:
                // empty spacer at the bottom of the list
                View view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AtomicLibUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space)
                ));
                return new ViewHolderBase<>(view, null, null);
        }

        return null;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int pos) {
        super.onBindViewHolder(holder, pos);
        // Holders are recycled, so the padding is set again on each bind: gridDivider on the left
        // and right, nothing on top, and sidePadding below.
        if (holder.getItemViewType() == 1 || holder.getItemViewType() == 5) {
            holder.itemView.setPadding(gridDivider, 0, gridDivider, sidePadding);
        }
    }
}
