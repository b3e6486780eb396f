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
 * View references of the item_view_variants layout: one variant group row of the customisation
 * section (group label and name, its values, the delete icon).
 */
public final class ItemViewVariantsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final SushiTextView labelGroupName;

    public final SushiTextView txtGroupName;

    public final SushiTextView txtVariants;

    /** The delete icon (an icon-font glyph). */
    public final SushiTextView iconDelete;

    public ItemViewVariantsBinding(@NonNull LinearLayout rootView, SushiTextView labelGroupName,
            SushiTextView txtGroupName, SushiTextView txtVariants, SushiTextView iconDelete) {
        this.rootView = rootView;
        this.labelGroupName = labelGroupName;
        this.txtGroupName = txtGroupName;
        this.txtVariants = txtVariants;
        this.iconDelete = iconDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewVariantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_variants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewVariantsBinding bind(@NonNull View rootView) {
        return new ItemViewVariantsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.labelGroupName),
                rootView.findViewById(R.id.txtGroupName),
                rootView.findViewById(R.id.txtVariants),
                rootView.findViewById(R.id.iconDelete));
    }
}
