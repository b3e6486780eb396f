/*
 * Draws the app-mode banner. bind() casts the config and fills one pre-inflated layout with a
 * background image, a CTA button, secondary and dismiss images, a rotating text flipper and a
 * delivery line. Each element is placed by a pair of guidelines, whose fractions come from
 * percentage fields in the banner data through setGuidelinePercents. The binding is inflated
 * lazily and attached once in init. This lets bind() run again on the same view, and it rebuilds
 * the flipper's children each time.
 */
package com.elsavo.app.v2.widgets.hpappmodebannerwidget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ViewFlipperGuidelineBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.ViewPercentage
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class HpAppModeBannerWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching so that init can add the root itself. The first access happens in
     * init.
     */
    private val binding by lazy {
        ViewFlipperGuidelineBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
        // The banner takes the parent's full width and its content's height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException if the framework passes any other config type.
        val cfg = config as HpAppModeBannerWidgetConfig
        binding.run {
            binding.layout.setPadding(
                cfg.paddingStart, cfg.paddingTop, cfg.paddingEnd, cfg.paddingBottom
            )
            /** Banner Background Image */
            Glide.with(context).load(cfg.bannerData?.backgroundImage).into(image).also {
                HashHelper.setVisibleIf(
                    !cfg.bannerData?.backgroundImage.isNullOrBlank(), image
                )
            }

            // endGuide holds the top guideline and startGuide the start one. Because endGuide is
            // passed first to setGuidelinePercents, it gets the top fraction and startGuide gets
            // the left fraction.
            val startGuide = binding.ctaGuidelineStart
            val endGuide = binding.ctaGuidelineTop
            val container = binding.container
            /** Button Data */
            cfg.bannerData?.cta?.let {
                container.isVisible = true
                val text = it.text
                val image = it.imageURL
                val textColor = it.textColor

                icon.setTextData(text, null, textColor, null, image)
                val backgroundColor = it.bgColor
                val cornerRadius = 10f.dpFloatToPx
                ViewUtils2.setGradientBackground(
                    view = container,
                    backgroundColor = backgroundColor,
                    topRightCornerRadius = cornerRadius,
                    bottomRightCornerRadius = cornerRadius,
                    topLeftCornerRadius = cornerRadius,
                    bottomLeftCornerRadius = cornerRadius
                )
                setGuidelinePercents(
                    endGuide, startGuide, cfg.bannerData?.ctaPercentage
                )
            } ?: run {
                container.isVisible = false
            }

            secondaryImage.run {
                val url = cfg.bannerData?.cta?.ctaBackgroundImage
                Glide.with(context).load(url).into(this)
                visibility = ViewUtils2.toVisibility(url.isNullOrBlank().not())
            }
            // Runs whether or not a CTA exists. With no ctaPercentage, both CTA guidelines end up
            // at 0.
            setGuidelinePercents(endGuide, startGuide, cfg.bannerData?.ctaPercentage)

            /** Dismiss Icon Image */
            Glide.with(context).load(cfg.bannerData?.dismissIcon).into(bannerImage).also {
                HashHelper.setVisibleIf(
                    !cfg.bannerData?.dismissIcon.isNullOrBlank(), bannerImage
                )
            }
            // The dismiss icon's top guideline gets dismissIconPercentage.top / 100, and its start
            // guideline gets .left / 100.
            setGuidelinePercents(
                binding.dismissIconGuidelineTop, binding.dismissIconGuidelineStart, cfg.bannerData?.dismissIconPercentage
            )

            /** View Flipper Texts */
            binding.flipper.run {
                // Removes the children from the previous bind so the texts don't pile up when the
                // view is bound again.
                removeAllViews()
                // Adds one single-line, ellipsized 12-size text view per entry, centred in the
                // flipper. A null or empty list leaves the flipper with no children.
                cfg.bannerData?.textFlipper?.textList?.forEach {
                    addView(HPIconTextView(context).apply {
                        setTextData(it, 12f, cfg.bannerData?.textFlipper?.textColor)
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        typeface = ResourcesCompat.getFont(
                            context, R.font.ginger_regular
                        )
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    })
                }
                setInAnimation(context, R.anim.anim_slide_in_bottom_mid_300_no_start_offset)
                setOutAnimation(context, R.anim.anim_slide_out_mid_top_300_neg_100_start_offset)
                // Time between flips in milliseconds. It is 3000 when the data gives no time.
                flipInterval = cfg.bannerData?.textFlipper?.textFlipperTime ?: 3000
                startFlipping()
                setGuidelinePercents(
                    binding.viewFlipperGuidelineTop, binding.viewFlipperGuidelineStart, cfg.bannerData?.textFlipperPercentage
                )
            }

            /** Root Layout Background */
            ViewUtils2.setGradientBackground(
                view = binding.rootLayout,
                gradient = listOf("#1EFFFFFF", "#00FFFFFF"),
                topRightCornerRadius = 100f.dpFloatToPx,
                bottomRightCornerRadius = 100f.dpFloatToPx,
                topLeftCornerRadius = 100f.dpFloatToPx,
                bottomLeftCornerRadius = 100f.dpFloatToPx,
                strokeWidth = 1f.dpFloatToPxInt,
                strokeColor = "#1EFFFFFF"
            )
            // The delivery line is shown only when its text is non-blank. Its guidelines are then
            // placed from deliveryTimePercentage.
            deliveryTimeLineHitv.setTextData(
                text = cfg.bannerData?.deliveryTimeLine,
                isVisible = cfg.bannerData?.deliveryTimeLine.isNullOrBlank().not()
            )
            setGuidelinePercents(
                binding.deliveryTimeLineGuidelineTop, binding.deliveryTimeLineGuidelineStart, cfg.bannerData?.deliveryTimePercentage
            )

            // The three click targets get different handler classes, and each one receives the
            // whole config.
            container.setOnClickListener(ClickActionHandler(cfg, 1))
            secondaryImage.setOnClickListener(WidgetClickListener(cfg, 1))
            bannerImage.setOnClickListener(ViewClickHandler(cfg, 24))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Sets [startGuide] to the top and [endGuide] to the left percentage, both given out of 100. */
        private fun setGuidelinePercents(
            startGuide: Guideline, endGuide: Guideline, viewPercentage: ViewPercentage?
        ) {
            // Percentages arrive out of 100, but a guideline takes a fraction. For example, top =
            // 25 and left = 60 give 0.25 and 0.6. A null percentage object or field gives 0.
            val topPercent = (viewPercentage?.top ?: 0f) / 100
            val leftPercent = (viewPercentage?.left ?: 0f) / 100

            startGuide.setGuidelinePercent(topPercent)
            endGuide.setGuidelinePercent(leftPercent)
        }

    }

    /**
     * This widget keeps no scroll state, so there is no key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }
}
