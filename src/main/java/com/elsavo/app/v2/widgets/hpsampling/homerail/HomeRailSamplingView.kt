/*
 * Shows a horizontally scrolling rail of widgets inside a gradient card, along with two
 * call-to-action buttons, a progress bar, optional media and a one-time success animation. The
 * constructor inflates the layout, connects the list to widgetAdapter and asks scrollStateHolder
 * to track it. bind then styles each piece from an HpHomeRailSamplingWidgetConfig, submits its
 * items and restores the saved scroll position. bind also passes samplingObservable to the
 * config's viewModel, which registers observer on the Observable it receives. config and
 * lottieDismissed belong to the view, so they carry over from one bind to the next.
 */
package com.elsavo.app.v2.widgets.hpsampling.homerail

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.AdapterItemHpHomeRailSamplingBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.base.KeyCallbackObserver
import com.elsavo.app.v2.beans.GradientOrientation
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.utils.dpToPx
import java.util.Observable

class HomeRailSamplingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    HPWidgetView {

    companion object {
        private val TAG = HomeRailSamplingView::class.java.simpleName
    }

    /**
     * Set to true by the success animation's completion callback and never reset, so later binds
     * on the same view keep the animation hidden.
     */
    var lottieDismissed = false

    var config: HpHomeRailSamplingWidgetConfig? = null

    /**
     * Returns the class's simple name, so every instance of this view shares one scroll state key.
     */
    override fun getScrollStateKey(): String? =
        TAG

    /**
     * Inflated without attaching to this view and then added explicitly in init; that first access
     * in init is what creates the binding.
     */
    private val binding by lazy {
        AdapterItemHpHomeRailSamplingBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    val widgetAdapter = HPWidgetAdapter()

    init {
        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)

        binding.list.apply {
            this.layoutManager = layoutManager
            this.adapter = widgetAdapter
            // Stops the rail from passing nested scroll events to its parents, so horizontal drags
            // stay inside the rail.
            this.isNestedScrollingEnabled = false
        }

        // With no holder, as in the default constructor path, the list's scroll position is
        // neither tracked nor restored.
        scrollStateHolder?.setupRecyclerView(binding.list, this)

        // The heading reports its CTA, the subheading its action, from the latest bound config.
        binding.icon.setOnClickListener(com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener(this, 23))
        binding.closeIcon.setOnClickListener(com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener(this, 11))
    }

    override fun bind(w: HPWidgetConfig) {
        // This is an unchecked cast, so a config of any other type throws ClassCastException
        // before any view is touched.
        val config = w as HpHomeRailSamplingWidgetConfig
        this.config = config

        binding.apply {
            containerCl.setGradientBackground(
                colorList = config.cartDiscountPage?.gradientConfig?.colors,
                orientation = config.cartDiscountPage?.gradientConfig?.orientation?.let {
                    // Maps each GradientOrientation one-to-one onto the platform enum. For
                    // example, TR_BL becomes GradientDrawable.Orientation.TR_BL, and a missing
                    // page, gradient config or orientation falls back to LEFT_RIGHT.
                    when (it) {
                        GradientOrientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                        GradientOrientation.TR_BL -> GradientDrawable.Orientation.TR_BL
                        GradientOrientation.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
                        GradientOrientation.BR_TL -> GradientDrawable.Orientation.BR_TL
                        GradientOrientation.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
                        GradientOrientation.BL_TR -> GradientDrawable.Orientation.BL_TR
                        GradientOrientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                        GradientOrientation.TL_BR -> GradientDrawable.Orientation.TL_BR
                    }
                } ?: GradientDrawable.Orientation.LEFT_RIGHT
            )

            // The same converted value is used on all four sides, so a margin of 8 gives equal
            // spacing top, bottom, left and right.
            val margin = dpIntToPxInt(config.margin)

            containerCl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(margin, margin, margin, margin)
            }

            icon.setupView(
                text = config.cartDiscountPage?.headingCTA?.text,
                textColor = config.cartDiscountPage?.headingCTA?.textColor,
                icon = config.cartDiscountPage?.headingCTA?.icon,
                bgColor = config.cartDiscountPage?.headingCTA?.bgColor,
                borderColor = config.cartDiscountPage?.headingCTA?.borderColor,
                clickable = true,
                visible = !config.cartDiscountPage?.headingCTA?.text.isNullOrBlank()
            )

            closeIcon.setupView(
                text = config.cartDiscountPage?.subHeadingCTA?.text,
                textColor = config.cartDiscountPage?.subHeadingCTA?.textColor,
                icon = config.cartDiscountPage?.subHeadingCTA?.icon,
                bgColor = config.cartDiscountPage?.subHeadingCTA?.bgColor,
                borderColor = config.cartDiscountPage?.subHeadingCTA?.borderColor,
                clickable = true,
                visible = !config.cartDiscountPage?.subHeadingCTA?.text.isNullOrBlank()
            )

            // A missing progressConfig hides the bar and sets the progress to 0.
            progressCl.visibility =
                if (config.cartDiscountPage?.progressConfig == null) View.GONE else View.VISIBLE
            progressCl.progress = config.cartDiscountPage?.progressConfig?.percentage ?: 0

            // If the color is absent or fails to parse, the bar keeps whatever track or indicator
            // color it already had.
            config.cartDiscountPage?.progressConfig?.trackColor?.parseColorOrNull()?.let {
                progressCl.trackColor = it.toInt()
            }
            config.cartDiscountPage?.progressConfig?.progressColor?.parseColorOrNull()?.let {
                progressCl.setIndicatorColor(it.toInt())
            }

            // Radius and thickness each default to 4 before conversion; for example, a null
            // trackWidth gives 4.dpToPx().
            progressCl.trackCornerRadius =
                (config.cartDiscountPage?.progressConfig?.trackRadius ?: 4).dpToPx()
            progressCl.trackThickness =
                (config.cartDiscountPage?.progressConfig?.trackWidth
                    ?: 4).dpToPx()

            // This is a plain let, not ?.let, so a null URL is still passed to bindMedia; only the
            // visibility depends on the URL being non-blank.
            config.cartDiscountPage?.progressConfig?.mediaUrl.let { url ->
                mediaHpmv.bindMedia(url)
                mediaHpmv.visibility =
                    if (!url.isNullOrBlank()) View.VISIBLE else View.GONE
            }

            // The items are submitted before the scroll position is restored, so the restore has
            // content to scroll over.
            widgetAdapter.submitList(config.items)
            scrollStateHolder?.restoreScrollState(productsRv, this@HomeRailSamplingView)

            successLottieHpmv.apply {
                // A null or empty URL hides the animation. A non-empty one shows it only until the
                // completion callback has set lottieDismissed.
                config.cartDiscountPage?.successMediaUrl?.let {
                    if (it.isNotEmpty()) {
                        visibility = if (!lottieDismissed) true.toVisibility() else false.toVisibility()
                        bindMedia(it) {
                            successLottieHpmv.visibility = false.toVisibility()
                            lottieDismissed = true
                        }
                    } else {
                        visibility = false.toVisibility()
                    }
                } ?: run {
                    visibility = false.toVisibility()
                }
            }
        }

        // Runs on every bind; a null viewModel means no subscription is made.
        config.viewModel?.subscribeToObservable(
            samplingObservable,
            "ACTION_GET_HORIZONTAL_SAMPLING_PRODUCTS_OBSERVABLE"
        )
    }

    /**
     * The lambda reads observer only when it is invoked, so it works even though observer is
     * declared below it, because bind cannot run before construction finishes.
     */
    private val samplingObservable: Function1<Observable, Unit> = {
        it.addObserver(observer)
    }

    /**
     * Created once per view, so every Observable handed to samplingObservable gets this same
     * observer.
     */
    private val observer = KeyCallbackObserver(
        this@HomeRailSamplingView,
        3
    )

}
