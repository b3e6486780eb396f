package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the catalogue_name_edit layout: the item editor's name and description
 * fields, each followed by its length-limit view.
 */
public final class CatalogueNameEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final SushiTextView tvItemName;

    /** The item name's limit view (view_input_validate_msg). */
    @NonNull
    public final EditCategoryValidateBinding itemNameValidateView;

    public final SushiTextView tvItemDesc;

    /** The description's limit view (view_input_validate_msg). */
    @NonNull
    public final EditCategoryValidateBinding itemDescValidateView;

    public CatalogueNameEditBinding(@NonNull LinearLayout rootView, SushiTextView tvItemName,
            @NonNull EditCategoryValidateBinding itemNameValidateView, SushiTextView tvItemDesc,
            @NonNull EditCategoryValidateBinding itemDescValidateView) {
        this.rootView = rootView;
        this.tvItemName = tvItemName;
        this.itemNameValidateView = itemNameValidateView;
        this.tvItemDesc = tvItemDesc;
        this.itemDescValidateView = itemDescValidateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogueNameEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.catalogue_name_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogueNameEditBinding bind(@NonNull View rootView) {
        return new CatalogueNameEditBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tvItemName),
                EditCategoryValidateBinding.bind(rootView.findViewById(R.id.itemNameValidateView)),
                rootView.findViewById(R.id.tvItemDesc),
                EditCategoryValidateBinding.bind(rootView.findViewById(R.id.itemDescValidateView)));
    }
}
