package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the customisations_add_variants layout (included in customisations_item):
 * the add-variants entry with its title, subtitle and icons, the variant group row and the list of
 * variant groups.
 */
public final class CustomisationsAddVariantsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final SushiTextView txtTitle;

    public final SushiTextView txtSubTitle;

    /** Arrow shown while there is no variant group. */
    public final SushiTextView iconView2;

    /** Edit icon shown once variant groups exist. */
    public final SushiTextView iconView;

    /** The tappable row shown when exactly one variant group exists. */
    public final LinearLayout addVariantGroup;

    public final View bottomLine;

    public final RecyclerView rvVariants;

    public CustomisationsAddVariantsBinding(@NonNull LinearLayout rootView, SushiTextView txtTitle,
            SushiTextView txtSubTitle, SushiTextView iconView2, SushiTextView iconView,
            LinearLayout addVariantGroup, View bottomLine, RecyclerView rvVariants) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.txtSubTitle = txtSubTitle;
        this.iconView2 = iconView2;
        this.iconView = iconView;
        this.addVariantGroup = addVariantGroup;
        this.bottomLine = bottomLine;
        this.rvVariants = rvVariants;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomisationsAddVariantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customisations_add_variants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomisationsAddVariantsBinding bind(@NonNull View rootView) {
        return new CustomisationsAddVariantsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.txtTitle),
                rootView.findViewById(R.id.txtSubTitle),
                rootView.findViewById(R.id.iconView2),
                rootView.findViewById(R.id.iconView),
                rootView.findViewById(R.id.addVariantGroup),
                rootView.findViewById(R.id.bottomLine),
                rootView.findViewById(R.id.rvVariants));
    }
}
