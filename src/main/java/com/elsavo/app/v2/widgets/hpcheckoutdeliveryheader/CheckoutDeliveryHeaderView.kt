/*
 * Draws a checkout delivery header card from an HPCheckoutDeliveryHeaderWidgetConfig: a white
 * card, a heading with an icon, a subheading, an optional tooltip footer and one inflated row per
 * option. The binding is inflated lazily and attached once in init. bind may then run many times,
 * and it rebuilds the option rows on each call by clearing their container first. A missing
 * tooltip hides the footer but still lets the option rows be built.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.network.GsonHolder
import com.elsavo.app.databinding.AdapterItemCheckoutDeliveryHeaderBinding
import com.elsavo.app.databinding.LayoutCheckoutHeaderOptionsBinding
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithOptions

class CheckoutDeliveryHeaderView
/**
 * Generates the one-, two- and three-argument constructors, so the view can be created from code
 * with only a context or inflated from XML.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = UNSET) :
    ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    // Inflated with attachToParent false so that init can add the root exactly once.
    private val binding: AdapterItemCheckoutDeliveryHeaderBinding by lazy {
        AdapterItemCheckoutDeliveryHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Fills the parent's width and wraps its height, so the view has layout params even when
        // it is created in code.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        // Unchecked cast: any other HPWidgetConfig subtype passed here throws ClassCastException.
        val config = widgetConfig as HPCheckoutDeliveryHeaderWidgetConfig
        binding.run {
            // Of the eight radius values, the first four are zero and the last four are 20dp. The
            // stroke uses the same white colour with a width of 1.
            rootLayout.setRoundedBackground(
                ContextCompat.getColor(context, R.color.white),
                floatArrayOf(
                    0f, 0f, 0f, 0f,
                    20f.dpFloatToPx(), 20f.dpFloatToPx(), 20f.dpFloatToPx(), 20f.dpFloatToPx()
                ),
                ContextCompat.getColor(context, R.color.white), 1
            )
            // Deep copy through Gson so that resizing the icon leaves the config's heading untouched.
            val leftIcon = config.header?.heading?.let {
                // If the round trip throws, leftIcon becomes null and the subtitle is bound with
                // null data instead of crashing.
                try {
                    val gson = GsonHolder.gson
                    gson.fromJson(gson.toJson(it), TextData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            // Converts the icon size from dp to pixels on the copy only. When the copy or its
            // iconData is null, the assignment is skipped.
            leftIcon?.iconData?.size =
                leftIcon?.iconData?.size.dpIntToPxInt()
            // The copied heading, with its icon, is bound to subtitleText.
            subtitleText.setTextData(
                ZTextData.fromTextModel(type = 55, data = leftIcon)
            )
            // Sets a 6dp gap between the heading's compound drawable and its text.
            subtitleText.compoundDrawablePadding = 6.dpIntToPxInt()
            val subHeading = ZTextData.fromTextModel(type = 55,
                data = config.header?.subHeading)
            // The header's subHeading is bound to titleText.
            titleText.setTextData(subHeading)
            footerLayout.let {
                val tooltip = config.header?.toolTip
                if (tooltip == null) {
                    footerLayout.visibility = View.GONE
                    // return@let leaves only this block, so the option rows below are still built
                    // when there is no tooltip.
                    return@let
                }
                footerLayout.visibility = View.VISIBLE
                val ctaTextData = ZTextData.fromTextModel(type = 23, data = tooltip.text)
                ctaText.setTextDataWithOptions(
                    ctaTextData
                )

                // Falls back to white when the tooltip colour does not resolve. The same colour
                // later tints the triangle, so the pointer matches the bubble.
                val bgColor = context.resolveColor(tooltip.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.white
                )
                // Corner radius and stroke width are converted from dp. The stroke colour also
                // falls back to white.
                contentLayout.setCornerRadiusBackground(
                    bgColor,
                    tooltip.borderData?.cornerRadius.dpFloatToPx(),
                    context.resolveColor(tooltip.borderData?.strokeColor)
                        ?: ContextCompat.getColor(context, R.color.white),
                    tooltip.borderData?.strokeWidth.dpFloatToPxInt()
                )
                nudgeTagTriangleHpiv.setTintFromResource(
                    bgColor
                )
            }

            // Removes the rows from the previous bind. Without this, rebinding would append
            // duplicate rows.
            linearLayout.removeAllViews()
            // Each row is inflated with attachToParent true, so it joins linearLayout without an
            // addView call. A null data list leaves the container empty.
            config.header?.data?.forEachIndexed { index, option ->
                val layoutBinding = LayoutCheckoutHeaderOptionsBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    linearLayout,
                    true
                )

                val subTitle = ZTextData.fromTextModel(type = 23,
                    data = option.text)
                layoutBinding.titleText.setTextDataWithOptions(subTitle)
                val uiData = ZTextData.fromTextModel(type = 55,
                    data = option.label)
                layoutBinding.labelText.setTextData(
                    textData = uiData
                )
                // Both icons are bound with sushi_red_500 as the colour argument.
                StaticViewBinder.bindIcon(layoutBinding.leftIcon, option.leftIcon, ContextCompat.getColor(context,
                    R.color.sushi_red_500))
                StaticViewBinder.bindIcon(layoutBinding.rightIcon, option.rightIcon, ContextCompat.getColor(context,
                    R.color.sushi_red_500))
                // The listener receives the whole config and the tapped option, so the handler can
                // tell which row was clicked.
                layoutBinding.clickTarget.setOnClickListener(ActionClickListener(28, config, option))
                // Every row, including the final option's rootLayout, is made visible, since rows
                // are rebuilt on every bind.
                if (index == config.header?.data?.size?.minus(1)) {
                    layoutBinding.rootLayout.visibility = View.VISIBLE
                } else {
                    layoutBinding.rootLayout.visibility = View.VISIBLE
                }
            }

        }
    }


    // Returns no key for this widget.
    override fun getScrollStateKey(): String? =
        null

    companion object {
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        const val UNSET = 0
    }
}
