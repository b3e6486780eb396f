package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.WobblingBellIcon;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_order layout (the orders screen).
 */
public final class FragmentOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final View rushModeView;
    public final WobblingBellIcon bellIcon;
    public final LinearLayout toggleContainer;
    public final FrameLayout updateBanner;
    public final FrameLayout posStripView;
    public final SushiTextView errorText;
    public final SushiTextView errorInfoButton;
    public final SushiTextView allowButton;
    public final ImageView closeView;
    public final RecyclerView carouselView;
    public final LayoutDelayedOrdersBannerBinding delayedOrdersBanner;
    public final SushiTabLayout tabLayout;
    public final FrameLayout listContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final FrameLayout searchResultsView;
    public final NoContentView noContentView;
    public final View hapticView;

    public FragmentOrderBinding(@NonNull LinearLayout rootView, View rushModeView, WobblingBellIcon bellIcon, LinearLayout toggleContainer, FrameLayout updateBanner, FrameLayout posStripView, SushiTextView errorText, SushiTextView errorInfoButton, SushiTextView allowButton, ImageView closeView, RecyclerView carouselView, LayoutDelayedOrdersBannerBinding delayedOrdersBanner, SushiTabLayout tabLayout, FrameLayout listContainer, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, FrameLayout searchResultsView, NoContentView noContentView, View hapticView) {
        this.rootView = rootView;
        this.rushModeView = rushModeView;
        this.bellIcon = bellIcon;
        this.toggleContainer = toggleContainer;
        this.updateBanner = updateBanner;
        this.posStripView = posStripView;
        this.errorText = errorText;
        this.errorInfoButton = errorInfoButton;
        this.allowButton = allowButton;
        this.closeView = closeView;
        this.carouselView = carouselView;
        this.delayedOrdersBanner = delayedOrdersBanner;
        this.tabLayout = tabLayout;
        this.listContainer = listContainer;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.searchResultsView = searchResultsView;
        this.noContentView = noContentView;
        this.hapticView = hapticView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {
        return new FragmentOrderBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.rushModeView),
                rootView.findViewById(R.id.bellIcon),
                rootView.findViewById(R.id.toggleContainer),
                rootView.findViewById(R.id.updateBanner),
                rootView.findViewById(R.id.posStripView),
                rootView.findViewById(R.id.errorText),
                rootView.findViewById(R.id.errorInfoButton),
                rootView.findViewById(R.id.allowButton),
                rootView.findViewById(R.id.closeView),
                rootView.findViewById(R.id.carouselView),
                LayoutDelayedOrdersBannerBinding.bind(rootView.findViewById(R.id.delayedOrdersBanner)),
                rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.listContainer),
                rootView.findViewById(R.id.swipeRefresh),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.searchResultsView),
                rootView.findViewById(R.id.noContentView),
                rootView.findViewById(R.id.hapticView));
    }
}
