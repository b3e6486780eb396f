package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_edit_profile_warning: the warning's icon, title and message, its
 * negative and positive buttons and the close icon (EditProfileWarningFragment builds it from the
 * inflated views).
 */
public final class FragmentEditProfileWarningBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SushiButton negativeButton;

  @NonNull
  public final SushiButton positiveButton;

  @NonNull
  public final SushiCircleImageView iconImage;

  @NonNull
  public final SushiIconTextView closeIcon;

  @NonNull
  public final SushiTextView messageText;

  @NonNull
  public final SushiTextView titleText;

  public FragmentEditProfileWarningBinding(@NonNull ScrollView rootView,
      @NonNull SushiButton negativeButton, @NonNull SushiButton positiveButton,
      @NonNull SushiCircleImageView iconImage, @NonNull SushiIconTextView closeIcon,
      @NonNull SushiTextView messageText, @NonNull SushiTextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
