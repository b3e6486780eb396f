package com.application.services.partner.soa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.partner.zmfeaturesoa.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_transactions: the toolbar row with back, titles and search, the tabs, and the
 * refreshable list with its no-content view.
 */
public final class TransactionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tbTitle;

    @NonNull
    public final TextView tbSubtitle;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final NoContentView ncv;

    private TransactionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tbTitle, @NonNull TextView tbSubtitle, @NonNull SearchView searchView,
            @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvTransactions,
            @NonNull NoContentView ncv) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tbTitle = tbTitle;
        this.tbSubtitle = tbSubtitle;
        this.searchView = searchView;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.swipeRefresh = swipeRefresh;
        this.rvTransactions = rvTransactions;
        this.ncv = ncv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionsBinding bind(@NonNull View rootView) {
        int id = R.id.ivBack;
        missingId:
        {
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;
            id = R.id.tbTitle;
            TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) break missingId;
            id = R.id.tbSubtitle;
            TextView tbSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tbSubtitle == null) break missingId;
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break missingId;
            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) break missingId;
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) break missingId;
            id = R.id.ncv;
            NoContentView ncv = ViewBindings.findChildViewById(rootView, id);
            if (ncv == null) break missingId;
            return new TransactionsBinding((LinearLayout) rootView, ivBack, tbTitle, tbSubtitle,
                    searchView, searchIcon, tabLayout, swipeRefresh, rvTransactions, ncv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
