/*
 * Holds the views of a media screen (a Media3 PlayerView, a Lottie animation, two progress bars,
 * four images, two texts, a button and a ViewStub) in final fields that the constructor sets once.
 * The getters below expose some of them under other names, and getRoot returns the
 * ConstraintLayout root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PlayerScreenBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final SushiButton actionButton;
    public final ImageView closeImage;
    public final ImageView iconImage;
    public final ImageView secondaryImage;
    public final ProgressBar spinner;
    public final ConstraintLayout root;
    public final ProgressBar loadingBar;
    public final PlayerView playerView;
    public final ImageView thumbnailImage;
    public final ViewStub stubView;

    public final SushiTextView subtitleText;
    public final SushiTextView titleText;

    /**
     * Arguments are matched by position: the first ImageView becomes thumbnailImage, the second
     * iconImage, the third closeImage and the fourth secondaryImage. The first ProgressBar becomes
     * loadingBar, and the last, after the ViewStub, becomes spinner.
     */
    public PlayerScreenBinding(ConstraintLayout root, ImageView imageView, LottieAnimationView lottieAnimationView, ProgressBar progressBar, SushiButton sushiButton, ImageView imageView2, PlayerView playerView, ImageView imageView3, ImageView imageView4, SushiTextView sushiTextView, SushiTextView sushiTextView2, ViewStub viewStub, ProgressBar progressBar2) {
        this.root = root;
        this.thumbnailImage = imageView;
        this.animationView = lottieAnimationView;
        this.loadingBar = progressBar;
        this.actionButton = sushiButton;
        this.iconImage = imageView2;
        this.playerView = playerView;
        this.closeImage = imageView3;
        this.secondaryImage = imageView4;
        this.titleText = sushiTextView;
        this.subtitleText = sushiTextView2;
        this.stubView = viewStub;
        this.spinner = progressBar2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /* The views under the ids of mx_single_story, as the single story page reads them. */

    public ImageView getStoryImage() {
        // getStoryImage returns iconImage, the second ImageView argument, not thumbnailImage.
        return iconImage;
    }

    public ProgressBar getProgressBar() {
        return loadingBar;
    }

    public LottieAnimationView getLottie() {
        return animationView;
    }

    public ProgressBar getVideoProgressBar() {
        return spinner;
    }

    public SushiButton getShareStory() {
        return actionButton;
    }

    public ViewStub getType7() {
        return stubView;
    }

    public ImageView getThumbnail() {
        // getThumbnail returns closeImage, the third ImageView argument. The field named
        // thumbnailImage holds the first ImageView and is reached only through the field itself.
        return closeImage;
    }

    public PlayerView getStoryVideo() {
        return playerView;
    }
}
