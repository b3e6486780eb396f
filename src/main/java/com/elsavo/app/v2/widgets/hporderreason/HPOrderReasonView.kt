/*
 * Draws one order reason as a chip and restyles it on each bind. The layout is inflated lazily
 * without attaching, then added once in init. bind gives this view flexbox margins, shows the
 * reason text and, when selected, uses the medium font, disables the root and text, and widens the
 * end padding, before setting a ClickActionHandler for the config.
 */
package com.elsavo.app.v2.widgets.hporderreason

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.elsavo.app.databinding.HeaderBaseBinding
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

internal class HPOrderReasonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), HPWidgetView {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private val bindingLazy = lazy {
        DataBindingUtil.inflate<HeaderBaseBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_delivery_reason,
            this, false
        )
    }

    private val binding
        get() = bindingLazy.value

    init {
        addView(binding.rootLayout)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        config as HPOrderReasonWidgetConfig


        // The flexbox variant of layout params, with 4dp on every side, is built anew on each
        // bind.
        val layoutParams = FlexboxLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.apply {
            marginStart = DimensionUtils.dpToPx(context, 4f)
            marginEnd = DimensionUtils.dpToPx(context, 4f)
            topMargin = DimensionUtils.dpToPx(context, 4f)
            bottomMargin = DimensionUtils.dpToPx(context, 4f)
        }

        this.layoutParams = layoutParams
        // A null reason or meta leaves the text empty.
        binding.titleText.text = config.orderReason?.reason


        val fontId = if(config.isSelected) {
            R.font.ginger_medium
        } else {
            R.font.ginger_regular
        }

        val typeface = ResourcesCompat.getFont(context, fontId)
        binding.titleText.typeface = typeface



        // Selection is mirrored on both views, so isEnabled is false exactly when isSelected is
        // true.
        binding.rootLayout.isEnabled = !config.isSelected
        binding.titleText.isEnabled = !config.isSelected

        val horizontalPadding = DimensionUtils.dpToPx(context, 8f)
        val topPadding = DimensionUtils.dpToPx(context, 6f)
        // Example: selected gives 26dp at the end against 8dp at the start, 18dp more; unselected
        // is symmetric at 8dp.
        val endPadding =
            if (config.isSelected) DimensionUtils.dpToPx(context, 26f) else DimensionUtils.dpToPx(
                context,
                8f
            )
        val bottomPadding = DimensionUtils.dpToPx(context, 6f)

        binding.rootLayout.setPadding(
            horizontalPadding,
            topPadding,
            endPadding,
            bottomPadding
        )

        // A new listener replaces any earlier one on each bind, so clicks always act on the latest
        // config.
        setOnClickListener(
            ClickActionHandler(
                config,
                16
            )
        )
    }

    override fun getScrollStateKey(): String? = null
}
