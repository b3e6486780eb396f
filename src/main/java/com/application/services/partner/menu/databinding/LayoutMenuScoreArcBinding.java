package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.CircularArcProgressView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_menu_score_arc layout: the score arc ([list]), the score's title and its value
 * ([toolbar], the text under the title).
 */
public final class LayoutMenuScoreArcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final CircularArcProgressView list;

    public final SushiTextView title;

    public final SushiTextView toolbar;

    public LayoutMenuScoreArcBinding(@NonNull LinearLayout rootView, CircularArcProgressView list, SushiTextView title, SushiTextView toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuScoreArcBinding bind(@NonNull View rootView) {
        CircularArcProgressView list = rootView.findViewById(R.id.scoreArc);
        SushiTextView title = rootView.findViewById(R.id.tvScoreTitle);
        SushiTextView toolbar = rootView.findViewById(R.id.tvScoreValue);
        return new LayoutMenuScoreArcBinding((LinearLayout) rootView, list, title, toolbar);
    }
}
