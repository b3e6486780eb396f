package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_menu_score_intro layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentMenuScoreIntroBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvTitle;

    public final ImageView ivClose;

    public final SushiButton actionButton;

    public final Toolbar tbMenuScoreIntro;

    public final ProgressBar flProgressBar;

    public final ImageView ivTop;

    public final SushiButton btnPositive;

    public final SushiButton btnNegative;

    public final View cardOne;

    public final View cardTwo;

    public final NoContentView noContentView;

    public FragmentMenuScoreIntroBinding(@NonNull FrameLayout rootView, SushiTextView tvTitle, ImageView ivClose, SushiButton actionButton, Toolbar tbMenuScoreIntro, ProgressBar flProgressBar, ImageView ivTop, SushiButton btnPositive, SushiButton btnNegative, View cardOne, View cardTwo, NoContentView noContentView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.actionButton = actionButton;
        this.tbMenuScoreIntro = tbMenuScoreIntro;
        this.flProgressBar = flProgressBar;
        this.ivTop = ivTop;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuScoreIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuScoreIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu_score_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuScoreIntroBinding bind(@NonNull View rootView) {
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        Toolbar tbMenuScoreIntro = rootView.findViewById(R.id.tbMenuScoreIntro);
        ProgressBar flProgressBar = rootView.findViewById(R.id.flProgressBar);
        ImageView ivTop = rootView.findViewById(R.id.ivTop);
        SushiButton btnPositive = rootView.findViewById(R.id.btnPositive);
        SushiButton btnNegative = rootView.findViewById(R.id.btnNegative);
        View cardOne = rootView.findViewById(R.id.cardOne);
        View cardTwo = rootView.findViewById(R.id.cardTwo);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new FragmentMenuScoreIntroBinding((FrameLayout) rootView, tvTitle, ivClose, actionButton, tbMenuScoreIntro, flProgressBar, ivTop, btnPositive, btnNegative, cardOne, cardTwo, noContentView);
    }
}
