/*
 * Renders one offer card. bind sizes this view from the screen width, then hides the inflated card
 * when the banner has no body. Otherwise it styles the card as a rounded shape with two notches
 * and fills its media, texts, progress bar and action label. The binding is inflated once and
 * attached in init, so every later bind reuses the same child views and overwrites their state.
 * The click listeners receive the config and the offer from the latest bind.
 */
package com.elsavo.app.v2.widgets.hpoffer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v4.media.DecoderSelectorAndConcatHelpers
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.elsavo.app.databinding.AdapterItemHpOfferBinding
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener

class HpOfferWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    override fun getScrollStateKey(): String? =
        null

    /**
     * Inflating with this as parent but without attaching gives the root layout params from this
     * LinearLayoutCompat, so bind can read its margins; init adds the root itself.
     */
    private val binding: AdapterItemHpOfferBinding by lazy {
        val inflate = AdapterItemHpOfferBinding.inflate(LayoutInflater.from(context),this,false)
        inflate
    }

    init {
        // Reading binding here forces the lazy inflation at construction time.
        addView(binding.root)
        // Full width and wrap height until bind replaces them with the computed width.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast throws ClassCastException for any other config type.
        with(config as HpOfferWidgetConfig) {

            // Example: a 1080 px screen, outer margins converting to 40 px in total and root
            // margins of 32 px give 1008 px. A multiplier of 0.9 then yields 907 px after
            // truncation.
            val screenWidth = context.resources.displayMetrics.widthPixels
            val horizontalMargins = cardOuterMargin.dpIntToPx() * 2
            val parentLayoutParams = binding.root.run {
                var margins = 0
                // Layout params that are not MarginLayoutParams contribute zero margins.
                if (layoutParams is MarginLayoutParams) {
                    margins = (layoutParams as MarginLayoutParams).marginEnd
                }
                if (layoutParams is MarginLayoutParams) {
                    margins += (layoutParams as MarginLayoutParams).marginStart
                }
                screenWidth - horizontalMargins - margins
            }
            // This is an exact float comparison: only 1f maps to MATCH_PARENT, and every other
            // value, including ones above 1, scales the computed width.
            val finalWidth = if (widthMultiplier == 1f) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                (parentLayoutParams * widthMultiplier).toInt()
            }
            val newLayoutParams =
                ViewGroup.LayoutParams(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            this@HpOfferWidgetView.layoutParams = newLayoutParams

            val offer = bannerData?.body
            if (offer == null) {
                // Hiding only the root leaves this outer view in place with the width just set.
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
                // With the default 0.5, the top hole sits a quarter of the width from the left.
                // The bottom ratio of 1.5 is measured from the right, so that hole also lands a
                // quarter from the left, under the top one.
                val leftDistanceRatio = punchHoleDistanceRatioFromMidpoint
                // The bottom edge is traversed in the opposite direction, so the ratio is mirrored
                val rightDistanceRatio = 2f - punchHoleDistanceRatioFromMidpoint

                val shapeModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, 20f.dpFloatToPx())
                    .setTopEdge(
                        PunchHoleEdgeTreatment(
                            holeRadius = 8f.dpFloatToPx(),
                            midpointRatio = leftDistanceRatio
                        )
                    )
                    .setBottomEdge(
                        PunchHoleEdgeTreatment(
                            holeRadius = 8f.dpFloatToPx(),
                            midpointRatio = rightDistanceRatio
                        )
                    )
                    .build()
                // Missing or unparseable colours fall back to the app's colour resources.
                val bgColor = offer.bgColor?.parseColorOrNull()
                    ?: ContextCompat.getColor(context, R.color.bg_color_type2)
                val borderColor = offer.borderColor?.parseColorOrNull()
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)

                val drawable = MaterialShapeDrawable(shapeModel).apply {
                    fillColor = ColorStateList.valueOf(bgColor)
                    strokeWidth = 1f.dpFloatToPx()
                    strokeColor = ColorStateList.valueOf(borderColor)
                }
                binding.root.background = drawable
                // The value is used as raw pixels, without the dp conversion applied to the other
                // sizes.
                binding.root.elevation = cardElevation

                binding.mediaView.bindMedia(imageOrLottieUrl = offer.mediaUrl)
                val iconWidth = iconSize.dpIntToPxInt()
                // The icon is a square of iconSize dp on each side.
                binding.mediaView.layoutParams = LinearLayoutCompat.LayoutParams(iconWidth, iconWidth)
                DecoderSelectorAndConcatHelpers.setViewVisibility(!offer.mediaUrl.isNullOrBlank(), binding.mediaView)

                // Both texts are rendered as HTML and hidden when blank.
                binding.titleText.setData(
                    text = offer.title,
                    textSize = titleTextSize,
                    isHtml = true,
                    isVisible = !offer.title.isNullOrBlank()
                )
                binding.subtitleText.setData(
                    text = offer.subtitle,
                    textSize = subtitleTextSize,
                    isHtml = true,
                    isVisible = !offer.subtitle.isNullOrBlank()
                )

                // A missing percentage shows 0. An unparseable colour sets that tint list to null.
                offer.progress?.let { progress ->
                    with(binding.progressBar) {
                        visibility = View.VISIBLE
                        this.progress = progress.percentage ?: 0
                        progressTintList = progress.progressColor?.parseColorOrNull()?.let { ColorStateList.valueOf(it) }
                        progressBackgroundTintList = progress.bgColor?.parseColorOrNull()?.let { ColorStateList.valueOf(it) }
                    }
                } ?: run { binding.progressBar.visibility = View.GONE }

                binding.previewMedia.bindMedia(imageOrLottieUrl = offer.progress?.mediaUrl)
                // INVISIBLE rather than GONE keeps the preview's space in the layout when it has
                // no URL.
                binding.previewMedia.visibility =
                    if (!offer.progress?.mediaUrl.isNullOrBlank()) View.VISIBLE else View.INVISIBLE

                binding.actionText.apply {
                    setData(
                        text = offer.secondaryCTA?.text,
                        textColor = offer.secondaryCTA?.textColor,
                        isVisible = !offer.secondaryCTA?.text.isNullOrBlank()
                    )
                    // The listener is set even when the CTA text is blank and the label is hidden.
                    // this@with is the config.
                    setOnClickListener(ClickActionListener(6, this@with, offer))
                }
                // Inside with(config), this call resolves to this view, so the whole card is
                // clickable.
                setOnClickListener(SwitchClickListener(3, this@with, offer))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
