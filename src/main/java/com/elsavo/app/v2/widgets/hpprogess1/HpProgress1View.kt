/*
 * Shows a progress widget made of a title, a pill-shaped label and a gradient progress bar, all
 * filled from an HpProgress1WidgetConfig. The binding is inflated lazily and added as a child in
 * init, so the layout exists before bind runs. bind then copies each field of progressData into
 * the views. Where data is missing it falls back to transparent colors, a red-yellow-green
 * gradient or zero progress.
 */
package com.elsavo.app.v2.widgets.hpprogess1

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemProgess1Binding
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HpViewUtils
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class HpProgress1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterHpItemProgess1Binding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout is inflated with attachToRoot set to false, so its root has to be added here
        // by hand.
        addView(binding.root)
    }

    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)

    override fun bind(config: HPWidgetConfig) {
        // Passing any other HPWidgetConfig subtype makes this cast throw a ClassCastException.
        val config: HpProgress1WidgetConfig = config as HpProgress1WidgetConfig
        val data = config.progressData
        StaticViewBinder.setTextData(binding.title, FormattedTextData.create(34, data?.text))
        StaticViewBinder.setTextData(binding.progressText, FormattedTextData.create(34, data?.textContainer?.progressText))
        // A 100dp corner radius turns the label into a pill at any ordinary height, and colors
        // that do not resolve become transparent.
        HpViewUtils.setCornerRadiusBackground(
            binding.progressText,
            ViewUtils.resolveColor(context, data?.textContainer?.backgroundColor) ?: transparentColor,
            100.dpIntToPx(),
            ViewUtils.resolveColor(context, data?.textContainer?.borderData?.strokeColor) ?: transparentColor,
            data?.textContainer?.borderData?.strokeWidth.dpFloatToPxInt()
        )
        // A color that fails to resolve becomes transparent instead of being dropped, so the
        // gradient keeps one entry for each configured color.
        val pathGradient = data?.pathGradient?.colors?.map { ViewUtils.resolveColor(context, it) ?: transparentColor }?: listOf(Color.RED,Color.YELLOW,Color.GREEN)
        val sweepGradient = data?.sweepGradient?.colors?.map { ViewUtils.resolveColor(context, it) ?: transparentColor }?: listOf(Color.RED,Color.YELLOW,Color.GREEN)
        binding.progressBar.progressBarWidth = ViewUtils.dpToPx(16)
        binding.progressBar.progressPlaceHolderWidth = ViewUtils.dpToPx(16)
        binding.progressBar.pathGradient = pathGradient.toIntArray()
        binding.progressBar.sweepGradient = sweepGradient.toIntArray()
        // When data or progress is null, the bar animates to 0.
        binding.progressBar.setPercentWithAnimation(data?.progress?.toInt() ?: 0)
    }

    /**
     * Returning null means this widget saves no scroll state.
     */
    override fun getScrollStateKey(): String? {
        return null
    }
}
