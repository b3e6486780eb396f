/*
 * Shows a banner card from HomeBannerData: bind casts the generic config, then styles the
 * container and shows the primary text, the media and the CTA image only when their values are not
 * blank. Each optional field is read through the nullable body. A banner without a body therefore
 * gets a container styled with a null color and gradient, with the other parts hidden or empty.
 * The whole view is clickable through a WidgetClickListener built from the config.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.MediaRowBinding2
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class HPGenericBannerType1View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr),HPWidgetView {

    private val binding by lazy {
        MediaRowBinding2.inflate(
            LayoutInflater.from(context),
            this,false
        )
    }

    init {
        // Layout params are set here, before any parent adds the view, giving it full width and
        // wrap-content height.
        layoutParams=ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(exhaustiveConfig: HPWidgetConfig) {
        val exhaustiveConfig = exhaustiveConfig as HPGenericBannerType1WidgetConfig
        binding.apply {
            val card = exhaustiveConfig.banner
            val cardBody = card.body

            val backgroundColor = cardBody?.bgColor
            val backgroundGradient = cardBody?.backgroundGradient

            // The 8dp corners on all sides and the 1dp border, drawn in the card's border color,
            // are converted to pixels for the current screen density.
            container.setGradientBackground(
                colorHex = backgroundColor,
                gradientList = backgroundGradient,
                topLeftRadius = 8f.dpFloatToPx(),
                topRightRadius = 8f.dpFloatToPx(),
                bottomLeftRadius = 8f.dpFloatToPx(),
                bottomRightRadius = 8f.dpFloatToPx(),
                strokeWidth = 1f.dpFloatToPxInt(),
                strokeColor = card.cardBorderColor
            )

            primaryTextHitv.setText(
                cardBody?.primaryText,
                isSelectable = true,
                shouldShow = !cardBody?.primaryText.isNullOrBlank()
            )

            mediaHpmv.bindMedia(imageOrLottieUrl = cardBody?.mediaUrl)
            mediaHpmv.setVisibility(
                (!cardBody?.mediaUrl.isNullOrBlank()).toVisibility()
            )

            // The image is loaded with the application context, so the request is not tied to an
            // activity's lifecycle.
            Glide.with(context.applicationContext).load(cardBody?.primaryCTA?.imageURL).into(image)
            image.setVisibility(
                (!cardBody?.primaryCTA?.imageURL.isNullOrBlank()).toVisibility()
            )

            this@HPGenericBannerType1View.setOnClickListener(
                WidgetClickListener(exhaustiveConfig, 13)
            )

        }
    }

    override fun getScrollStateKey(): String? = null

    companion object{
        const val VIEW_TYPE=114
    }
}
