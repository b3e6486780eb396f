/*
 * Holds the views of an audio player layout in public final fields so callers can reach them
 * without looking each one up again. The constructor fills every field once, and getRoot returns
 * the ConstraintLayout passed as root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.screens.locationaudio.AudioPlayerView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class AudioPlayerBinding implements ViewBinding {
    public final AudioPlayerView audioPlayer;
    public final SushiButton closeButton;
    public final Group controlsGroup;
    public final ConstraintLayout root;

    public final FrameLayout progressFrame;
    public final SushiTextView captionText;
    public final SushiTextView durationText;
    public final SushiButton playButton;
    public final ImageView artworkImage;
    public final SushiTextView titleText;

    /**
     * Parameters come in a different order from the field declarations (root, title, play,
     * duration, close, player, artwork, group, frame, caption), so callers must pass views in this
     * parameter order. Each view is stored as given, with no null check.
     */
    public AudioPlayerBinding(ConstraintLayout root, SushiTextView titleText, SushiButton playButton, SushiTextView durationText, SushiButton closeButton, AudioPlayerView audioPlayer, ImageView artworkImage, Group controlsGroup, FrameLayout progressFrame, SushiTextView captionText) {
        this.root = root;
        this.titleText = titleText;
        this.playButton = playButton;
        this.durationText = durationText;
        this.closeButton = closeButton;
        this.audioPlayer = audioPlayer;
        this.artworkImage = artworkImage;
        this.controlsGroup = controlsGroup;
        this.progressFrame = progressFrame;
        this.captionText = captionText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
