package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references for the generic toast (layout_generic_toast): an icon and a title in a row.
 */
public final class GenericToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiIconTextView icon;

  @NonNull
  public final SushiTextView title;

  public GenericToastBinding(@NonNull LinearLayout rootView, @NonNull SushiIconTextView icon,
      @NonNull SushiTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      SushiIconTextView icon = (SushiIconTextView) l0.N(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new GenericToastBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
