package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of rv_item_hp_cart_tabs: the two cart tabs over their shared background, each with
 * its title, subtitle, icon and the media that can stand in for them.
 */
public final class RvItemHpCartTabsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /** tabs_bg. */
    @NonNull
    public final View tabsBg;

    /** tab1. */
    @NonNull
    public final ConstraintLayout tab1;

    /** tab_text1. */
    @NonNull
    public final ZTextView tabText1;

    /** tab_sub_text1. */
    @NonNull
    public final ZTextView tabSubText1;

    /** tab_icon1. */
    @NonNull
    public final ZIconFontTextView tabIcon1;

    /** media1. */
    @NonNull
    public final HPMediaView media1;

    /** tab2. */
    @NonNull
    public final ConstraintLayout tab2;

    /** tab_text2. */
    @NonNull
    public final ZTextView tabText2;

    /** tab_sub_text2. */
    @NonNull
    public final ZTextView tabSubText2;

    /** tab_icon2. */
    @NonNull
    public final ZIconFontTextView tabIcon2;

    /** media2. */
    @NonNull
    public final HPMediaView media2;

    private RvItemHpCartTabsBinding(@NonNull ConstraintLayout rootView, @NonNull View tabsBg, @NonNull ConstraintLayout tab1, @NonNull ZTextView tabText1, @NonNull ZTextView tabSubText1, @NonNull ZIconFontTextView tabIcon1, @NonNull HPMediaView media1, @NonNull ConstraintLayout tab2, @NonNull ZTextView tabText2, @NonNull ZTextView tabSubText2, @NonNull ZIconFontTextView tabIcon2, @NonNull HPMediaView media2) {
        this.rootView = rootView;
        this.tabsBg = tabsBg;
        this.tab1 = tab1;
        this.tabText1 = tabText1;
        this.tabSubText1 = tabSubText1;
        this.tabIcon1 = tabIcon1;
        this.media1 = media1;
        this.tab2 = tab2;
        this.tabText2 = tabText2;
        this.tabSubText2 = tabSubText2;
        this.tabIcon2 = tabIcon2;
        this.media2 = media2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates rv_item_hp_cart_tabs into parent, attaching it when attachToParent. */
    @NonNull
    public static RvItemHpCartTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item_hp_cart_tabs, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated rv_item_hp_cart_tabs. */
    @NonNull
    public static RvItemHpCartTabsBinding bind(@NonNull View rootView) {
        View tabsBg = rootView.findViewById(R.id.tabs_bg);
        ConstraintLayout tab1 = rootView.findViewById(R.id.tab1);
        ZTextView tabText1 = rootView.findViewById(R.id.tab_text1);
        ZTextView tabSubText1 = rootView.findViewById(R.id.tab_sub_text1);
        ZIconFontTextView tabIcon1 = rootView.findViewById(R.id.tab_icon1);
        HPMediaView media1 = rootView.findViewById(R.id.media1);
        ConstraintLayout tab2 = rootView.findViewById(R.id.tab2);
        ZTextView tabText2 = rootView.findViewById(R.id.tab_text2);
        ZTextView tabSubText2 = rootView.findViewById(R.id.tab_sub_text2);
        ZIconFontTextView tabIcon2 = rootView.findViewById(R.id.tab_icon2);
        HPMediaView media2 = rootView.findViewById(R.id.media2);
        return new RvItemHpCartTabsBinding((ConstraintLayout) rootView, tabsBg, tab1, tabText1, tabSubText1, tabIcon1, media1, tab2, tabText2, tabSubText2, tabIcon2, media2);
    }
}
