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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.menu.home.ui.customviews.SwitchTabView;
import com.application.services.partner.ui.customviews.fab.MenuFab;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the inventory_view layout; a view whose id the inflated layout lacks stays null.
 */
public final class InventoryViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public final SwitchTabView tabView;

    public final Toolbar tbInventory;

    public final SushiTextView tvSwitchMenu;

    public final RecyclerView rvInventoryView;

    public final MenuFab menuFab;

    public final RecyclerView rvAddonsView;

    public final View menu;

    public final ProgressBar progressView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;

    public final NoContentView noContentView;

    public final View contentView;

    public final ProgressBar progressBar;

    public final SushiTextView footerText;

    public final SushiButton primaryButton;

    public final View loadingView;

    public InventoryViewBinding(@NonNull FrameLayout rootView, SwipeRefreshLayout swipeRefresh, SwitchTabView tabView, Toolbar tbInventory, SushiTextView tvSwitchMenu, RecyclerView rvInventoryView, MenuFab menuFab, RecyclerView rvAddonsView, View menu, ProgressBar progressView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, NoContentView noContentView, View contentView, ProgressBar progressBar, SushiTextView footerText, SushiButton primaryButton, View loadingView) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.tabView = tabView;
        this.tbInventory = tbInventory;
        this.tvSwitchMenu = tvSwitchMenu;
        this.rvInventoryView = rvInventoryView;
        this.menuFab = menuFab;
        this.rvAddonsView = rvAddonsView;
        this.menu = menu;
        this.progressView = progressView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.noContentView = noContentView;
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.primaryButton = primaryButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InventoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InventoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inventory_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InventoryViewBinding bind(@NonNull View rootView) {
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        SwitchTabView tabView = rootView.findViewById(R.id.tabView);
        Toolbar tbInventory = rootView.findViewById(R.id.tbInventory);
        SushiTextView tvSwitchMenu = rootView.findViewById(R.id.tvSwitchMenu);
        RecyclerView rvInventoryView = rootView.findViewById(R.id.rvInventoryView);
        MenuFab menuFab = rootView.findViewById(R.id.menuFab);
        RecyclerView rvAddonsView = rootView.findViewById(R.id.rvAddonsView);
        View menu = rootView.findViewById(R.id.menu);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        View contentView = rootView.findViewById(R.id.contentView);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView footerText = rootView.findViewById(R.id.footerText);
        SushiButton primaryButton = rootView.findViewById(R.id.primaryButton);
        View loadingView = rootView.findViewById(R.id.loadingView);
        return new InventoryViewBinding((FrameLayout) rootView, swipeRefresh, tabView, tbInventory, tvSwitchMenu, rvInventoryView, menuFab, rvAddonsView, menu, progressView, swipeRefreshLayout, recyclerView, noContentView, contentView, progressBar, footerText, primaryButton, loadingView);
    }
}
