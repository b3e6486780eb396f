package com.elsavo.app.v2.widgets.hpsampling.cartrail

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.MediaListBinding2
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.beans.GradientOrientation
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

/**
 * The cart page's sampling rail (adapter_item_hp_cart_rail_sampling): the discount page's heading
 * and media over a horizontal list of sampling cards, on the page's gradient card. A heading tap
 * reports the heading CTA to the view model (HPCheckoutDeliveryItemClickListener 16).
 */
class HpCartRailSamplingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        private val TAG = HpCartRailSamplingWidget::class.java.simpleName
    }

    var config: HpCartRailSamplingWidgetConfig? = null

    /** Once the success animation has played it stays hidden on later binds of this view. */
    var lottieDismissed = false

    override fun getScrollStateKey(): String? = TAG

    private val binding: MediaListBinding2 by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_cart_rail_sampling,
            this,
            false
        )
    }

    val widgetAdapter = HPWidgetAdapter()

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        binding.listView.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = widgetAdapter
            isNestedScrollingEnabled = false
        }
        scrollStateHolder?.setupRecyclerView(binding.listView, this)
        binding.titleText.setOnClickListener(HPCheckoutDeliveryItemClickListener(this, 16))
    }

    override fun bind(w: HPWidgetConfig) {
        val config = w as HpCartRailSamplingWidgetConfig
        this.config = config
        val page = config.cartDiscountPage
        val radius = (config.cornerRadius ?: 0).toFloat().dpFloatToPx()

        binding.apply {
            rootLayout.setGradientBackground(
                gradientColors = page?.gradientConfig?.colors,
                gradientOrientation = when (page?.gradientConfig?.orientation) {
                    GradientOrientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                    GradientOrientation.TR_BL -> GradientDrawable.Orientation.TR_BL
                    GradientOrientation.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
                    GradientOrientation.BR_TL -> GradientDrawable.Orientation.BR_TL
                    GradientOrientation.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
                    GradientOrientation.BL_TR -> GradientDrawable.Orientation.BL_TR
                    GradientOrientation.TL_BR -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                },
                topLeftRadius = radius,
                topRightRadius = radius,
                bottomLeftRadius = radius,
                bottomRightRadius = radius
            )

            val heading = page?.headingCTA
            titleText.setData(
                text = heading?.text ?: page?.heading,
                textColor = heading?.textColor,
                isVisible = !(heading?.text ?: page?.heading).isNullOrBlank()
            )

            page?.progressConfig?.mediaUrl.let { url ->
                leftMedia.bindMedia(url)
                leftMedia.visibility = (!url.isNullOrBlank()).toVisibility()
            }

            widgetAdapter.submitList(config.items)
            scrollStateHolder?.restoreScrollState(listView, this@HpCartRailSamplingWidget)

            val successUrl = page?.successMediaUrl
            if (successUrl.isNullOrEmpty()) {
                rightMedia.visibility = View.GONE
            } else {
                rightMedia.visibility = (!lottieDismissed).toVisibility()
                rightMedia.bindMedia(successUrl) {
                    rightMedia.visibility = View.GONE
                    lottieDismissed = true
                }
            }
        }
    }
}
