package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the edit_timings layout; a view whose id the inflated layout lacks stays null.
 */
public final class EditTimingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvList;

    public final View tabsTimings;

    public final SushiButton btnSave;

    public final TabLayout tabLayout;

    public final View loadingView;

    public final FrameLayout rootLayout;

    public final Toolbar toolbar;

    public final View liveData;

    public final SushiTextView tvUploadStatus;

    public final SushiTextView tvScoreTitle;

    public final SushiTextView tvDescription;

    public final SushiTextView tvError;

    public final FrameLayout statusIconContainer;

    public final View statusCard;

    public final ProgressBar progressLayout;

    /** The menu's status strip (a HorizontalItemsListView). */
    public final View actionButton;

    public EditTimingsBinding(@NonNull FrameLayout rootView, RecyclerView rvList, View tabsTimings, SushiButton btnSave, TabLayout tabLayout, View loadingView, FrameLayout rootLayout, Toolbar toolbar, View liveData, SushiTextView tvUploadStatus, SushiTextView tvScoreTitle, SushiTextView tvDescription, SushiTextView tvError, FrameLayout statusIconContainer, View statusCard, ProgressBar progressLayout) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tabsTimings = tabsTimings;
        this.btnSave = btnSave;
        this.tabLayout = tabLayout;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.liveData = liveData;
        this.tvUploadStatus = tvUploadStatus;
        this.tvScoreTitle = tvScoreTitle;
        this.tvDescription = tvDescription;
        this.tvError = tvError;
        this.statusIconContainer = statusIconContainer;
        this.statusCard = statusCard;
        this.progressLayout = progressLayout;
        this.actionButton = rootView.findViewById(R.id.actionButton);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTimingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTimingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_timings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTimingsBinding bind(@NonNull View rootView) {
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        View tabsTimings = rootView.findViewById(R.id.tabsTimings);
        SushiButton btnSave = rootView.findViewById(R.id.btnSave);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        View loadingView = rootView.findViewById(R.id.loadingView);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        View liveData = rootView.findViewById(R.id.liveData);
        SushiTextView tvUploadStatus = rootView.findViewById(R.id.tvUploadStatus);
        SushiTextView tvScoreTitle = rootView.findViewById(R.id.tvScoreTitle);
        SushiTextView tvDescription = rootView.findViewById(R.id.tvDescription);
        SushiTextView tvError = rootView.findViewById(R.id.tvError);
        FrameLayout statusIconContainer = rootView.findViewById(R.id.statusIconContainer);
        View statusCard = rootView.findViewById(R.id.statusCard);
        ProgressBar progressLayout = rootView.findViewById(R.id.progressLayout);
        return new EditTimingsBinding((FrameLayout) rootView, rvList, tabsTimings, btnSave, tabLayout, loadingView, rootLayout, toolbar, liveData, tvUploadStatus, tvScoreTitle, tvDescription, tvError, statusIconContainer, statusCard, progressLayout);
    }
}
