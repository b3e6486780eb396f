package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the variant_name layout; a view whose id the inflated layout lacks stays null.
 */
public final class VariantNameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton addBtn;

    public final SushiTextView errorTxt;

    public final SushiTextView txtVariant;

    public final SushiTextView txtPrice;

    public final View delVariant;

    public final View txtAddMore;

    public final SushiTextView title;

    public final TextInputEditText etPrice;

    public VariantNameBinding(@NonNull FrameLayout rootView, SushiButton addBtn, SushiTextView errorTxt, SushiTextView txtVariant, SushiTextView txtPrice, View delVariant, View txtAddMore, SushiTextView title, TextInputEditText etPrice) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.errorTxt = errorTxt;
        this.txtVariant = txtVariant;
        this.txtPrice = txtPrice;
        this.delVariant = delVariant;
        this.txtAddMore = txtAddMore;
        this.title = title;
        this.etPrice = etPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VariantNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VariantNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.variant_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VariantNameBinding bind(@NonNull View rootView) {
        SushiButton addBtn = rootView.findViewById(R.id.addBtn);
        SushiTextView errorTxt = rootView.findViewById(R.id.errorTxt);
        SushiTextView txtVariant = rootView.findViewById(R.id.txtVariant);
        SushiTextView txtPrice = rootView.findViewById(R.id.txtPrice);
        View delVariant = rootView.findViewById(R.id.delVariant);
        View txtAddMore = rootView.findViewById(R.id.txtAddMore);
        SushiTextView title = rootView.findViewById(R.id.title);
        TextInputEditText etPrice = rootView.findViewById(R.id.etPrice);
        return new VariantNameBinding((FrameLayout) rootView, addBtn, errorTxt, txtVariant, txtPrice, delVariant, txtAddMore, title, etPrice);
    }
}
