/*
 * Holds the views of three sheet layouts behind one set of fields. Each constructor fixes
 * layoutKind to 1, 0 or 2 and takes that layout's concrete classes, so the same field holds
 * different views depending on the kind. getRoot reads layoutKind to cast the root to LinearLayout
 * for kind 1 and to ConstraintLayout otherwise. inflate inflates menu_sheet and hands the root to
 * bind, which builds the kind-1 binding from id lookups.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class MenuSheetBinding implements ViewBinding {

  /** Which of the three layouts this binding wraps; picks the root's type in getRoot. */
  public final int layoutKind;

  public final ViewGroup rootView;

  public final View headerView;

  /** Primary action button. */
  public final SushiButton primaryButton;

  /**
   * Typed Object because its contents differ by kind: a HeaderBinding for kind 1, a SushiButton
   * for kind 0 and a Toolbar for kind 2.
   */
  public final Object payload;

  /** Items list. */
  public final RecyclerView itemsList;

  /**
   * Typed View so it can take a Toolbar in kind 1 or a LineSeparator in kinds 0 and 2.
   */
  public final View separatorView;

  public final View footerView;

  public MenuSheetBinding(
      @NonNull LinearLayout rootView,
      @NonNull ZButton headerView,
      @NonNull ZButton primaryButton,
      @NonNull HeaderBinding payload,
      @NonNull RecyclerView itemsList,
      @NonNull Toolbar separatorView,
      @NonNull SushiTextView footerView) {
    layoutKind = 1;
    this.rootView = rootView;
    this.headerView = headerView;
    this.primaryButton = primaryButton;
    this.payload = payload;
    this.itemsList = itemsList;
    this.separatorView = separatorView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    ViewGroup rootView = this.rootView;
    int layoutKind = this.layoutKind;
    // Kind 1 returns a LinearLayout, which matches the root class the kind-1 constructor requires;
    // kinds 0 and 2 return a ConstraintLayout, which matches their constructors' root parameter.
    // Since layoutKind is final and set only in these constructors, these casts succeed for every
    // binding built through them.
    switch (layoutKind) {
      case 0:
        {
          ConstraintLayout layout;
          switch (layoutKind) {
            case 0:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
      case 1:
        return (LinearLayout) rootView;
      default:
        {
          ConstraintLayout layout;
          switch (layoutKind) {
            case 0:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
    }
  }

  /**
   * In kind 0, headerView is a ConstraintLayout, payload is a second SushiButton and footerView is
   * a BottomSheetDragHandleView.
   */
  public MenuSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SushiButton primaryButton,
      @NonNull SushiButton payload,
      @NonNull ConstraintLayout headerView,
      @NonNull LineSeparator separatorView,
      @NonNull RecyclerView itemsList,
      @NonNull BottomSheetDragHandleView footerView) {
    layoutKind = 0;
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.payload = payload;
    this.headerView = headerView;
    this.separatorView = separatorView;
    this.itemsList = itemsList;
    this.footerView = footerView;
  }

  /**
   * In kind 2, headerView is a SushiTextView, payload is the Toolbar and footerView is a
   * FrameLayout. This constructor shares its first two parameter types with the kind-0 constructor
   * and differs from the third parameter onward, which is how Java tells the two apart.
   */
  public MenuSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SushiButton primaryButton,
      @NonNull SushiTextView headerView,
      @NonNull LineSeparator separatorView,
      @NonNull RecyclerView itemsList,
      @NonNull Toolbar payload,
      @NonNull FrameLayout footerView) {
    layoutKind = 2;
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.headerView = headerView;
    this.separatorView = separatorView;
    this.itemsList = itemsList;
    this.payload = payload;
    this.footerView = footerView;
  }

  /**
   * Inflates menu_sheet, the manage-variants sheet's layout (kind 1): toolbar, header, variants
   * list, select-all text and the in-stock and out-of-stock buttons.
   */
  @NonNull
  public static MenuSheetBinding inflate(
      @NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout params for the
    // root, while attaching happens separately below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(com.application.services.partner.R.layout.menu_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The kind-1 binding of an inflated menu_sheet layout. */
  @NonNull
  public static MenuSheetBinding bind(@NonNull View rootView) {
    // The arguments map by position: btnInStock becomes headerView, btnOutOfStock becomes
    // primaryButton, the toolbar becomes separatorView and tvSelectAll becomes footerView. The
    // root must be a LinearLayout or the cast throws ClassCastException.
    return new MenuSheetBinding(
        (LinearLayout) rootView,
        (ZButton) rootView.findViewById(com.application.services.partner.R.id.btnInStock),
        (ZButton) rootView.findViewById(com.application.services.partner.R.id.btnOutOfStock),
        HeaderBinding.bind(rootView.findViewById(com.application.services.partner.R.id.header)),
        (RecyclerView) rootView.findViewById(com.application.services.partner.R.id.rvVariants),
        (Toolbar) rootView.findViewById(com.application.services.partner.R.id.toolbar),
        (SushiTextView) rootView.findViewById(com.application.services.partner.R.id.tvSelectAll));
  }
}
