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
 * View references of the customisations_item layout: the customisation section of the item
 * editor (title, the add-variants entry, the description note and the non-editable message).
 */
public final class CustomisationsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final SushiTextView txtTitle;

    /** The included add-variants entry. */
    @NonNull
    public final CustomisationsAddVariantsBinding addVariants;

    public final SushiTextView txtMsg;

    public final SushiTextView unEditedMsg;

    public CustomisationsItemBinding(@NonNull LinearLayout rootView, SushiTextView txtTitle,
            @NonNull CustomisationsAddVariantsBinding addVariants, SushiTextView txtMsg, SushiTextView unEditedMsg) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.addVariants = addVariants;
        this.txtMsg = txtMsg;
        this.unEditedMsg = unEditedMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomisationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customisations_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomisationsItemBinding bind(@NonNull View rootView) {
        return new CustomisationsItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.sectionTitle),
                CustomisationsAddVariantsBinding.bind(rootView.findViewById(R.id.addVariants)),
                rootView.findViewById(R.id.txtMsg),
                rootView.findViewById(R.id.unEditedMsg));
    }
}
