/*
 * Album list adapter in which every row is an AlbumItemView with a new AlbumItemViewModel, and
 * each row gets the adapter's click listener.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.view.ViewGroup;

import com.zomato.android.zmediakit.photos.photos.listeners.AlbumClickListener;
import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView;
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase;
import com.zomato.ui.atomiclib.utils.rv.mvvm.ListItem;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;

public class SelectAlbumAdapter extends RecyclerViewAdapter<ListItem> {

    /**
     * This is read when each holder is built, so set it before rows are created; rows built
     * earlier keep the old value.
     */
    public AlbumClickListener listener;

    @Override
    public final ViewHolderBase buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderBase<>(new AlbumItemView(parent.getContext(),null,listener),new AlbumItemViewModel());
    }

}
