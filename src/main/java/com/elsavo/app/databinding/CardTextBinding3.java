/*
 * Abstract holder for a card with three text views, each kept in a final field. Instances come
 * from inflate, which loads adapter_item_hp_pay_status_rating and lets the default binding
 * component produce the binding mapped to that layout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class CardTextBinding3 extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final MaterialCardView card;

  @NonNull public final HPTextView titleText;

  @NonNull public final HPTextView subtitleText;

  @NonNull public final HPTextView footerText;

  static {
    DEFAULT = 0;
  }

  public CardTextBinding3(Object _bindingComponent, View _root,
      MaterialCardView card, HPTextView titleText, HPTextView subtitleText, HPTextView footerText) {
    // Passes 0 observable fields, so this binding tracks no observable objects.
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

    /**
     * Inflates adapter_item_hp_pay_status_rating and binds it with the default binding component.
     */
    public static CardTextBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters. The result is cast to this type, so the layout must map to this class
        // or a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_pay_status_rating, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
