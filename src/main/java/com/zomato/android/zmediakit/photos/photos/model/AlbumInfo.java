/*
 * Plain holder for an album's title, subtitle and item count; only count can change after
 * construction, and the two-argument form starts it at 0.
 */
package com.zomato.android.zmediakit.photos.photos.model;

public final class AlbumInfo {
    public final String title;
    public final String subtitle;
    public int count;

    public AlbumInfo(String title, String subtitle, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    public AlbumInfo(String title, String subtitle) {
        this(title, subtitle, 0);
    }

    // the last argument is not used
    public AlbumInfo(String title, String subtitle, int count, int ignored) {
        this(title, subtitle, count);
    }

}
