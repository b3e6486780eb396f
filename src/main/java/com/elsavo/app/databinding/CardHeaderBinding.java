package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base binding exposing header views: two image views, two icon text views, a card and a
 * container.
 */
public abstract class CardHeaderBinding extends ViewDataBinding {
  public final HPImageView icon;
  public final HPImageView image;
  public final HPIconTextView titleIcon;
  public final MaterialCardView card;
  public final HPIconTextView actionIcon;
  public final ConstraintLayout container;
  public CardHeaderBinding(Object object, View root,HPImageView icon, HPImageView image, HPIconTextView titleIcon, MaterialCardView card, HPIconTextView actionIcon, ConstraintLayout container) {
    // No observable fields, so the count passed is 0.
    super(object, root, 0);
    this.icon = icon;
    this.image = image;
    this.titleIcon = titleIcon;
    this.card = card;
    this.actionIcon = actionIcon;
    this.container = container;
  }
}
