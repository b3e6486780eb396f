package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of item_right_filter: a radio filter value with its title, and two subtitles below it (FilterRadioViewRenderer).
 */
public final class ItemRightFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiRadioButton cbRightFilter;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvSubtitle2;

  private ItemRightFilterBinding(@NonNull ConstraintLayout rootView, @NonNull SushiRadioButton cbRightFilter, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvSubtitle2) {
    this.rootView = rootView;
    this.cbRightFilter = cbRightFilter;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_right_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbRightFilter;
      SushiRadioButton cbRightFilter = (SushiRadioButton) l0.N(R.id.cbRightFilter, rootView);
      if (cbRightFilter == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(R.id.tvSubtitle, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      SushiTextView tvSubtitle2 = (SushiTextView) l0.N(R.id.tvSubtitle2, rootView);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      return new ItemRightFilterBinding((ConstraintLayout) rootView, cbRightFilter, tvSubtitle, tvSubtitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
