package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_edit_time layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentEditTimeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View editTimeRV;

    public final SushiButton editTimeSaveButton;

    public final SushiButton editTimeToolbarBackButton;

    public final SushiButton editTimeAddTimeButton;

    public final CheckBox editTimeCopyCheckbox;

    public final SushiTextView editTimeToolbarTitle;

    public final SushiTextView editTimeToolbarSubtitle;

    public final RecyclerView rvTimeSlots;

    public final SushiButton ivLanguageOption;

    public final SushiButton ivMore;

    public final SushiTextView ivClose;

    public final RecyclerView recyclerView;

    public FragmentEditTimeBinding(@NonNull FrameLayout rootView, View editTimeRV, SushiButton editTimeSaveButton, SushiButton editTimeToolbarBackButton, SushiButton editTimeAddTimeButton, CheckBox editTimeCopyCheckbox, SushiTextView editTimeToolbarTitle, SushiTextView editTimeToolbarSubtitle, RecyclerView rvTimeSlots, SushiButton ivLanguageOption, SushiButton ivMore, SushiTextView ivClose, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.editTimeRV = editTimeRV;
        this.editTimeSaveButton = editTimeSaveButton;
        this.editTimeToolbarBackButton = editTimeToolbarBackButton;
        this.editTimeAddTimeButton = editTimeAddTimeButton;
        this.editTimeCopyCheckbox = editTimeCopyCheckbox;
        this.editTimeToolbarTitle = editTimeToolbarTitle;
        this.editTimeToolbarSubtitle = editTimeToolbarSubtitle;
        this.rvTimeSlots = rvTimeSlots;
        this.ivLanguageOption = ivLanguageOption;
        this.ivMore = ivMore;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditTimeBinding bind(@NonNull View rootView) {
        View editTimeRV = rootView.findViewById(R.id.editTimeRV);
        SushiButton editTimeSaveButton = rootView.findViewById(R.id.editTimeSaveButton);
        SushiButton editTimeToolbarBackButton = rootView.findViewById(R.id.editTimeToolbarBackButton);
        SushiButton editTimeAddTimeButton = rootView.findViewById(R.id.editTimeAddTimeButton);
        CheckBox editTimeCopyCheckbox = rootView.findViewById(R.id.editTimeCopyCheckbox);
        SushiTextView editTimeToolbarTitle = rootView.findViewById(R.id.editTimeToolbarTitle);
        SushiTextView editTimeToolbarSubtitle = rootView.findViewById(R.id.editTimeToolbarSubtitle);
        RecyclerView rvTimeSlots = rootView.findViewById(R.id.rvTimeSlots);
        // The state observer styles the add and save buttons under these names.
        SushiButton ivLanguageOption = editTimeAddTimeButton;
        SushiButton ivMore = editTimeSaveButton;
        SushiTextView ivClose = rootView.findViewById(R.id.ivClose);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return new FragmentEditTimeBinding((FrameLayout) rootView, editTimeRV, editTimeSaveButton, editTimeToolbarBackButton, editTimeAddTimeButton, editTimeCopyCheckbox, editTimeToolbarTitle, editTimeToolbarSubtitle, rvTimeSlots, ivLanguageOption, ivMore, ivClose, recyclerView);
    }
}
