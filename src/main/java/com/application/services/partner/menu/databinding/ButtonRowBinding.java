package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the button_row layout; a view whose id the inflated layout lacks stays null.
 */
public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View container;

    public final SushiTextView txtTitle;

    public final SushiTextView txtSubTitle;

    public final View icon;

    public ButtonRowBinding(@NonNull FrameLayout rootView, View container, SushiTextView txtTitle, SushiTextView txtSubTitle, View icon) {
        this.rootView = rootView;
        this.container = container;
        this.txtTitle = txtTitle;
        this.txtSubTitle = txtSubTitle;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        View container = rootView.findViewById(R.id.container);
        SushiTextView txtTitle = rootView.findViewById(R.id.txtTitle);
        SushiTextView txtSubTitle = rootView.findViewById(R.id.txtSubTitle);
        View icon = rootView.findViewById(R.id.icon);
        return new ButtonRowBinding((FrameLayout) rootView, container, txtTitle, txtSubTitle, icon);
    }
}
