/*
 * Pairs a ConstraintLayout root with the media3 PlayerView inside it. Both come from the
 * constructor, and getRoot returns the layout, not the player.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView player;

  public PlayerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
