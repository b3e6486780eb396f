package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the kpt_delay layout; a view whose id the inflated layout lacks stays null.
 */
public final class KptDelayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View timeButtonsList;

    public KptDelayBinding(@NonNull FrameLayout rootView, View timeButtonsList) {
        this.rootView = rootView;
        this.timeButtonsList = timeButtonsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KptDelayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KptDelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kpt_delay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KptDelayBinding bind(@NonNull View rootView) {
        View timeButtonsList = rootView.findViewById(R.id.timeButtonsList);
        return new KptDelayBinding((FrameLayout) rootView, timeButtonsList);
    }
}
