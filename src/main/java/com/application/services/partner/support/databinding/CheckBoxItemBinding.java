package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the check_box_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final CheckBox checkbox;

    public final SushiTextView tvSubtitle;

    public CheckBoxItemBinding(@NonNull FrameLayout rootView, CheckBox checkbox, SushiTextView tvSubtitle) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_box_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        CheckBox checkbox = rootView.findViewById(R.id.checkbox);
        SushiTextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        return new CheckBoxItemBinding((FrameLayout) rootView, checkbox, tvSubtitle);
    }
}
