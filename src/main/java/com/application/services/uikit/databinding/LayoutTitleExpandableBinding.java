package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.IconFont;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * An expandable title row: title, secondary title and the end and start arrows.
 */
public final class LayoutTitleExpandableBinding extends ExpandArrowSnippetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFont expandableStartTitleIcon;

  @NonNull
  public final SushiTextView expandableTitleText;

  @NonNull
  public final SushiTextView expandableTitleSecondaryText;

  @NonNull
  public final IconFont expandableTitleIcon;

  public LayoutTitleExpandableBinding(@NonNull LinearLayout rootView, @NonNull IconFont expandableStartTitleIcon, @NonNull SushiTextView expandableTitleText, @NonNull SushiTextView expandableTitleSecondaryText, @NonNull IconFont expandableTitleIcon) {
    this.rootView = rootView;
    this.expandableStartTitleIcon = expandableStartTitleIcon;
    this.expandableTitleText = expandableTitleText;
    this.expandableTitleSecondaryText = expandableTitleSecondaryText;
    this.expandableTitleIcon = expandableTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleExpandableBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.expandableStartTitleIcon;
      IconFont expandableStartTitleIcon = (IconFont) l0.N(id, rootView);
      if (expandableStartTitleIcon == null) {
        break missingId;
      }

      id = R.id.expandableTitleText;
      SushiTextView expandableTitleText = (SushiTextView) l0.N(id, rootView);
      if (expandableTitleText == null) {
        break missingId;
      }

      id = R.id.expandableTitleSecondaryText;
      SushiTextView expandableTitleSecondaryText = (SushiTextView) l0.N(id, rootView);
      if (expandableTitleSecondaryText == null) {
        break missingId;
      }

      id = R.id.expandableTitleIcon;
      IconFont expandableTitleIcon = (IconFont) l0.N(id, rootView);
      if (expandableTitleIcon == null) {
        break missingId;
      }

      return new LayoutTitleExpandableBinding((LinearLayout) rootView, expandableStartTitleIcon, expandableTitleText, expandableTitleSecondaryText, expandableTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
