package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Base binding for the media list layout: images, cards, a recycler list, a media view, an action
 * button and an overlay view.
 */
public abstract class MediaListBinding extends ViewDataBinding {
  public final HPImageView thumbnail;
  public final MaterialCardView thumbnailCard;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout mediaLayout;
  public final HPImageView avatar;
  public final MaterialCardView avatarCard;
  public final RecyclerView recyclerView;
  public final HPMediaView mediaView;
  public final HPIconTextView closeIcon;
  public final MaterialButton actionButton;
  public final HPIconTextView headerIcon;
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View overlay;
  public MediaListBinding(Object object, View root,HPImageView thumbnail, MaterialCardView thumbnailCard, ConstraintLayout contentLayout, ConstraintLayout mediaLayout, HPImageView avatar, MaterialCardView avatarCard, RecyclerView recyclerView, HPMediaView mediaView, HPIconTextView closeIcon, MaterialButton actionButton, HPIconTextView headerIcon, View overlay) {
    // No observable fields are tracked.
    super(object, root, 0);
    // Parameter order must match the subclass call exactly; several arguments share a type, so a
    // swap would compile silently.
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.contentLayout = contentLayout;
    this.mediaLayout = mediaLayout;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.recyclerView = recyclerView;
    this.mediaView = mediaView;
    this.closeIcon = closeIcon;
    this.actionButton = actionButton;
    this.headerIcon = headerIcon;
    this.overlay = overlay;
  }
}
