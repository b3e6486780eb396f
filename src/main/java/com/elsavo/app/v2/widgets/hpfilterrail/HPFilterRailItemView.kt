/*
 * Renders one filter chip of a horizontal filter rail from an HpFilterRailItemWidgetConfig. bind
 * fills two text views from the item's title and subtitle, and sets line count and visibility by
 * whether a subtitle exists. It then styles the container with either the selected or the
 * unselected colours and border, and attaches a click listener. The layout binding is inflated on
 * first use, so the first bind call creates the child views.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpFilterBinding
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPFilterRailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated and attached to this view on first access of binding, so nothing is inflated until
     * bind runs.
     */
    private val bindingDelegate = lazy {
        AdapterItemHpFilterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val binding by bindingDelegate

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // Smart-casts config for the rest of the method; any other HPWidgetConfig type throws
        // ClassCastException here.
        config as HpFilterRailItemWidgetConfig
        // The item's title is written into subtitleText, and its subtitle into titleText below.
        ViewUtils2.setTextData(
            textView = binding.subtitleText,
            textData = ZTextData.Companion.fromTextModel(
                33,
                config.filterRailItem?.title
            )
        )
        val subtitleData =
            ZTextData.fromTextModel(12, config.filterRailItem?.subTitle)
        ViewUtils2.setTextData(binding.titleText, subtitleData)
        // With a subtitle, both rows show and the title view (subtitleText) is held to one line;
        // without one, the subtitle row is removed and the title may take two lines.
        if (config.filterRailItem?.subTitle != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.setLines(1)
        } else {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.setLines(2)
        }
        binding.container.apply {
            // A null item or a null isSelected counts as unselected.
            if (config.filterRailItem?.isSelected == true) {
                val selectedConfig = config.selectedConfig
                // Each missing colour falls back to white, a missing stroke width to 0 dp and a
                // missing corner radius to 0, so an item with no state config draws a plain white
                // box with no visible border.
                val bgColor =
                    ViewUtils2.getColorInt(this@HPFilterRailItemView.context, selectedConfig?.bgColor)
                        ?: ContextCompat.getColor(this@HPFilterRailItemView.context, R.color.white)
                val strokeColor =
                    ViewUtils2.getColorInt(this@HPFilterRailItemView.context, selectedConfig?.borderData?.strokeColor)
                        ?: ContextCompat.getColor(this@HPFilterRailItemView.context, R.color.white)
                val strokeWidth =
                    selectedConfig?.borderData?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
                        ?: ViewUtils2.dpToPx(0.0f)
                setCornerRadiusBackground(
                    color = bgColor,
                    cornerRadius = selectedConfig?.borderData?.cornerRadius?.let { it.dpFloatToPx() }
                        ?: 0.0f.dpFloatToPx(),
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth
                )
            } else {
                // Same fallbacks as the selected branch, read from unSelectedConfig instead.
                val unSelectedConfig = config.unSelectedConfig
                val bgColor =
                    ViewUtils2.getColorInt(this@HPFilterRailItemView.context, unSelectedConfig?.bgColor)
                        ?: ContextCompat.getColor(this@HPFilterRailItemView.context, R.color.white)
                val strokeColor =
                    ViewUtils2.getColorInt(this@HPFilterRailItemView.context, unSelectedConfig?.borderData?.strokeColor)
                        ?: ContextCompat.getColor(this@HPFilterRailItemView.context, R.color.white)
                val strokeWidth =
                    unSelectedConfig?.borderData?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
                        ?: ViewUtils2.dpToPx(0.0f)
                setCornerRadiusBackground(
                    color = bgColor,
                    cornerRadius = unSelectedConfig?.borderData?.cornerRadius?.let { it.dpFloatToPx() }
                        ?: 0.0f.dpFloatToPx(),
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth
                )
            }
            // Set on every bind and replaces the previous listener, so a recycled view acts on its
            // current config.
            setOnClickListener(WidgetClickListener(config, 0))
        }
    }
}
