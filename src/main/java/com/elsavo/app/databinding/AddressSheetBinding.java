/*
 * Holds direct references to fifteen views of a sheet layout: icon-text views, two images, a
 * button, rows and constraint containers. The constructor receives each view from a concrete
 * subclass and stores it in a final field, so callers can reach the views without looking them up
 * by id. Nothing here binds data or tracks variables. One getter exposes a view under its
 * layout-id name for code that uses that name.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Abstract, so an instance always comes from a subclass that finds the views and passes them to
 * the constructor in parameter order.
 */
public abstract class AddressSheetBinding extends ViewDataBinding {

  @NonNull public final HPIconTextView titleIcon;

  @NonNull public final HPIconTextView subtitleIcon;

  @NonNull public final HPImageView image;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final ConstraintLayout actionContainer;

  @NonNull public final LinearLayoutCompat chipRow;

  @NonNull public final HPImageView thumbnail;

  @NonNull public final ConstraintLayout header;

  @NonNull public final HPIconTextView closeIcon;

  @NonNull public final LinearLayoutCompat tagRow;

  @NonNull public final HPIconTextView leadingIcon;

  @NonNull public final LinearLayoutCompat actionRow;

  @NonNull public final HPIconTextView trailingIcon;

  @NonNull public final HPIconTextView infoIcon;

  @NonNull public final ConstraintLayout bottomBar;

  public AddressSheetBinding(Object _bindingComponent, View _root,
      HPIconTextView titleIcon, HPIconTextView subtitleIcon, HPImageView image,
      MaterialButton actionButton, ConstraintLayout actionContainer, LinearLayoutCompat chipRow,
      HPImageView thumbnail, ConstraintLayout header, HPIconTextView closeIcon,
      LinearLayoutCompat tagRow, HPIconTextView leadingIcon, LinearLayoutCompat actionRow,
      HPIconTextView trailingIcon, HPIconTextView infoIcon, ConstraintLayout bottomBar) {
    // Passing 0 as the observable-field count means no observable objects are registered for
    // change tracking on this binding.
    super(_bindingComponent, _root, 0);
    this.titleIcon = titleIcon;
    this.subtitleIcon = subtitleIcon;
    this.image = image;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.chipRow = chipRow;
    this.thumbnail = thumbnail;
    this.header = header;
    this.closeIcon = closeIcon;
    this.tagRow = tagRow;
    this.leadingIcon = leadingIcon;
    this.actionRow = actionRow;
    this.trailingIcon = trailingIcon;
    this.infoIcon = infoIcon;
    this.bottomBar = bottomBar;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The titleHitv view. */
    public HPIconTextView getTitleHitv() {
        // Hands back the infoIcon field, so every caller of getTitleHitv receives that object;
        // reassigning infoIcon changes what they get.
        return infoIcon;
    }
}
