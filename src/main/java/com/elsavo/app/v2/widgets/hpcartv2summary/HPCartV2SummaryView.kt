/*
 * Renders a cart summary strip that shows at most one of two blocks: a saving banner built from
 * cartSummary, or an info tag built from infoSummary. bind casts the generic widget config,
 * prefers cartSummary whenever it is non-null, falls back to infoSummary only when cartSummary is
 * null, and hides both blocks when neither is present. The layout is inflated lazily and attached
 * once in init. Each branch sets the visibility of both blocks, so the same view can be rebound
 * with different data.
 */
package com.elsavo.app.v2.widgets.hpcartv2summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.SummaryBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.updateBackground

class HPCartV2SummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    override fun getScrollStateKey(): String? = null

    /**
     * Inflated without attaching to this view, so init must add the root itself; the first access
     * to it happens in init.
     */
    private val binding by lazy {
        SummaryBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Sets full-width, wrap-content params on the view itself; a parent that sets its own
        // params when adding the view can still replace them.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }
    override fun bind(config: HPWidgetConfig) {
        // Unchecked cast, so a config of any other type throws ClassCastException.
        val summaryConfig = config as HPCartV2SummaryWidgetConfig
        with(binding) {
            val cartTagData = summaryConfig.cartSummary
            val infoSummary = summaryConfig.infoSummary
            // When both summaries are present, cartSummary wins and infoSummary is ignored.
            if (cartTagData != null) {
                savingCl.visibility = true.toVisibility()
                infoTagCl.visibility = false.toVisibility()
                Glide.with(context)
                    .load(cartTagData.bgImage).into( bgHiv)

                savingHitv.bind(
                    data = cartTagData.text,
                    textColor = cartTagData.textColor
                )
                // The media view is hidden when the path is null, empty or whitespace, although
                // bindMedia is still called with that path.
                if(!cartTagData.imagePath.isNullOrBlank()){
                    savingHpmv.visibility = true.toVisibility()
                } else{
                    savingHpmv.visibility = false.toVisibility()
                }
                savingHpmv.bindMedia(
                    imageOrLottieUrl = cartTagData.imagePath
                )


                // A null or blank background colour falls back to white.
                val bgColor = cartTagData.bgColor.nullIfBlankSafe() ?: "#FFFFFF"
                val topRight = dpFloatToPx(cartTagData.radius?.topRightRadius)
                val topLeft = dpFloatToPx(cartTagData.radius?.topLeftRadius)
                val bottomRight = dpFloatToPx(cartTagData.radius?.bottomRightRadius)
                val bottomLeft = dpFloatToPx(cartTagData.radius?.bottomLeftRadius)

                // The border width is fixed at 1dp; only its colour comes from the data.
                val strokeWidth = dpFloatToPxInt(1f)
                val borderColor = cartTagData.borderColor

                savingCl.setGradientBackground(
                    startColor = bgColor,
                    topLeftRadius = topLeft,
                    topRightRadius = topRight,
                    bottomLeftRadius = bottomLeft,
                    bottomRightRadius = bottomRight,
                    strokeWidthPx = strokeWidth,
                    strokeColor = borderColor,
                    )

                // Margins come from the data in dp and are applied left, top, right, bottom; this
                // needs savingCl's params to be MarginLayoutParams.
                savingCl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        dpIntToPxInt(cartTagData.margins?.marginLeft),
                        dpIntToPxInt(cartTagData.margins?.marginTop),
                        dpIntToPxInt(cartTagData.margins?.marginRight),
                        dpIntToPxInt(cartTagData.margins?.marginBottom),
                    )
                }
            }
            else if (infoSummary != null) {
                savingCl.visibility = false.toVisibility()
                infoTagCl.visibility = true.toVisibility()

                // The title and subtitle both use text type 13.
                titleZtv.setData(ZTextData.create(13, infoSummary.title))

                subTitleZtv.setData(ZTextData.create(13, infoSummary.subtitle))

                iconIv.setImageData(infoSummary.image)

                // Set width and height
                infoSummary.image?.let { imageData ->
                    if (imageData.width != null && imageData.height != null) {
                        // Both dimensions are checked first, so width 24 and height 24 dp become
                        // their px values. With either one missing, the size from XML or from an
                        // earlier bind is kept.
                        iconIv.layoutParams.height = imageData.height?.let {
                            dpIntToPxInt(it)
                        } ?: 0
                        iconIv.layoutParams.width = imageData.width?.let {
                            dpIntToPxInt(it)
                        } ?: 0
                    }
                }

                // Background and border of the info tag
                val bgColor = infoTagCl.context.resolveColor(infoSummary.bgColor)
                    ?: ContextCompat.getColor(context, R.color.white)

                // A missing stroke colour defaults to white, the same as the background default.
                val strokeColor = infoTagCl.context.resolveColor(infoSummary.borderData?.strokeColor)
                    ?: ContextCompat.getColor(context, R.color.white)
                // A stroke width given in dp is converted to px; without border data it uses the
                // dimen_0 resource.
                val strokeWidth = infoSummary.borderData?.strokeWidth?.dpToPx()
                    ?: infoTagCl.context.resources.getDimensionPixelSize(R.dimen.dimen_0)

                val cornerRadius = dpFloatToPx(infoSummary.borderData?.cornerRadius)

                infoTagCl.updateBackground(
                    bgColor = bgColor,
                    cornerRadius = cornerRadius,
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth,
                    onClickAction = null
                )
            } else {
                // With neither summary present, both blocks are hidden and the widget shows no
                // content.
                savingCl.visibility = false.toVisibility()
                infoTagCl.visibility = false.toVisibility()
            }
        }
    }

}
