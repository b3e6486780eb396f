package com.application.services.partner.support.databinding;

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
 * View references of the contact_details layout (one contact group of the contact details form:
 * a title and the container that the input fields are added to).
 */
public final class ContactDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final SushiTextView tvContactTitle;

    public final LinearLayout llInputContainer;

    public ContactDetailsBinding(@NonNull LinearLayout rootView, SushiTextView tvContactTitle, LinearLayout llInputContainer) {
        this.rootView = rootView;
        this.tvContactTitle = tvContactTitle;
        this.llInputContainer = llInputContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactDetailsBinding bind(@NonNull View rootView) {
        SushiTextView tvContactTitle = rootView.findViewById(R.id.tvContactTitle);
        LinearLayout llInputContainer = rootView.findViewById(R.id.llInputContainer);
        return new ContactDetailsBinding((LinearLayout) rootView, tvContactTitle, llInputContainer);
    }
}
