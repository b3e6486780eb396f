/*
 * Holds direct references to the views of a card header layout and builds that layout through the
 * data binding library. A caller gets an instance from inflate, which creates the concrete
 * binding, and that binding passes the found views to this constructor to keep in final fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CardHeaderBinding extends ViewDataBinding {
  public final HPImageView icon;
  public final HPImageView image;
  public final HPIconTextView titleIcon;
  public final MaterialCardView card;
  public final HPIconTextView actionIcon;
  public final ConstraintLayout container;
  public CardHeaderBinding(Object object, View root,HPImageView icon, HPImageView image, HPIconTextView titleIcon, MaterialCardView card, HPIconTextView actionIcon, ConstraintLayout container) {
    // Passes 0 observed local fields, so the base class registers no listeners for observable data
    // in this layout.
    super(object, root, 0);
    this.icon = icon;
    this.image = image;
    this.titleIcon = titleIcon;
    this.card = card;
    this.actionIcon = actionIcon;
    this.container = container;
  }

    /**
     * Inflates adapter_item_hp_image_text_banner and binds it with the default binding component.
     */
    public static CardHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view to a parent itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_image_text_banner, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
