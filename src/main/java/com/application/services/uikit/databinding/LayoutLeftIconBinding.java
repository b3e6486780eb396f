package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * A left-icon card: its main container (icon, tag, title, two subtitles) and the right container with the bottom icon.
 */
public final class LayoutLeftIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContainerCl;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final SushiTag tag;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle1;

  @NonNull
  public final SushiTextView subtitle2;

  @NonNull
  public final SushiIconTextView leftIcon;

  @NonNull
  public final SushiIconTextView bottomIconTv;

  public LayoutLeftIconBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainContainerCl, @NonNull FrameLayout rightContainer, @NonNull SushiTag tag, @NonNull SushiTextView title, @NonNull SushiTextView subtitle1, @NonNull SushiTextView subtitle2, @NonNull SushiIconTextView leftIcon, @NonNull SushiIconTextView bottomIconTv) {
    this.rootView = rootView;
    this.mainContainerCl = mainContainerCl;
    this.rightContainer = rightContainer;
    this.tag = tag;
    this.title = title;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.leftIcon = leftIcon;
    this.bottomIconTv = bottomIconTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_icon_title_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftIconBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.mainContainerCl;
      ConstraintLayout mainContainerCl = (ConstraintLayout) l0.N(id, rootView);
      if (mainContainerCl == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = (FrameLayout) l0.N(id, rootView);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tag;
      SushiTag tag = (SushiTag) l0.N(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      SushiTextView subtitle1 = (SushiTextView) l0.N(id, rootView);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      SushiTextView subtitle2 = (SushiTextView) l0.N(id, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      SushiIconTextView leftIcon = (SushiIconTextView) l0.N(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.bottomIconTv;
      SushiIconTextView bottomIconTv = (SushiIconTextView) l0.N(id, rootView);
      if (bottomIconTv == null) {
        break missingId;
      }

      return new LayoutLeftIconBinding((ConstraintLayout) rootView, mainContainerCl, rightContainer, tag, title, subtitle1, subtitle2, leftIcon, bottomIconTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
