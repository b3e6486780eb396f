package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the fragment_timeout layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentTimeoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvList;

    public final RecyclerView llInfoList;

    public final ProgressBar progressBar;

    public final NoContentView ncv;

    public final SushiButton btnAction;

    public final Toolbar toolbar;

    public FragmentTimeoutBinding(@NonNull FrameLayout rootView, RecyclerView rvList, RecyclerView llInfoList, ProgressBar progressBar, NoContentView ncv, SushiButton btnAction, Toolbar toolbar) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.llInfoList = llInfoList;
        this.progressBar = progressBar;
        this.ncv = ncv;
        this.btnAction = btnAction;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_timeout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimeoutBinding bind(@NonNull View rootView) {
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        RecyclerView llInfoList = rootView.findViewById(R.id.llInfoList);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        SushiButton btnAction = rootView.findViewById(R.id.btnAction);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        return new FragmentTimeoutBinding((FrameLayout) rootView, rvList, llInfoList, progressBar, ncv, btnAction, toolbar);
    }
}
