package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.databinding.ActionBarBinding;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * Wraps a scrolling form with five input fields and three labels.
 */
public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SushiButton btnSave;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SushiRoundedImageView imageAvatar;

  /**
   * Binding for a nested layout; its views are reached through it rather than through fields here.
   */
  @NonNull
  public final ActionBarBinding included;

  @NonNull
  public final SushiTextInputField inputFifth;

  @NonNull
  public final SushiTextInputField inputFirst;

  @NonNull
  public final SushiTextInputField inputFourth;

  @NonNull
  public final SushiTextInputField inputSecond;

  @NonNull
  public final SushiTextInputField inputThird;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SushiTextView tvLabelOne;

  @NonNull
  public final SushiTextView tvLabelThree;

  @NonNull
  public final SushiTextView tvLabelTwo;

  /**
   * Parameter order differs from field order; callers must follow this signature.
   */
  public ScrollFormBinding2(@NonNull ConstraintLayout root, @NonNull SushiButton btnSave,
      @NonNull SushiRoundedImageView imageAvatar, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout frameContainer, @NonNull ScrollView scrollView,
      @NonNull SushiTextInputField inputFirst, @NonNull SushiTextInputField inputSecond,
      @NonNull SushiTextInputField inputThird, @NonNull SushiTextInputField inputFourth,
      @NonNull SushiTextInputField inputFifth, @NonNull SushiTextView tvLabelOne,
      @NonNull SushiTextView tvLabelTwo, @NonNull SushiTextView tvLabelThree,
      @NonNull ActionBarBinding included) {
    this.root = root;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.imageAvatar = imageAvatar;
    this.included = included;
    this.inputFifth = inputFifth;
    this.inputFirst = inputFirst;
    this.inputFourth = inputFourth;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.scrollView = scrollView;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
