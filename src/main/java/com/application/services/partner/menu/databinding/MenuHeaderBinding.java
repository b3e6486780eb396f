package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.uikit.customviews.HorizontalItemsListView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/** The menu screen's header card: title, subtitle, the view-menu link and the header snippet list. */
public final class MenuHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public final SushiTextView tvTitle;

    public final SushiTextView tvSubtitle;

    public final SushiTextView tvShowMenuLink;

    public final HorizontalItemsListView headerListView;

    public MenuHeaderBinding(@NonNull ConstraintLayout rootView, SushiTextView tvTitle, SushiTextView tvSubtitle,
                             SushiTextView tvShowMenuLink, HorizontalItemsListView headerListView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvShowMenuLink = tvShowMenuLink;
        this.headerListView = headerListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks each view up by the id named like its field. */
    @NonNull
    public static MenuHeaderBinding bind(@NonNull View rootView) {
        return new MenuHeaderBinding((ConstraintLayout) rootView, (SushiTextView) rootView.findViewById(R.id.tvTitle),
                (SushiTextView) rootView.findViewById(R.id.tvSubtitle),
                (SushiTextView) rootView.findViewById(R.id.tvShowMenuLink),
                (HorizontalItemsListView) rootView.findViewById(R.id.headerListView));
    }
}
