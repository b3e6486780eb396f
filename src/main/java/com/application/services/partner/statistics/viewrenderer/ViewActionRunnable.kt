/*
 * A Runnable whose meaning depends on type. With 0, target is a BarGraphType1Data and arg a
 * SegmentBinding, and one view per segment is added to the binding's container. With any other
 * value, target is an AnalyticsFragment and arg an AnalyticsState, and a pending scroll position
 * is run as a coroutine. A target and arg that do not match the type fail with ClassCastException.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.statistics.databinding.SegmentBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import kotlinx.coroutines.launch
import lorvabex.pages.analytics.AnalyticsFragment
import lorvabex.pages.analytics.ScrollToPositionCoroutine
import lorvabex.pages.analytics.model.AnalyticsState

class ViewActionRunnable(
    private val type: Int,
    private val target: Any?,
    private val arg: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val rvData = target as BarGraphType1Data
                val binding = arg as SegmentBinding

                rvData.segments.forEach { segment ->
                    val segmentView = View(binding.root.context).apply {
                        val width = segment.width
                        // Usable height is the measured container height minus the segment's top
                        // and bottom padding and margins, times its weight: a 500px container,
                        // 40px of padding and margins and weight 0.5 give 230px. This relies on
                        // the container already being laid out.
                        val height = (
                                (binding.container.height.toFloat() - AppContextHolder.mContext.resources.getDimension(segment.layoutConfigData.paddingTop) - AppContextHolder.mContext.resources.getDimension(segment.layoutConfigData.paddingBottom) - AppContextHolder.mContext.resources.getDimension(segment.layoutConfigData.marginTop) - AppContextHolder.mContext.resources.getDimension(segment.layoutConfigData.marginBottom)) *
                                        segment.weight
                                ).toInt()
                        layoutParams = LinearLayout.LayoutParams(width, height)
                        // The background is applied first, and then the size config changes the
                        // new layout params.
                        applyBackgroundConfig(this, segment.bgConfigData)
                        applySizeConfig(this, segment.layoutConfigData)
                    }
                    binding.container.addView(segmentView)

                }
            }
            else -> {
                val fragment = target as AnalyticsFragment
                val state = arg as AnalyticsState
                // Nothing runs unless getValue returns a position; the launch is tied to the
                // fragment view's lifecycle scope, so it is cancelled when that view is destroyed.
                state.scrollToPosition?.getValue()?.let {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        ScrollToPositionCoroutine(fragment, it)()
                    }
                }
            }
        }
    }
}
