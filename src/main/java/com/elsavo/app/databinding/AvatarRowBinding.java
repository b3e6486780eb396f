/*
 * Holds final references to the views of a row with a rounded image and a name text, which a
 * subclass hands to the constructor. Nothing here is observed for changes, as the zero local field
 * count passed to ViewDataBinding shows.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AvatarRowBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZRoundedImageView avatarImage;

  @NonNull
  public final ZTextView nameText;

  @NonNull
  public final View separatorView;

  static {
    DEFAULT_VALUE = 0;
  }

  public AvatarRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      ConstraintLayout rootLayout, ZRoundedImageView avatarImage,
      ZTextView nameText, View separatorView) {
    // With zero local fields, the base class sets up no observer slots for this binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.separatorView = separatorView;
  }
}
