/*
 * Holds typed references to the views of the adapter_hp_item_accordion_2 layout, so callers can
 * reach them directly instead of looking them up by id. The views come in once through the
 * constructor, either from a subclass or from inflate, and the final fields keep those same views
 * for the binding's whole life.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final LinearLayoutCompat container;
    public final ZIconFontTextView iconText;
    public final ZRoundedImageView image;
    public final ZSeparator separator;
    public final ZTextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ZTextView titleText;

    /**
     * The arguments are not in field order: container, image, content layout, separator, icon
     * text, then the two ZTextViews as title and then subtitle. Since both text views share a
     * type, swapping them would still compile but show each text in the other's place.
     */
    public CardItemBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat,
                           ZRoundedImageView zRoundedImageView, ConstraintLayout constraintLayout, ZSeparator zSeparator,
                           ZIconFontTextView zIconFontTextView, ZTextView zTextView, ZTextView zTextView2) {
		// The zero is the local field count, so the base class observes no data objects for this
		// binding.
		super(obj, view, 0);
		this.container = linearLayoutCompat;
		this.image = zRoundedImageView;
		this.contentLayout = constraintLayout;
		this.separator = zSeparator;
		this.iconText = zIconFontTextView;
		this.titleText = zTextView;
		this.subtitleText = zTextView2;
    }

    /**
     * Inflates adapter_hp_item_accordion_2 and binds it with the default binding component.
     */
    public static CardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the layout and returns it bound with the default component; attachToRoot has
        // the usual LayoutInflater meaning for root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_accordion_2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
