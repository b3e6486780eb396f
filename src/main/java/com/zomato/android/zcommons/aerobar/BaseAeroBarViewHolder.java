package com.zomato.android.zcommons.aerobar;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

/**
 * The holder of the bar AeroBarHelper adds to an activity: the pager bar (AeroBarViewHolder) or the
 * type 2 bar (AeroBarPagerViewHolder).
 */
public abstract class BaseAeroBarViewHolder {

    /**
     * Fills the bar with the manager's items; animatorListener is told of the bar's show animation
     * (its start and end).
     */
    public abstract void bind(Context context, boolean shouldTrackShown, Animator.AnimatorListener animatorListener,
                              boolean isSourceFirstTab, boolean isLocalAerobarNeeded);

    /** A touch on the bar. */
    public abstract void onTouch(View view);
}
