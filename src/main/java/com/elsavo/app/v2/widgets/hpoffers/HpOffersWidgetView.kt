/*
 * Renders a horizontal, one-page-at-a-time carousel of child widget configs under an optional
 * heading, heading media and CTA, and advances it on a timer. On bind it styles the card and
 * submits the child list. 250 ms later it scrolls to activeOfferIndex and starts the timer, and it
 * swaps in a fresh HpOffersScrollListener. The config is the shared state: the listener writes the
 * settled page into it, and scheduleAutoScroll reads that page's delay. All pending steps sit on
 * one handler, so bind and detach cancel them with one call.
 */
package com.elsavo.app.v2.widgets.hpoffers

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpOffersBinding
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig

class HpOffersWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterItemHpOffersBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    private var scrollListenerAttached = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Cleared by the scroll listener on a drag. Nothing here sets it back, so after a user drags,
     * the timer stays off for this view.
     */
    internal var autoScrollEnabled = true
    internal val layoutManager =
        LinearLayoutManager(context, RecyclerView
            .HORIZONTAL, false)
    internal val adapter = HPWidgetAdapter()
    private val snapHelper = PagerSnapHelper()
    /**
     * Shared with the scroll listener. It holds both the delayed restore step from bind and each
     * auto-scroll step.
     */
    internal val handler = Handler()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
            .LayoutParams
            .WRAP_CONTENT)
        this.addView(binding.root)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        snapHelper.attachToRecyclerView(binding.list)

        binding.list.isNestedScrollingEnabled = false
    }

    /**
     * The config must be an HpOffersWidgetConfig; any other type fails the cast.
     */
    override fun bind(config: HPWidgetConfig) {
        (config as HpOffersWidgetConfig).let { offersConfig ->
            binding.apply {
                bindStyle(offersConfig)
                secondIcon.setData(
                    offersConfig.heading,
                    offersConfig.headingTextSize,
                    visible = offersConfig.heading.isNullOrBlank().not()
                )
                secondIcon.setTypeface(ResourcesCompat.getFont(context, offersConfig.headingFontFamily))
                headingMediaHpmv.bindMedia(offersConfig.headingMediaUrl)
                headingMediaHpmv.isVisible = offersConfig.headingMediaUrl.isNullOrBlank().not()
                firstIcon.setData(
                    offersConfig.cta?.text,
                    textColor = offersConfig.cta?.textColor,
                    visible = offersConfig.cta?.text.isNullOrBlank().not()
                )
                firstIcon.setOnClickListener(WidgetClickListener(offersConfig, 18))
                // Cancels timers and the delayed restore from an earlier bind, so a reused view
                // doesn't scroll using the previous config.
                handler.removeCallbacksAndMessages(null)
                adapter.submitList(offersConfig.configList)
                // Posted rather than run now, so the next bind or a detach can cancel it. The list
                // jumps to the saved page without animation.
                handler.postDelayed({
                    snapHelper.attachToRecyclerView(binding.list)
                    layoutManager.scrollToPositionWithOffset(offersConfig.activeOfferIndex, 0)
                    scheduleAutoScroll(offersConfig)
                }, 250)
                // The listener is replaced on each bind so it always tracks the current config.
                scrollListener?.let { list.removeOnScrollListener(it) }
                scrollListenerAttached = true
                scrollListener = HpOffersScrollListener(this@HpOffersWidgetView, offersConfig)
                    .also { list.addOnScrollListener(it) }
            }
        }
    }

    /**
     * Sizes in dp are converted to px, except bottomMargin, which is applied as given. Both
     * layouts need margin layout params, or the casts throw.
     */
    private fun AdapterItemHpOffersBinding.bindStyle(config:
                                                     HpOffersWidgetConfig) {
        val cornerRadius = dpFloatToPx(config.cardCornerRadius)
        val outerMargin = dpIntToPxInt(config.cardOuterMargin)
        val cardBgColor = ContextCompat.getColor(context, config.cardBgColor)
        val cardStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        val cardStrokeWidth = dpFloatToPxInt(config.cardStrokeWidth)
        val dimenExtractedBottomMargin = config.bottomMargin
        layout.layoutParams = (layout.layoutParams as ViewGroup
            .MarginLayoutParams).apply {
            setMargins(0, 0, 0, dimenExtractedBottomMargin)
        }
        card.apply {
            setRadius(cornerRadius)
            setCardBackgroundColor(cardBgColor)
            setStrokeColor(cardStrokeColor)
            setStrokeWidth(cardStrokeWidth)
            layoutParams = (layoutParams as ViewGroup
                .MarginLayoutParams).apply {
                setMargins(outerMargin, outerMargin, outerMargin, outerMargin)
            }
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * The delay is the current page's bannerData.transitionAfterSeconds when that page is an
     * HpOfferWidgetConfig, otherwise 0. Nothing is posted for 0 or on the last page. Example:
     * three offers at index 0 with 5 seconds: scrollToNext runs after 5000 ms, and the listener
     * saves index 1 at rest and schedules again. At index 2, 2 + 1 < 3 fails and the chain ends.
     */
    fun scheduleAutoScroll(config: HpOffersWidgetConfig) {
        if (autoScrollEnabled.not()) return
        val delay = (config.configList?.getOrNull(config.activeOfferIndex) as?
                HpOfferWidgetConfig).run {
            this?.bannerData?.transitionAfterSeconds ?: 0
        }
        val itemCount = config.configList?.size ?: 0
        if (delay > 0 && config.activeOfferIndex + 1 < itemCount) {
            handler.postDelayed(
                { scrollToNext(this, config) },
                delay * 1000L
            )
        }
    }

    /**
     * Removes every scroll listener, including the one bind added. Only the next bind attaches a
     * new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        binding.list.clearOnScrollListeners()
        scrollListenerAttached = false
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Leaves activeOfferIndex unchanged. The scroll listener stores the new page once the
         * smooth scroll comes to rest.
         */
        fun scrollToNext(
            view: HpOffersWidgetView,
            config: HpOffersWidgetConfig
        ) {
            view.binding.list.smoothScrollToPosition(config.activeOfferIndex + 1)
        }
    }
}
