package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_multi_variant_stock layout; a view whose id the inflated layout lacks stays null.
 */
public final class ViewMultiVariantStockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final CheckBox cbPrimaryItemCheckbox;

    public final LinearLayout llHeader;

    public final CheckBox cbPrimaryItem;

    public final LinearLayout llAssociatedItemContainer;

    public final CheckBox checkBox;

    public final SushiTextView nameText;

    public final SushiTextView stockText;

    public final SushiTextView costText;

    public final View separator;

    public ViewMultiVariantStockBinding(@NonNull FrameLayout rootView, CheckBox cbPrimaryItemCheckbox, LinearLayout llHeader, CheckBox cbPrimaryItem, LinearLayout llAssociatedItemContainer, CheckBox checkBox, SushiTextView nameText, SushiTextView stockText, SushiTextView costText, View separator) {
        this.rootView = rootView;
        this.cbPrimaryItemCheckbox = cbPrimaryItemCheckbox;
        this.llHeader = llHeader;
        this.cbPrimaryItem = cbPrimaryItem;
        this.llAssociatedItemContainer = llAssociatedItemContainer;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.stockText = stockText;
        this.costText = costText;
        this.separator = separator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMultiVariantStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMultiVariantStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_multi_variant_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMultiVariantStockBinding bind(@NonNull View rootView) {
        CheckBox cbPrimaryItemCheckbox = rootView.findViewById(R.id.cbPrimaryItemCheckbox);
        LinearLayout llHeader = rootView.findViewById(R.id.llHeader);
        CheckBox cbPrimaryItem = rootView.findViewById(R.id.cbPrimaryItem);
        LinearLayout llAssociatedItemContainer = rootView.findViewById(R.id.llAssociatedItemContainer);
        CheckBox checkBox = rootView.findViewById(R.id.checkBox);
        SushiTextView nameText = rootView.findViewById(R.id.nameText);
        SushiTextView stockText = rootView.findViewById(R.id.stockText);
        SushiTextView costText = rootView.findViewById(R.id.costText);
        View separator = rootView.findViewById(R.id.separator);
        return new ViewMultiVariantStockBinding((FrameLayout) rootView, cbPrimaryItemCheckbox, llHeader, cbPrimaryItem, llAssociatedItemContainer, checkBox, nameText, stockText, costText, separator);
    }
}
