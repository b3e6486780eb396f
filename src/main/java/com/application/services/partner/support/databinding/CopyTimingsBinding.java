package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

/**
 * View references of the copy_timings layout; a view whose id the inflated layout lacks stays null.
 */
public final class CopyTimingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final SushiButton copyTImingsActionButton;

    public final SushiCheckBox copyTimingsCheckbox;

    public CopyTimingsBinding(@NonNull LinearLayout rootView, SushiButton copyTImingsActionButton, SushiCheckBox copyTimingsCheckbox) {
        this.rootView = rootView;
        this.copyTImingsActionButton = copyTImingsActionButton;
        this.copyTimingsCheckbox = copyTimingsCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CopyTimingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CopyTimingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.copy_timings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CopyTimingsBinding bind(@NonNull View rootView) {
        SushiButton copyTImingsActionButton = rootView.findViewById(R.id.copyTImingsActionButton);
        SushiCheckBox copyTimingsCheckbox = rootView.findViewById(R.id.copyTimingsCheckbox);
        return new CopyTimingsBinding((LinearLayout) rootView, copyTImingsActionButton, copyTimingsCheckbox);
    }
}
