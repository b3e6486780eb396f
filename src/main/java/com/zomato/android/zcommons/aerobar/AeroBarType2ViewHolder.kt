package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import java.lang.ref.WeakReference

/**
 * The holder of the type 2 aerobar (AeroBarHelper, when AeroBarManager.isAeroBarType2()): bind fills
 * the bar's pager with the manager's items (AeroBarPagerAdapterV2 pages) and slides the bar in.
 */
class AeroBarType2ViewHolder(
    val itemView: View,
    val activityRef: WeakReference<BaseAppCompactActivity>
) : BaseAeroBarViewHolder() {

    override fun bind(
        context: Context,
        shouldTrackShown: Boolean,
        animatorListener: Animator.AnimatorListener,
        isSourceFirstTab: Boolean,
        isLocalAerobarNeeded: Boolean
    ) {
        val pager = itemView.findViewById<ViewPager?>(R.id.viewpager_aerobar) ?: return
        val adapter = pager.adapter as? AeroBarPagerAdapterV2 ?: AeroBarPagerAdapterV2().also { pager.adapter = it }
        adapter.items.clear()
        adapter.items.addAll(AeroBarManager.INSTANCE.getItems())
        adapter.notifyDataSetChanged()
        // The bar slides up from below its own height; the listener sees the animation's start and end.
        itemView.translationY = itemView.resources.getDimensionPixelSize(R.dimen.aerobar_height).toFloat()
        itemView.animate().translationY(0f).setDuration(SHOW_DURATION).setListener(animatorListener).start()
    }

    override fun onTouch(view: View) {
        // A touch on the type 2 bar changes nothing here; its pages handle their own taps.
    }

    companion object {
        private const val SHOW_DURATION = 300L
    }
}
