package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_variant_name_sheet layout, shared by the variant screens (the
 * variant name sheet, the name and values screen and the variant review): the title, the close
 * icon, a list, the name and values inputs and the save button.
 */
public final class VariantNameSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final SushiTextView tvTitle;

    public final SushiTextView ivClose;

    public final RecyclerView rvItems;

    public final EditText etName;

    public final EditText etValues;

    public final SushiButton saveButton;

    public VariantNameSheetBinding(@NonNull LinearLayout rootView, SushiTextView tvTitle, SushiTextView ivClose, RecyclerView rvItems, EditText etName, EditText etValues, SushiButton saveButton) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.rvItems = rvItems;
        this.etName = etName;
        this.etValues = etValues;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VariantNameSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_variant_name_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VariantNameSheetBinding bind(@NonNull View rootView) {
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView ivClose = rootView.findViewById(R.id.ivClose);
        RecyclerView rvItems = rootView.findViewById(R.id.rvItems);
        EditText etName = rootView.findViewById(R.id.etName);
        EditText etValues = rootView.findViewById(R.id.etValues);
        SushiButton saveButton = rootView.findViewById(R.id.saveButton);
        return new VariantNameSheetBinding((LinearLayout) rootView, tvTitle, ivClose, rvItems, etName, etValues, saveButton);
    }
}
