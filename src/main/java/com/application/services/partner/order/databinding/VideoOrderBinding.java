package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Holds a video order screen, including a media3 PlayerView; built only through the constructor,
 * with nothing checked for null.
 */
public final class VideoOrderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ZButton primaryButton;
    public final ZButton secondaryButton;
    /**
     * Both groups are ConstraintLayout Groups, so their visibility applies to every member view.
     */
    public final Group firstGroup;
    public final Group secondGroup;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View contentView;
    public final LineSeparator lineSeparator;
    public final SushiTextView firstTextView;
    public final SushiTextView secondTextView;
    public final SushiTextView thirdTextView;
    public final SushiTextView fourthTextView;
    public final SushiTextView fifthTextView;
    /**
     * The PlayerView only displays; nothing here attaches or releases a player, so that is left to
     * the caller.
     */
    public final PlayerView playerView;

    public VideoOrderBinding(ConstraintLayout constraintLayout, ZButton primaryButton, ZButton secondaryButton, Group firstGroup, Group secondGroup, ImageView firstImageView, ImageView secondImageView, ProgressBar progressBar, RecyclerView recyclerView, View contentView, LineSeparator lineSeparator, SushiTextView firstTextView, SushiTextView secondTextView, SushiTextView thirdTextView, SushiTextView fourthTextView, SushiTextView fifthTextView, PlayerView playerView) {
        this.rootView = constraintLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        this.lineSeparator = lineSeparator;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.playerView = playerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
