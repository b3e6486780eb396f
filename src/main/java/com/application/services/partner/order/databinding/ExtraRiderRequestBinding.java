package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the extra_rider_request layout; a view whose id the inflated layout lacks stays null.
 */
public final class ExtraRiderRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiTextView rightText;

    public final SushiTextView infoText;

    public final View message;

    public final SushiTextView text;

    public final SushiTextView leftIcon;

    public final ViewPager2 viewPager;

    public final FrameLayout sheetContainer;

    public final NoContentView noContentView;

    public final View hapticView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public ExtraRiderRequestBinding(@NonNull ConstraintLayout rootView, SushiTextView rightText, SushiTextView infoText, View message, SushiTextView text, SushiTextView leftIcon, ViewPager2 viewPager, FrameLayout sheetContainer, NoContentView noContentView, View hapticView, TabLayout tabLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.rightText = rightText;
        this.infoText = infoText;
        this.message = message;
        this.text = text;
        this.leftIcon = leftIcon;
        this.viewPager = viewPager;
        this.sheetContainer = sheetContainer;
        this.noContentView = noContentView;
        this.hapticView = hapticView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public ExtraRiderRequestBinding(@NonNull ConstraintLayout rootView, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager, int variant3) {
        this.rootView = rootView;
        this.rightText = null;
        this.infoText = null;
        this.message = null;
        this.text = null;
        this.leftIcon = null;
        this.viewPager = viewPager;
        this.sheetContainer = null;
        this.noContentView = null;
        this.hapticView = null;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtraRiderRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtraRiderRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extra_rider_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraRiderRequestBinding bind(@NonNull View rootView) {
        SushiTextView rightText = rootView.findViewById(R.id.rightText);
        SushiTextView infoText = rootView.findViewById(R.id.infoText);
        View message = rootView.findViewById(R.id.message);
        SushiTextView text = rootView.findViewById(R.id.text);
        SushiTextView leftIcon = rootView.findViewById(R.id.leftIcon);
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        FrameLayout sheetContainer = rootView.findViewById(R.id.sheetContainer);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        View hapticView = rootView.findViewById(R.id.hapticView);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        return new ExtraRiderRequestBinding((ConstraintLayout) rootView, rightText, infoText, message, text, leftIcon, viewPager, sheetContainer, noContentView, hapticView, tabLayout, toolbar);
    }
}
