/*
 * Renders one checkout payment-option row: a heading, a checkbox, an optional description, an
 * optional call-to-action, an amount and an optional tooltip nudge. The layout is inflated once
 * through a lazy binding and attached in init. bind casts the incoming config to
 * HPCheckoutPaymentItemWidgetConfig, fills each child from its paymentOption, and finishes with
 * setupTooltipData. Listeners receive the config itself, so each bind replaces the handlers left
 * by the previous one. An empty message, CTA text, amount or nudge hides its view, and a null
 * option leaves the checkbox unchecked and disabled.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentItem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.screens.valueselection.CheckChangeDispatcher
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.HpCheckoutPaymentItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setCheckedSilently
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zomato.ui.atomiclib.utils.toPx

class HPCheckoutPaymentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * Created on first access. It is inflated with attachToParent false so that init can attach
     * the root itself with addView.
     */
    private val binding: HpCheckoutPaymentItemBinding by lazy {
        HpCheckoutPaymentItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        // Set in code so the row spans the full width and wraps its height even when it is created
        // without XML attributes, as the factory does.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }


    private fun setupTooltipData(paymentConfig: HPCheckoutPaymentItemWidgetConfig) {
        with(binding) {
            // The container's visibility follows whether a nudge exists. When the nudge is null
            // the run block is skipped, so the icon and triangle keep whatever state an earlier
            // bind left them in.
            paymentConfig.paymentOption?.nudge.also { nudge ->
                ViewUtils2.toVisibility(nudge != null).let {
                    tooltipContainer.visibility = it
                }
                nudge?.run {
                    // All four corners get the same 12dp radius. The triangle below is tinted with
                    // the same bgColor so it matches the bubble.
                    ViewUtils2.setGradientBackground(
                        tooltipCl,
                        bgColor,
                        topLeftRadius = 12f.dpFloatToPx,
                        topRightRadius = 12f.dpFloatToPx,
                        bottomLeftRadius = 12f.dpFloatToPx,
                        bottomRightRadius = 12f.dpFloatToPx
                    )
                    tooltipText.applyData(
                        text = title,
                        textColor = textColor,
                        paddingStart = (20f).toPx(),
                        paddingEnd = (20f).toPx(),
                        ignoreEllipsize = true
                    )

                    ViewUtils2.setTintFromString(tooltipTagTriangleHpiv, bgColor)

                    if (imageURL.isNullOrEmpty()) {
                        iconLogo.visibility = View.GONE
                    } else {
                        iconLogo.visibility = View.VISIBLE
                        Glide.with(context).load(imageURL).into(iconLogo)
                    }

                    tooltipTagTriangleHpiv.visibility = View.VISIBLE
                    iconLogo.setOnClickListener(WidgetClickListener(paymentConfig, 7))
                }
            }
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // Precondition: config must be an HPCheckoutPaymentItemWidgetConfig, otherwise this cast
        // throws ClassCastException.
        val paymentItemConfig = config as HPCheckoutPaymentItemWidgetConfig
        val paymentOption = paymentItemConfig.paymentOption
        binding.run {
            // The heading turns grey only when isDisabled is exactly true; false or a null option
            // gives the dark colour.
            paymentTypeHtv.applyData(
                text = paymentOption?.heading,
                textColor = if(paymentOption?.isDisabled == true) "#B8B8B8" else "#1C1C1C"
            )
            paymentTypeHtv.setOnClickListener(ActionClickListener(29, this, paymentItemConfig))
            paymentItemCb.let {
                // The checked state is restored before the new CheckChangeDispatcher is attached.
                // A null option gives unchecked, and the next line also disables the box.
                it.setCheckedSilently(paymentOption?.isCheckboxSelected ?: false)
            }
            paymentItemCb.isEnabled = paymentOption?.isCheckboxEnabled ?: false
            paymentItemCb.setOnCheckedChangeListener(
                CheckChangeDispatcher(
                    paymentItemConfig,
                    5
                )
            )
            val message = paymentOption?.message
            // The description shows only for a non-empty message; both null and "" hide it.
            descTv.applyData(
                text = message,
                ignoreEllipsize = true,
                visibility = !message.isNullOrEmpty()
            )

            val cta = paymentOption?.cta
            // Visibility depends on the CTA text alone, so a cta with an image URL but empty text
            // stays hidden.
            paymentActionNewTv.applyData(
                text = cta?.text,
                textColor = cta?.textColor,
                imageURL = cta?.imageURL,
                paddingStart = 14f.dpFloatToPxInt,
                paddingEnd = 14f.dpFloatToPxInt,
                visibility = !cta?.text.isNullOrEmpty())
            paymentActionNewTv.setOnClickListener(
                HPCheckoutDeliveryItemClickListener(paymentItemConfig, 1)
            )

            amountHtv.applyData(
                text = paymentOption?.amountString,
                visibility = !paymentOption?.amountString.isNullOrEmpty()
            )

           setupTooltipData(paymentItemConfig)       }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
