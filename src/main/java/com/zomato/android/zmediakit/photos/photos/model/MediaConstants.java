/*
 * Picker titles looked up once from string resources when the class loads; they then stay fixed,
 * so a later locale change does not reach them.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;

public class MediaConstants {

    public static final String allPhotos = AtomicLibUtils.getString(R.string.all_photos);
    public static final String allVideos = AtomicLibUtils.getString(R.string.all_videos);
    public static final String allMedia = AtomicLibUtils.getString(R.string.all_media);
}
