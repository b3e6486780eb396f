/*
 * Holds three views of a video layout: a thumbnail image, a MasterExoPlayer and a cover image.
 * They are set once from the constructor in that order, and the base class tracks no observable
 * fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.video.MasterExoPlayer;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {
    public final AppCompatImageView coverImage;
    public final MasterExoPlayer player;
    public final HPImageView thumbnail;

    public VideoPlayerBinding2(
            Object obj,
            View view,
            HPImageView hPImageView,
            MasterExoPlayer masterExoPlayer,
            AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.thumbnail = hPImageView;
        this.player = masterExoPlayer;
        this.coverImage = appCompatImageView;
    }
}
