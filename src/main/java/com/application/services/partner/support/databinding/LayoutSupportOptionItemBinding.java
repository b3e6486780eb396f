package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_support_option_item layout (one help centre option row); a view
 * whose id the inflated layout lacks stays null.
 */
public final class LayoutSupportOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final RadioButton optionRadio;

    public final SushiTextView optionTitle;

    public final SushiTextView optionSubtitle;

    public LayoutSupportOptionItemBinding(@NonNull LinearLayout rootView, RadioButton optionRadio, SushiTextView optionTitle, SushiTextView optionSubtitle) {
        this.rootView = rootView;
        this.optionRadio = optionRadio;
        this.optionTitle = optionTitle;
        this.optionSubtitle = optionSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSupportOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSupportOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_support_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSupportOptionItemBinding bind(@NonNull View rootView) {
        RadioButton optionRadio = rootView.findViewById(R.id.optionRadio);
        SushiTextView optionTitle = rootView.findViewById(R.id.optionTitle);
        SushiTextView optionSubtitle = rootView.findViewById(R.id.optionSubtitle);
        return new LayoutSupportOptionItemBinding((LinearLayout) rootView, optionRadio, optionTitle, optionSubtitle);
    }
}
