package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_menu_item_selection layout.
 */
public final class MenuItemSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiButton btnViewSelection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView menuItemSelectionRV;

  @NonNull
  public final SushiTextView menuItemSelectionBottomMessage;

  @NonNull
  public final SushiTextView title;

  public MenuItemSelectionBinding(@NonNull LinearLayout rootView, @NonNull SushiButton btnViewSelection, @NonNull Toolbar toolbar, @NonNull RecyclerView menuItemSelectionRV, @NonNull SushiTextView menuItemSelectionBottomMessage, @NonNull SushiTextView title) {
    this.rootView = rootView;
    this.btnViewSelection = btnViewSelection;
    this.toolbar = toolbar;
    this.menuItemSelectionRV = menuItemSelectionRV;
    this.menuItemSelectionBottomMessage = menuItemSelectionBottomMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The confirm button of the selection (btnViewSelection, labelled "Confirm"), under the name the dispatchers read. */
  @NonNull
  public SushiButton getConfirmButton() {
    return btnViewSelection;
  }

  /** The view the page flashes when the selection limit is reached: the bottom message. */
  @NonNull
  public SushiTextView getAnimatedView() {
    return menuItemSelectionBottomMessage;
  }

  @NonNull
  public static MenuItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSelectionBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.btnViewSelection;
      SushiButton btnViewSelection = ViewBindings.findChildViewById(rootView, id_);
      if (btnViewSelection == null) {
        break missingId;
      }

      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      id_ = R.id.menuItemSelectionRV;
      RecyclerView menuItemSelectionRV = ViewBindings.findChildViewById(rootView, id_);
      if (menuItemSelectionRV == null) {
        break missingId;
      }

      id_ = R.id.menuItemSelectionBottomMessage;
      SushiTextView menuItemSelectionBottomMessage = ViewBindings.findChildViewById(rootView, id_);
      if (menuItemSelectionBottomMessage == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      return new MenuItemSelectionBinding((LinearLayout) rootView, btnViewSelection, toolbar, menuItemSelectionRV, menuItemSelectionBottomMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
