/*
 * View binding for a video player layout that keeps its constructor arguments as public final
 * fields. Fifteen of the eighteen arguments are also stored under a second, alias name. Each alias
 * is the same object as its partner, so reading either field gives the same view. getRoot returns
 * root, which is also container.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.databinding.StoryBottomContainerBinding;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class VideoPlayerBinding implements ViewBinding {
    public final ZButton button;
    public final View bottomDivider;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ZRoundedImageView image;
    /**
     * A nested binding for an included layout rather than a single view; bottomContainer refers to
     * the same object.
     */
    public final StoryBottomContainerBinding includedLayout;
    public final ZIconFontTextView iconLeft;
    public final ZIconFontTextView iconRight;
    /**
     * An android ProgressBar, separate from the ZProgressBar in progressBar.
     */
    public final ProgressBar loadingProgress;
    public final ZIconFontTextView muteIcon;
    public final FrameLayout playerContainer;
    public final PlayerView playerView;
    public final ZProgressBar progressBar;
    public final FrameLayout progressContainer;
    public final ConstraintLayout root;
    public final View spacer;
    public final ZTextView title;
    public final FrameLayout videoContainer;
    // The same views under the names of their ids in the story page layout, which the story
    // fragment reads.
    public final ConstraintLayout container;
    public final ZTextView animationMessage;
    public final ZRoundedImageView bgImage;
    public final FrameLayout bookmarkContainer;
    public final StoryBottomContainerBinding bottomContainer;
    public final View bottomGradientContainer;
    public final ZButton bottomRightBookmark;
    public final ZIconFontTextView bottomRightMore;
    public final ZIconFontTextView bottomRightShare;
    public final View centerView;
    public final View dummyAnimationView;
    public final FrameLayout flAnimationContainer;
    public final FrameLayout stickerContainer;
    public final ZProgressBar vibesProgressBar;
    public final ZIconFontTextView volumeIcon;

    /**
     * Arguments are positional, and most are assigned twice below; for example, the first
     * ConstraintLayout becomes root and container. constraintLayout2, playerView and progressBar
     * are stored once, as contentLayout, playerView and loadingProgress.
     */
    public VideoPlayerBinding(ConstraintLayout constraintLayout, ZTextView zTextView, ZRoundedImageView zRoundedImageView, FrameLayout frameLayout, StoryBottomContainerBinding ratingSnippetBinding, View view, ZButton zButton, ZIconFontTextView zIconFontTextView, ZIconFontTextView zIconFontTextView2, View view2, ConstraintLayout constraintLayout2, View view3, FrameLayout frameLayout2, PlayerView playerView, ProgressBar progressBar, FrameLayout frameLayout3, ZProgressBar zProgressBar, ZIconFontTextView zIconFontTextView3) {
        this.root = constraintLayout;
        this.title = zTextView;
        this.image = zRoundedImageView;
        this.playerContainer = frameLayout;
        this.includedLayout = ratingSnippetBinding;
        this.divider = view;
        this.button = zButton;
        this.iconLeft = zIconFontTextView;
        this.iconRight = zIconFontTextView2;
        this.bottomDivider = view2;
        this.contentLayout = constraintLayout2;
        this.spacer = view3;
        this.videoContainer = frameLayout2;
        this.playerView = playerView;
        this.loadingProgress = progressBar;
        this.progressContainer = frameLayout3;
        this.progressBar = zProgressBar;
        this.muteIcon = zIconFontTextView3;
        // The same arguments are assigned again in the same order under the alias names. When a
        // parameter changes, both lists must change together, or an alias will refer to a
        // different view than its partner.
        this.container = constraintLayout;
        this.animationMessage = zTextView;
        this.bgImage = zRoundedImageView;
        this.bookmarkContainer = frameLayout;
        this.bottomContainer = ratingSnippetBinding;
        this.bottomGradientContainer = view;
        this.bottomRightBookmark = zButton;
        this.bottomRightMore = zIconFontTextView;
        this.bottomRightShare = zIconFontTextView2;
        this.centerView = view2;
        this.dummyAnimationView = view3;
        this.flAnimationContainer = frameLayout2;
        this.stickerContainer = frameLayout3;
        this.vibesProgressBar = zProgressBar;
        this.volumeIcon = zIconFontTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
