package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiSwitch;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View binding of toggle_item: an icon, a title with a subtitle, a right text, a new tag, a switch and a bottom separator (ActionVR).
 */
public final class ToggleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView imgIcon;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView rightText;

  @NonNull
  public final SushiTag tagNew;

  @NonNull
  public final SushiSwitch sdSwitch;

  @NonNull
  public final View separator;

  private ToggleItemBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView imgIcon, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView rightText, @NonNull SushiTag tagNew, @NonNull SushiSwitch sdSwitch, @NonNull View separator) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.rightText = rightText;
    this.tagNew = tagNew;
    this.sdSwitch = sdSwitch;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIcon;
      SushiTextView imgIcon = (SushiTextView) l0.N(R.id.imgIcon, rootView);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(R.id.tvSubtitle, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.rightText;
      SushiTextView rightText = (SushiTextView) l0.N(R.id.rightText, rootView);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tagNew;
      SushiTag tagNew = (SushiTag) l0.N(R.id.tagNew, rootView);
      if (tagNew == null) {
        break missingId;
      }

      id = R.id.sdSwitch;
      SushiSwitch sdSwitch = (SushiSwitch) l0.N(R.id.sdSwitch, rootView);
      if (sdSwitch == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = (View) l0.N(R.id.separator, rootView);
      if (separator == null) {
        break missingId;
      }

      return new ToggleItemBinding((ConstraintLayout) rootView, imgIcon, tvTitle, tvSubtitle, rightText, tagNew, sdSwitch, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
