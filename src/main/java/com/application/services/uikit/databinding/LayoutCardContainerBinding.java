package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of layout_card_container: a card holding one RecyclerView of the card's child snippets.
 */
public final class LayoutCardContainerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView cardRv;

  private LayoutCardContainerBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView cardRv) {
    this.rootView = rootView;
    this.cardRv = cardRv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardRv;
      RecyclerView cardRv = (RecyclerView) l0.N(R.id.cardRv, rootView);
      if (cardRv == null) {
        break missingId;
      }

      return new LayoutCardContainerBinding((MaterialCardView) rootView, cardRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
