/*
 * Abstract view holder for a cart screen layout: an app bar, a list, a checkbox, a checkout area,
 * two nudges, cards, texts, a refresh view, a tab widget and an included empty-cart layout held as
 * its own NoOrdersBinding. The constructor stores each view passed by a subclass in a final field.
 * Several getters expose fields under the layout-id names callers use, and two of them return the
 * same nudge view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.databinding.NoOrdersBinding;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class CartFragmentBinding extends ViewDataBinding {

  @NonNull public final AppBarLayout appBar;

  @NonNull public final HPImageView image;

  @NonNull public final ConstraintLayout container;

  /**
   * The list still needs an adapter and layout manager from the caller before it shows any rows.
   */
  @NonNull public final RecyclerView recycler;

  @NonNull public final ZCheckBox checkBox;

  @NonNull public final ConstraintLayout footer;

  @NonNull public final Group group;

  @NonNull public final HPCartCheckoutView checkoutView;

  @NonNull public final MaterialCardView card;

  @NonNull public final HPNudgeView nudge;

  @NonNull public final HPNudgeView secondNudge;

  @NonNull public final HPIconTextView primaryIcon;

  @NonNull public final HPIconTextView secondaryIcon;

  @NonNull public final HPImageView badgeImage;

  @NonNull public final MaterialCardView bannerCard;

  @NonNull public final ZTextView titleText;

  @NonNull public final HPRefreshView refreshView;

  @NonNull public final HPCartV2TabWidgetView cartTabWidget;

  @NonNull public final ZTextView subtitleText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View divider;

  /**
   * The included empty-cart layout.
   */
  @NonNull public final NoOrdersBinding toolbarContent;

  public CartFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, HPImageView image, ConstraintLayout container, RecyclerView recycler,
      ZCheckBox checkBox, ConstraintLayout footer, Group group, HPCartCheckoutView checkoutView,
      MaterialCardView card, HPNudgeView nudge, HPNudgeView secondNudge, HPIconTextView primaryIcon,
      HPIconTextView secondaryIcon, HPImageView badgeImage, MaterialCardView bannerCard,
      ZTextView titleText, HPRefreshView refreshView, HPCartV2TabWidgetView cartTabWidget,
      ZTextView subtitleText, View divider, NoOrdersBinding toolbarContent) {
    // Passes 1 as the observable-field count, unlike the other bindings here, which pass 0.
    super(_bindingComponent, _root, 1);
    this.appBar = appBar;
    this.image = image;
    this.container = container;
    this.recycler = recycler;
    this.checkBox = checkBox;
    this.footer = footer;
    this.group = group;
    this.checkoutView = checkoutView;
    this.card = card;
    this.nudge = nudge;
    this.secondNudge = secondNudge;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.badgeImage = badgeImage;
    this.bannerCard = bannerCard;
    this.titleText = titleText;
    this.refreshView = refreshView;
    this.cartTabWidget = cartTabWidget;
    this.subtitleText = subtitleText;
    this.divider = divider;
    // Because the include is kept as a binding, its own views are reached through toolbarContent's
    // fields, not through this class.
    this.toolbarContent = toolbarContent;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The backHiv view. */
    public HPImageView getBackHiv() {
        // Returns the field named image; callers that use the layout name backHiv get that view.
        return image;
    }

    /** The "move items to cart" text (move_hitv). */
    public HPIconTextView getMoveHitv() {
        // Returns secondaryIcon, not primaryIcon; callers that name the view moveHitv receive that
        // object.
        return secondaryIcon;
    }

    /** The nudge under the cart tabs (hp_nudge_top). */
    public HPNudgeView getNudgeView() {
        // This getter and getHeaderNudge both return secondNudge; the field named nudge has no
        // getter and is read directly.
        return secondNudge;
    }

    /** The nudge under the cart tabs (hp_nudge_top), as the empty-cart observer names it. */
    public HPNudgeView getHeaderNudge() {
        // Same object as getNudgeView, so a change made through either name shows up through the
        // other.
        return secondNudge;
    }
}
