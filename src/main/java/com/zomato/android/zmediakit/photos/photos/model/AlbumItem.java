/*
 * List row for one album that copies title, subtitle and count from an AlbumInfo when built, so
 * later count changes on that AlbumInfo are not seen here.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.android.zcommons.permissions.MediaType2;
import com.zomato.ui.atomiclib.utils.rv.mvvm.ListItem;

public final class AlbumItem implements ListItem {

    public final String title;
    public final String subtitle;
    public final int count;
    public final MediaType2 mediaType;

    public AlbumItem(AlbumInfo input, MediaType2 mediaType) {
        this.title = input.title;
        this.subtitle = input.subtitle;
        this.count = input.count;
        this.mediaType = mediaType;
    }

    /**
     * This is the same view type, 0, that AllMediaItem reports.
     */
    @Override
    public final int getType() {
        return 0;
    }
}
