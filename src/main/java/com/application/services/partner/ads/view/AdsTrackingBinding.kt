package com.application.services.partner.ads.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * View references of the ads_campaign_home layout (the campaigns tab of the ads home): the
 * campaigns list in its pull-to-refresh layout (footerView is the same refresh layout, as the list
 * observer names it), the empty state, the loader at the bottom and the success animation played over
 * the list when a campaign was just created (rightView).
 */
class AdsTrackingBinding private constructor(
    private val rootView: FrameLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val listView: RecyclerView,
    val emptyView: NoContentView,
    val bottomView: ProgressBar,
    val rightView: LottieAnimationView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    val footerView: SwipeRefreshLayout
        get() = swipeRefresh

    companion object {
        @JvmStatic
        fun bind(view: View): AdsTrackingBinding = AdsTrackingBinding(
            view as FrameLayout,
            view.findViewById(R.id.swipeRefresh),
            view.findViewById(R.id.listView),
            view.findViewById(R.id.emptyView),
            view.findViewById(R.id.bottomView),
            view.findViewById(R.id.rightView),
        )
    }
}
