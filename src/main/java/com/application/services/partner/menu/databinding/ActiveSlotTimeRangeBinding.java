package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the category_edit_time_range layout (one slot of the edit-timings row: start, end and delete).
 */
public final class ActiveSlotTimeRangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final SushiButton startTimeButton;

    public final SushiButton endTimeButton;

    public final TextView deleteIcon;

    public ActiveSlotTimeRangeBinding(@NonNull LinearLayout rootView, SushiButton startTimeButton, SushiButton endTimeButton, TextView deleteIcon) {
        this.rootView = rootView;
        this.startTimeButton = startTimeButton;
        this.endTimeButton = endTimeButton;
        this.deleteIcon = deleteIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveSlotTimeRangeBinding bind(@NonNull View rootView) {
        SushiButton startTimeButton = rootView.findViewById(R.id.startTimeButton);
        SushiButton endTimeButton = rootView.findViewById(R.id.endTimeButton);
        TextView deleteIcon = rootView.findViewById(R.id.deleteIcon);
        return new ActiveSlotTimeRangeBinding((LinearLayout) rootView, startTimeButton, endTimeButton, deleteIcon);
    }
}
