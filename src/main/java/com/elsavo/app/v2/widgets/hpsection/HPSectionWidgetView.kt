/*
 * Renders one quick-links section as a card with background media, an optional image, a title, a
 * subtitle and a rounded, optionally stroked container. The card layout is inflated once and
 * attached during init. bind() sizes the card from the layout type, fills the children from the
 * section through setContainerData, and installs a tap handler. Taps go to the shared checkout
 * delivery item click listener along with the bound config.
 */
package com.elsavo.app.v2.widgets.hpsection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.MediaTextCardBaseBinding
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.v2.beans.LayoutType
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getCarouselItemWidth
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class HPSectionWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated without attaching to the parent; the addView call in init is the first access, so
     * inflation happens during construction.
     */
    private val binding: MediaTextCardBaseBinding by lazy {
        MediaTextCardBaseBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
        // Full width by default; bind() replaces these params for each config.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
    private fun setContainerData(config: HPSectionWidgetConfig) = with(binding) {
        // The URL comes from "image" content read as ImageData2 or "lottie" content read as
        // AnimationData; any other type, a missing bgMedia, or content of the wrong class gives
        // null.
        val mediaUrl = when(config.section?.bgMedia?.mediaType) {
            "image" -> {
                (config.section.bgMedia.content as? ImageData2)?.url
            }

            "lottie" -> {
                (config.section?.bgMedia?.content as? AnimationData)?.url
            }


            else -> {
                null
            }
        }

        // Looping is requested only when the content is AnimationData with loop set to true, so
        // image content never loops.
        this@with.mediaHpmv.bindMedia(
            mediaUrl,
            repeatAnimationInfinitely = (config.section?.bgMedia?.content as? AnimationData)?.loop == true
        )

        imageIv.setImageData(
            config.section?.image,
            )

        imageIv.apply {
            config?.section?.image?.let {
                // The XML size is overridden only when both dimensions are given, each converted
                // from dp to px; otherwise the layout's own size stays.
                if (it.width != null && it.height != null) {
                    this.layoutParams.height = it.height?.dpIntToPxInt() ?: 0
                    this.layoutParams.width = it.width?.dpIntToPxInt() ?: 0
                }
            }
            // Shown only for a non-empty URL; a null or empty URL hides the image.
            if( config.section?.image?.url.isNullOrEmpty() == false) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        titleTv.setTextData(
            TextData3.factory.fromTextModel(
                23,
                textModel = config.section?.title
            )
        )
        subtitleTv.setTextData(
            TextData3.factory.fromTextModel(
                21,
                textModel = config.section?.subtitle
            )
        )

        // Falls back to the white color resource when bgColor is missing or does not resolve, and
        // to a 20dp corner radius converted to px when no radius is set.
        containerCl.setCornerRadiusBackground(
            color = context.resolveColor(config.section?.bgColor) ?: ContextCompat.getColor(context, R.color.white),
            cornerRadius = (config.section?.borderData?.cornerRadius ?: 20F)
                .dpToPx(),
            strokeColor = context.resolveColor(config.section?.borderData?.strokeColor),
            strokeWidth = config.section?.borderData?.strokeWidth?.dpFloatToPxInt()
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        val data = config as HPSectionWidgetConfig
        val binding = binding

        // Grid, StaggeredGrid and a missing layout config all fill the width; only Carousel uses a
        // computed width. Adding a LayoutType subtype would need its own branch because this when
        // has no else.
        val params = when (val type = data.layoutConfig?.layoutType) {
            is LayoutType.Grid, null -> {
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }

            is LayoutType.Carousel -> {
                // The visible card count defaults to 3.5 when layoutConfig or visibleCards is
                // missing.
                val width =
                    context.getCarouselItemWidth(
                        2,
                        data.layoutConfig?.visibleCards?.toFloat() ?: 3.5F
                    )
                LayoutParams(
                    width,
                    LayoutParams.WRAP_CONTENT
                )
            }

            is LayoutType.StaggeredGrid -> {
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }

        layoutParams = params

        setContainerData(data)

        // The handler is set again on every bind, so a tap always reports the most recently bound
        // config.
        setOnClickListener {
            handleClick(v = it, data = data)
        }
    }

    /**
     * A tap on the section card: the shared widget click listener's section case (a haptic tick,
     * then "action_section_click" with this config to the view model).
     */
    private fun handleClick(v: View, data: HPSectionWidgetConfig) =
        HPCheckoutDeliveryItemClickListener(data, 19).onClick(v)

    /**
     * Returns null, so no scroll state key is provided for this view.
     */
    override fun getScrollStateKey(): String? {
        return null
    }
}
