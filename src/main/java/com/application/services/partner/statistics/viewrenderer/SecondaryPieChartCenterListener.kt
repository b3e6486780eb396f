/*
 * Drives the centre label of the secondary pie chart in MealtimeDistributionBinding from chart
 * selections. When a selected slice carries data with non-blank text, that text becomes the centre
 * label in the primary text colour and font, and clearing the selection blanks it. It works the
 * same way as PieChartCenterListener but targets secondaryPieChart.
 */
package com.application.services.partner.statistics.viewrenderer

import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.MealtimeDistributionBinding
import com.application.services.uikit.utils.AppContextHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class SecondaryPieChartCenterListener(
    val binding: MealtimeDistributionBinding
) : OnChartValueSelectedListener {
    override fun onValueSelected(
        e: Entry?,
        h: Highlight?
    ) {
        // The entry's data object is shown through toString. If it is null or blank, nothing
        // changes, so the previous label stays in place.
        e?.data
            ?.toString()
            ?.takeIf { it.isNotBlank() }
            ?.let {
                binding.secondaryPieChart?.chart?.setCenterText(it)
                binding.secondaryPieChart?.chart?.setCenterTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.textColorPrimary,
                        AppContextHolder.mContext.theme
                    )
                )
                binding.secondaryPieChart?.chart?.setCenterTextTypeface(
                    ResourcesCompat.getFont(AppContextHolder.mContext, R.font.okra_regular)
                )
            }

    }

    override fun onNothingSelected() {
        // Setting an empty string removes the label; the colour and typeface from the last
        // selection are kept.
        binding.secondaryPieChart?.chart?.setCenterText("")
    }
}
