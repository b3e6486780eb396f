/*
 * Drives the centre label of the primary pie chart in MealtimeDistributionBinding from chart
 * selections. A selected slice whose data gives non-blank text puts that text in the centre in the
 * primary text colour and font, and clearing the selection empties it.
 * SecondaryPieChartCenterListener does the same for the secondary chart.
 */
package com.application.services.partner.statistics.viewrenderer

import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.MealtimeDistributionBinding
import com.application.services.uikit.utils.AppContextHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class PieChartCenterListener(
    val binding: MealtimeDistributionBinding,
) : OnChartValueSelectedListener {
    override fun onValueSelected(
        e: Entry?,
        h: Highlight?
    ) {
        // Any object set as the Entry's data is shown through toString. Null data or blank text
        // leaves the current centre text unchanged, and the colour and font are reapplied on each
        // selection.
        e?.data
            ?.toString()
            ?.takeIf { it.isNotBlank() }
            ?.let {
                binding.primaryPieChart?.chart?.setCenterText(it)
                binding.primaryPieChart?.chart?.setCenterTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.textColorPrimary,
                        AppContextHolder.mContext.theme
                    )
                )
                binding.primaryPieChart?.chart?.setCenterTextTypeface(
                    ResourcesCompat.getFont(AppContextHolder.mContext, R.font.okra_regular)
                )
            }
    }

    override fun onNothingSelected() {
        // Only the text is cleared; the colour and font stay as the last selection set them.
        binding.primaryPieChart?.chart?.setCenterText("")
    }
}
