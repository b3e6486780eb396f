/*
 * Renders a sampling card from an HpSamplingWidgetConfig. bind sizes the view from the screen
 * width, outer margin and width multiplier, then fills the card colours, media, three text lines
 * and the add-to-cart control from the banner body. A banner without a body hides the card and
 * ends binding early. The latest bound config is kept in a field, which the add-to-cart callback
 * reads when it fires to forward a fixed action name to the config's viewModel.
 */
package com.elsavo.app.v2.widgets.hpsampling

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.application.services.partner.R
import com.elsavo.app.databinding.AddToCartItemBinding
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.utils.ViewUtils

class HpSamplingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated lazily without attaching to this layout; the init block adds its root once.
     */
    private val binding: AddToCartItemBinding by lazy {
        AddToCartItemBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    /**
     * Latest bound config; the add-to-cart callback reads it when the callback fires, not when the
     * callback was set.
     */
    private var config : HpSamplingWidgetConfig?  =null

    init {
        addView(binding.root)
        // Starts as match-parent width and wrap-content height, and bind replaces both with
        // computed values.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
    }

    override fun getScrollStateKey(): String? = null
    override fun bind(widgetConfig: HPWidgetConfig) {
        // Unchecked cast: a config of any other type throws ClassCastException here.
        val config = widgetConfig as HpSamplingWidgetConfig
        this.config = config
        val context = context
        val screenWidth = context.resources.displayMetrics.widthPixels
        val margin = dpIntToPx(config.cardOuterMargin)
        val availableWidth = screenWidth - (margin * 2)
        // A multiplier of exactly 1f takes MATCH_PARENT; otherwise the width is a fraction of the
        // screen less both outer margins and the container's own start and end margins. Example: a
        // 1080 px screen, a 32 px margin, container margins of 16 and 16 and a multiplier of 0.5
        // give (1080 − 64 − 32) × 0.5 = 492 px.
        val width =
            if (config.widthMultiplier == 1f) ViewGroup.LayoutParams.MATCH_PARENT else (availableWidth - (binding.containerCl.marginEnd + binding.containerCl.marginStart)) * config.widthMultiplier

        layoutParams = ViewGroup.LayoutParams(
            width.toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val body = config.bannerData?.body

        // With no body nothing below runs, so colours, texts and cart state keep whatever an
        // earlier bind set.
        if (body == null) {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
        }


        // When the colour is missing or does not parse, the default colour resource is resolved
        // to its colour value.
        val cardBackgroundColor = config.bannerData?.cardBgColor?.let { parseColorOrNull(it) } ?: ContextCompat.getColor(context, R.color.sushi_white)

        val cardBorderColor = config.bannerData?.cardBorderColor?.let { parseColorOrNull(it) } ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        binding.containerCl.setCornerRadiusBackground(
            cardBackgroundColor,
            context.resources.getDimension(R.dimen.sushi_spacing_base),
            cardBorderColor,
            ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)
        )
        binding.containerCl.elevation = config.cardElevation
        binding.mediaHpmv.bindMedia(body.mediaUrl)

        // Media stays hidden for a null, empty or blank URL, although bindMedia has already
        // received that URL.
        binding.mediaHpmv.visibility = toVisibility(!body.mediaUrl.isNullOrBlank())

        binding.titleHitv.setTextWithVisibility(
            text = body.title,
            size = config.titleTextSize,
            updateVisibility = true,
            visibility = !body.title.isNullOrBlank()
        )

        binding.primaryTextHitv.setTextWithVisibility(
            text = body.primaryText,
            size = config.primaryTextSize,
            updateVisibility = true,
            visibility = !body.primaryText.isNullOrBlank()
        )

        binding.secondaryTextHitv.setTextWithVisibility(
            text = body.secondaryText,
            size = config.secondaryTextSize,
            updateVisibility = true,
            visibility = !body.secondaryText.isNullOrBlank()
        )
        // Show the secondary text struck through
        binding.secondaryTextHitv.paintFlags = binding.secondaryTextHitv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.addToCart.let {

            val addToCartState = config.addToCartStatus

            // A null status leaves the control's visibility and state as the layout or a previous
            // bind left them.
            if (addToCartState != null) {
                it.visibility = toVisibility(true)
                it.setState(addToCartState)
            }

            // The counter value is not used; each update sends the same action with the config
            // stored at that moment.
            it.counterUpdate = { value ->
                this@HpSamplingView.config?.let {
                    it.viewModel?.onWidgetAction(it, "action_on_add_to_cart_click")
                }
            }
        }
    }
}
