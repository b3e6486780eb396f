package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the layout_order_instruction layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutOrderInstructionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View listView;

    public final NoContentView noContentView;

    public LayoutOrderInstructionBinding(@NonNull FrameLayout rootView, View listView, NoContentView noContentView) {
        this.rootView = rootView;
        this.listView = listView;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_order_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderInstructionBinding bind(@NonNull View rootView) {
        View listView = rootView.findViewById(R.id.listView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new LayoutOrderInstructionBinding((FrameLayout) rootView, listView, noContentView);
    }
}
