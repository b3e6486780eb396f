package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * View references of the item_view_country_code_mobile layout (a country code chooser next to a
 * mobile number field).
 */
public final class ItemViewCountryCodeMobileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final TextInputEditText edtCountryChooser;

    public final SushiTextInputField edtMobileNumber;

    public ItemViewCountryCodeMobileBinding(@NonNull LinearLayout rootView, TextInputEditText edtCountryChooser, SushiTextInputField edtMobileNumber) {
        this.rootView = rootView;
        this.edtCountryChooser = edtCountryChooser;
        this.edtMobileNumber = edtMobileNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewCountryCodeMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewCountryCodeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_country_code_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewCountryCodeMobileBinding bind(@NonNull View rootView) {
        TextInputEditText edtCountryChooser = rootView.findViewById(R.id.edtCountryChooser);
        SushiTextInputField edtMobileNumber = rootView.findViewById(R.id.edtMobileNumber);
        return new ItemViewCountryCodeMobileBinding((LinearLayout) rootView, edtCountryChooser, edtMobileNumber);
    }
}
