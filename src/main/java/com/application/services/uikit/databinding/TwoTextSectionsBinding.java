package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Two texts with a separator between them.
 */
public final class TwoTextSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView firstText;

  @NonNull
  public final View separator;

  @NonNull
  public final SushiTextView secondText;

  public TwoTextSectionsBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView firstText, @NonNull View separator, @NonNull SushiTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.separator = separator;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_text_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextSectionsBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.firstText;
      SushiTextView firstText = (SushiTextView) l0.N(id, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = l0.N(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = R.id.secondText;
      SushiTextView secondText = (SushiTextView) l0.N(id, rootView);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextSectionsBinding((LinearLayout) rootView, firstText, separator, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
