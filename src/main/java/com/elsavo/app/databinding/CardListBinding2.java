/*
 * Holds direct references to the card, layout, two icon text views, media view and list of one
 * inflated layout, so callers reach them without looking up views by id. The static inflate method
 * builds the layout adapter_item_hp_offers through the data-binding library and returns this
 * binding, while the constructor only stores the views it is handed.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class CardListBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * Fixed at zero and not read in this class; the base constructor below receives its own literal
   * zero.
   */
  public static final int defaultFlags = 0;

  @NonNull
  public final HPIconTextView firstIcon;

  @NonNull
  public final HPIconTextView secondIcon;

  @NonNull
  public final HPMediaView media;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialCardView card;

  public CardListBinding2(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull MaterialCardView card, @NonNull LinearLayoutCompat layout, @NonNull HPIconTextView firstIcon,
      @NonNull HPIconTextView secondIcon, @NonNull HPMediaView media, @NonNull RecyclerView list) {
    // The zero is the count of observable local fields, so no change listeners are set up for this
    // layout.
    super(bindingComponent, root, 0);
    this.card = card;
    this.layout = layout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.media = media;
    this.list = list;
  }

    /**
     * Inflates adapter_item_hp_offers and binds it with the default binding component.
     */
    public static CardListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_offers, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headingMediaHpmv view. */
    public HPMediaView getHeadingMediaHpmv() {
        // Returns the media field, so the getter name and the field name reach the same view
        // object.
        return media;
    }
}
