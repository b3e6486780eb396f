package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the category_edit_active_slots layout (the edit-timings row's three time slots).
 */
public final class CategoryEditActiveSlotsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final ActiveSlotTimeRangeBinding timings1;

    public final ActiveSlotTimeRangeBinding timings2;

    public final ActiveSlotTimeRangeBinding timings3;

    public CategoryEditActiveSlotsBinding(@NonNull LinearLayout rootView, ActiveSlotTimeRangeBinding timings1, ActiveSlotTimeRangeBinding timings2, ActiveSlotTimeRangeBinding timings3) {
        this.rootView = rootView;
        this.timings1 = timings1;
        this.timings2 = timings2;
        this.timings3 = timings3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryEditActiveSlotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_edit_active_slots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryEditActiveSlotsBinding bind(@NonNull View rootView) {
        ActiveSlotTimeRangeBinding timings1 = ActiveSlotTimeRangeBinding.bind(rootView.findViewById(R.id.timings1));
        ActiveSlotTimeRangeBinding timings2 = ActiveSlotTimeRangeBinding.bind(rootView.findViewById(R.id.timings2));
        ActiveSlotTimeRangeBinding timings3 = ActiveSlotTimeRangeBinding.bind(rootView.findViewById(R.id.timings3));
        return new CategoryEditActiveSlotsBinding((LinearLayout) rootView, timings1, timings2, timings3);
    }
}
