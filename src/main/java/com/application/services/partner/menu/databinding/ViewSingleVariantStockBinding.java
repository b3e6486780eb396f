package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_single_variant_stock layout; a view whose id the inflated layout lacks stays null.
 */
public final class ViewSingleVariantStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final CheckBox cbPrimaryItem;

    public final CheckBox cbPrimaryItemCheckbox;

    public final LinearLayout llAssociatedItemContainer;

    public final CheckBox checkBox;

    public final SushiTextView nameText;

    public final SushiTextView stockText;

    public final SushiTextView costText;

    public final View separator;

    public ViewSingleVariantStockBinding(@NonNull LinearLayout rootView, CheckBox cbPrimaryItem, CheckBox cbPrimaryItemCheckbox, LinearLayout llAssociatedItemContainer, CheckBox checkBox, SushiTextView nameText, SushiTextView stockText, SushiTextView costText, View separator) {
        this.rootView = rootView;
        this.cbPrimaryItem = cbPrimaryItem;
        this.cbPrimaryItemCheckbox = cbPrimaryItemCheckbox;
        this.llAssociatedItemContainer = llAssociatedItemContainer;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.stockText = stockText;
        this.costText = costText;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSingleVariantStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSingleVariantStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_single_variant_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSingleVariantStockBinding bind(@NonNull View rootView) {
        CheckBox cbPrimaryItem = rootView.findViewById(R.id.cbPrimaryItem);
        CheckBox cbPrimaryItemCheckbox = rootView.findViewById(R.id.cbPrimaryItemCheckbox);
        LinearLayout llAssociatedItemContainer = rootView.findViewById(R.id.llAssociatedItemContainer);
        CheckBox checkBox = rootView.findViewById(R.id.checkBox);
        SushiTextView nameText = rootView.findViewById(R.id.nameText);
        SushiTextView stockText = rootView.findViewById(R.id.stockText);
        SushiTextView costText = rootView.findViewById(R.id.costText);
        View separator = rootView.findViewById(R.id.separator);
        return new ViewSingleVariantStockBinding((LinearLayout) rootView, cbPrimaryItem, cbPrimaryItemCheckbox, llAssociatedItemContainer, checkBox, nameText, stockText, costText, separator);
    }
}
