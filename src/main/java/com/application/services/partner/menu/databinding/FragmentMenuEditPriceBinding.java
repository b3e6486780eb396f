package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_menu_edit_price layout (the item price sheet): the close icon, the
 * price field, the price limit row and the confirm button.
 */
public final class FragmentMenuEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout priceInput;

  @NonNull
  public final LimitBinding limitBinding;

  @NonNull
  public final SushiButton confirmButton;

  public FragmentMenuEditPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextInputLayout priceInput, @NonNull LimitBinding limitBinding,
      @NonNull SushiButton confirmButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.priceInput = priceInput;
    this.limitBinding = limitBinding;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuEditPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuEditPriceBinding bind(@NonNull View rootView) {
    int id = R.id.ivClose;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose != null) {
      id = R.id.priceInput;
      TextInputLayout priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput != null) {
        id = R.id.limitBinding;
        View limitView = ViewBindings.findChildViewById(rootView, id);
        if (limitView != null) {
          LimitBinding limitBinding = LimitBinding.bind(limitView);
          id = R.id.confirmButton;
          SushiButton confirmButton = ViewBindings.findChildViewById(rootView, id);
          if (confirmButton != null) {
            return new FragmentMenuEditPriceBinding((LinearLayout) rootView, ivClose, priceInput,
                limitBinding, confirmButton);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * View references of the included layout_input_limit row under the price field: its limit error
   * and its character count.
   */
  public static final class LimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SushiTextView tvLimitErrorMsg;

    @NonNull
    public final SushiTextView tvLimitCount;

    public LimitBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvLimitErrorMsg,
        @NonNull SushiTextView tvLimitCount) {
      this.rootView = rootView;
      this.tvLimitErrorMsg = tvLimitErrorMsg;
      this.tvLimitCount = tvLimitCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static LimitBinding bind(@NonNull View rootView) {
      int id = R.id.tvLimitErrorMsg;
      SushiTextView tvLimitErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitErrorMsg != null) {
        id = R.id.tvLimitCount;
        SushiTextView tvLimitCount = ViewBindings.findChildViewById(rootView, id);
        if (tvLimitCount != null) {
          return new LimitBinding((LinearLayout) rootView, tvLimitErrorMsg, tvLimitCount);
        }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
