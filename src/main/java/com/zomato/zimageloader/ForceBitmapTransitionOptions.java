package com.zomato.zimageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.TransitionOptions;

/**
 * Bitmap transition options that carry a forced cross fade (see {@link ForceDrawableCrossFadeFactory}).
 */
public final class ForceBitmapTransitionOptions
    extends TransitionOptions<ForceBitmapTransitionOptions, Bitmap> {
}
