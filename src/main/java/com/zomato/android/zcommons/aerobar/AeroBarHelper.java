/*
 * Shows, refreshes or removes the aerobar at the bottom of an activity's content FrameLayout,
 * depending on whether AeroBarManager.instance.items has entries. With items, it reuses or
 * inflates a container (the v2 layout or the blurred classic one) tagged with the activity's hash
 * code. It then binds a new view holder whose animation listener posts AeroBarDismissRunnable at
 * start and AeroBarVisibilityRunnable after the end, and logs "aerobar_shown" once per showing.
 * With no items, it removes the container, re-arms the tracking flag, clears the main layout's
 * bottom margin for the classic type and posts a refresh. aerobarType and multiCartEnabled are
 * static caches read from preferences on first use.
 */
package com.zomato.android.zcommons.aerobar;

import android.animation.Animator;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.application.services.partner.R;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.BannerAnalyticsData;
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import eightbitlab.com.blurview.BlurView;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;

public class AeroBarHelper {
    /**
     * Milliseconds from the start of the show animation to AeroBarDismissRunnable calling onShow.
     */
    public static final Long ANIMATION_DELAY = 150L;
    public static String aerobarType = null;
    public static BaseAeroBarViewHolder currentViewHolder;
    /**
     * Null until first read from preferences; after that the cached value is used for the life of
     * the class.
     */
    public static Boolean multiCartEnabled = null;

    public static void updateAeroBar(final BaseAppCompactActivity activity, boolean isSourceFirstTab, final boolean isLocalAerobarNeeded) {
        // A finishing or destroyed activity is left untouched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Child 0 of the content root is treated as the screen's main layout throughout.
        final FrameLayout layout = activity.findViewById(android.R.id.content);
        if (layout == null) {
            return;
        }
        if (aerobarType == null) {
            // Falls back to "aerobar_type_2" both when the preference is missing and when the read
            // returns null.
            aerobarType = BasePreferencesManager.getString("aerobaruiconfig", "aerobar_type_2");
            if (aerobarType == null) {
                aerobarType = "aerobar_type_2";
            }
        }
        if (multiCartEnabled == null) {
            multiCartEnabled = BasePreferencesManager.getBoolean("multi_cart_aero_bar", true);
        }
        // The tag is the activity's boxed hashCode and findViewWithTag compares with equals, so a
        // container added earlier for this activity is found again.
        View aeroBarContainer = layout.findViewWithTag(activity.hashCode());
        if (aeroBarContainer != null) {
            // Made visible before the items are checked; in the empty case it is removed just
            // after.
            aeroBarContainer.setVisibility(View.VISIBLE);
        }

        AbstractCollection aerobarItems = AeroBarManager.instance.items;
        if (aerobarItems != null && aerobarItems.size() > 0) {

            if (aeroBarContainer == null) {
                if (AeroBarManager.isAeroBarType2()) {
                    // The v2 container wraps its content height, while the classic one uses the
                    // fixed aerobar_height dimension.
                    aeroBarContainer = LayoutInflater.from(activity).inflate(R.layout.layout_aerobar_v2, null);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    aeroBarContainer.setLayoutParams(layoutParams);

                } else {
                    aeroBarContainer = LayoutInflater.from(activity).inflate(R.layout.layout_aerobar, null);

                    BlurView blurView = aeroBarContainer.findViewById(R.id.aerobar_blur_view);
                    if (blurView != null) {
                        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                        if (rootView != null) {
                            ViewUtils2.INSTANCE.setupBlurView(blurView, rootView).blurRadius = AeroBarManager.DEFAULT_VALUE;
                        }
                    }

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.aerobar_height));
                    layoutParams.gravity = Gravity.BOTTOM;
                    aeroBarContainer.setLayoutParams(layoutParams);
                }

                aeroBarContainer.setTag(activity.hashCode());
                // Every child but the first is removed so the container lands at index 1. Example:
                // [main, X, Y] loses Y then X, giving [main], and the container is added after
                // main.
                for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                    if (i != 0)
                        layout.removeViewAt(i);
                }

                layout.addView(aeroBarContainer, 1);
            }
            View aeroBarBg = aeroBarContainer.findViewById(R.id.aero_bar_background_view);
            if (aeroBarBg != null) {
                // The background view is hidden on every update, including when the container is
                // reused.
                aeroBarBg.setVisibility(View.GONE);
            }
            if (AeroBarManager.isAeroBarType2()) {
                // A new holder replaces the static currentViewHolder on each call; the v2 holder
                // gets only a weak reference to the activity.
                currentViewHolder = new AeroBarType2ViewHolder(aeroBarContainer, new WeakReference<>(activity));
            } else {
                currentViewHolder = new AeroBarViewHolder(aeroBarContainer);
            }

            // The flag is passed before the block below clears it, so the holder sees whether this
            // showing is the first since removal.
            currentViewHolder.bind(activity, activity.shouldTrackAeroBarShown
                    , new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // After the animation, the main layout gets a bottom margin of
                            // aerobar_height, then a runnable with isShowing true is posted 50 ms
                            // later.
                            View view = layout.getChildAt(0);
                            if (view != null) {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                                layoutParams.setMargins(0, 0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.aerobar_height));
                                view.setLayoutParams(layoutParams);
                            }

                            Float alpha = 0.0F;
                            new Handler().postDelayed(new AeroBarVisibilityRunnable(activity, true, alpha), 50);

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            Long delayTime = ANIMATION_DELAY;
                            new Handler().postDelayed(new AeroBarDismissRunnable(activity), delayTime);

                        }
                    }, isSourceFirstTab, isLocalAerobarNeeded);

            // Sent once until the bar is removed, when the else branch sets the flag back to true.
            if (activity.shouldTrackAeroBarShown) {
                activity.shouldTrackAeroBarShown = false;

                // Add aerobar Shown
                Handler trackHandler = AeroBarTrackingHelper.handler;
                BannerAnalyticsData.Builder builder = BannerAnalyticsData.builder();
                builder.setEventName("aerobar_shown");
                Jumbo.sendEvent(builder.build());
            }
        } else {
            if (aeroBarContainer != null) {
                layout.removeView(aeroBarContainer);
                activity.shouldTrackAeroBarShown = true;
            }

            // Only the classic type has its main layout's bottom margin reset here.
            if (!AeroBarManager.isAeroBarType2()) {
                View mainLayout = layout.getChildAt(0);
                if (mainLayout != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
                    if (layoutParams.bottomMargin != 0) {
                        layoutParams.setMargins(0, 0, 0, 0);
                        mainLayout.setLayoutParams(layoutParams);
                    }
                }
            }

            Float alpha = 0.0F;
            // isShowing false makes the runnable clear the saved-cart flag and call onRefresh 50
            // ms later.
            new Handler().postDelayed(new AeroBarVisibilityRunnable(activity, false, alpha), 50);
        }
    }
}
