/*
 * Renders one home-page row from an HpTextImageType2WidgetConfig. The row can hold an optional
 * image with an overlay icon, a heading and tag, subheadings, two right-side CTAs and a primary
 * CTA, inside either a card or a flat container. The layout is inflated lazily into this
 * LinearLayoutCompat the first time binding is touched, which is inside bind, so bind is the call
 * that creates the child views. For most optional parts, bind sets visibility both ways. A view
 * that is bound again therefore hides the pieces the new data lacks. Every click listener receives
 * the config together with the data piece it belongs to.
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterHpItemTextImage2Binding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.togglableView
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.getDimensionOffset
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.elsavo.app.v2.utilities.toPxFloat

class HpTextImageType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Holds the config from the most recent bind; it is null until bind first runs.
     */
    var config: HpTextImageType2WidgetConfig? = null

    /**
     * attachToParent is true, so the inflated layout becomes a child of this view on first access.
     */
    private val binding by lazy {
        AdapterHpItemTextImage2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Full width and content-wrapped height are set before any binding happens.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ContextCompat.getColor(context, R.color.color_transparent)
    }

    override fun bind(config: HPWidgetConfig) {
        // Precondition: the config must be an HpTextImageType2WidgetConfig, because any other
        // subtype throws ClassCastException here.
        val hpConfig = config as HpTextImageType2WidgetConfig
        // Image corner radius in pixels, shared with the overlay so their corners match; it stays
        // 0 when the image has no border corner radius.
        var radius = 0f
        val data = hpConfig.textImageData
        this.config = hpConfig

        val image = data?.image
        // Becomes true only once the overlay gets its tint; the check further down uses it to
        // decide whether to hide the overlay views.
        var overlayIconVisible = false
        val borderRadius = image?.border?.cornerRadius
        if (image != null && borderRadius != null) {
            radius = toPxFloat(borderRadius)
        }


        with(binding) {
            imageUrl.apply {
                loadImage(image)
                setCornerRadius(radius)
            }

            // With an image, the bottom layout gets 16dp padding on both sides; without one, only
            // the right side keeps 16dp.
            if (image != null) {
                imageUrl.visibility = togglableView(true)
                viewBottomLayout.setPadding(16.dpIntToPxInt(), 0, 16.dpIntToPxInt(), 0)
                // The image size is replaced only when both width and height are present;
                // otherwise imageUrl keeps the layout params it already has.
                if (image.width != null && image.height != null) {
                    imageUrl.layoutParams = FrameLayout.LayoutParams(
                        image.width?.let { it.dimenToPx() }
                            ?: R.dimen.size_80.getDimensionOffset(),
                        image.height?.let { it.dimenToPx() }
                            ?: R.dimen.size_80.getDimensionOffset()
                    )
                }
            } else {
                imageUrl.visibility = togglableView(false)
                viewBottomLayout.setPadding(0, 0, 16.dpIntToPxInt(), 0)
            }

            val overlayIcon = image?.overlayIcon
            // The overlay needs both an image and an overlayIcon. It is tinted with a fixed ARGB
            // color and given the image radius. It is sized from the image width and height, and
            // each missing side falls back to sushi_spacing_base.
            if (image != null && overlayIcon != null) {
                viewIcon.visibility = togglableView(true)
                viewState.visibility = togglableView(true)
                bindIcon(viewIcon, overlayIcon)
                parseColorOrNull("#50000000")?.let { value ->
                    viewState.setBackgroundColor(value)
                    viewState.setCornerRadius(radius)
                    overlayIconVisible = true
                    viewState.layoutParams = FrameLayout.LayoutParams(
                        image.width?.let { it.dimenToPx() }
                            ?: R.dimen.sushi_spacing_base.getDimensionOffset(),
                        image.height?.let { it.dimenToPx() }
                            ?: R.dimen.sushi_spacing_base.getDimensionOffset()
                    )
                }
            }
            // This covers three cases: no image, no overlayIcon, or a tint color that fails to
            // parse. In each, the icon is never left showing without its tint layer.
            if (!overlayIconVisible) {
                viewIcon.visibility = togglableView(false)
                viewState.visibility = togglableView(false)
            }

            //heading
            val heading = data?.heading
            tvTitle.apply {
                // The heading is hidden when null and gets text only when present.
                visibility = togglableView(heading != null)
                if (heading != null) {
                    setTextData(TextData3.TextDataFactory.fromTextModel(34, data = heading))
                }
            }

            //headingTag
            data?.headingTag.let { headType2 ->
                val value = !headType2?.text.isNullOrBlank()
                binding.textTitleTag.bindText(
                    headType2?.text,
                    showShimmer = false,
                    bgColorBackHex = headType2?.bgColor,
                    textColorHex = headType2?.textColor,
                    cornerRadiusTopLeft = headType2?.cornerRadius?.dpFloatToPx(),
                    cornerRadiusTopRight = headType2?.cornerRadius?.dpFloatToPx(),
                    cornerRadiusBottomLeft = headType2?.cornerRadius?.dpFloatToPx(),
                    cornerRadiusBottomRight = headType2?.cornerRadius?.dpFloatToPx(),
                    alowBadgeInitVisbilityFlow = true,
                    isTagVisible = value
                )
            }

            //subHeading
            val subHeading = data?.subHeading
            tvSubTitle.apply {
                visibility = togglableView(subHeading != null)
                if (subHeading != null) {
                    setTextData(TextData3.TextDataFactory.fromTextModel(13, data = subHeading))
                }
            }

            //subHeading2
            val subHeading2 = data?.subHeading2
            // This is bound without any visibility toggle, so what shows for a null subHeading2
            // depends on fromTextModel.
            tvRewardPoints.setTextData(TextData3.TextDataFactory.fromTextModel(33, data = subHeading2))

            //rightCTA1
            data?.rightCTA1.let {
                // The edit icon shows only when imageURL is non-null, but the click listener is
                // attached even when the icon is hidden or rightCTA1 is null.
                edit.setVisibility(togglableView(it?.imageURL != null))
                if (it?.imageURL != null) {
                    Glide.with(context).load(it.imageURL).into(edit)
                }
                edit.setOnClickListener(ClickActionListener(9, hpConfig, it))
            }

            //rightCTA2
            data?.rightCTA2.let {
                // This follows the same pattern as rightCTA1 but uses SwitchClickListener, so the
                // listener is set whether or not the icon shows.
                shareCode.setVisibility(togglableView(it?.imageURL != null))
                if (it?.imageURL != null) {
                    Glide.with(context).load(it.imageURL).into(shareCode)
                }
                shareCode.setOnClickListener(SwitchClickListener(9, hpConfig, it))
            }

            //iconFont for rightCTA1
            data?.rightCTA1.let {
                // The rightCTA1 icon-font glyph goes into its own text view, which is visible only
                // when parseHexChar yields non-blank text. The glyph color is applied only when it
                // parses; otherwise the view keeps its previous text color.
                customTextView.text = parseHexChar(it?.iconFont?.iconUnicode)
                parseColorOrNull(it?.iconFont?.color)?.let { color ->
                    customTextView.setTextColor(color)
                }
                customTextView.visibility =
                    togglableView(customTextView.text.isNotBlank())
            }

            //primaryCta
            data?.primaryCTA.let {
                // The container and the primary view both follow whether primaryCTA exists. Text
                // is bound only when it does, while the listener at the end is attached either
                // way.
                buttonBottomContainer.visibility = togglableView(it != null)
                viewBottomPrimary.visibility = togglableView(it != null)
                primaryCtaTv.apply {
                    if (it != null) {
                        bindText(
                            text = it.text,
                            showShimmer = false,
                            alowBadgeInitVisbilityFlow = false,
                            isTagVisible = !it.text.isNullOrBlank(),
                            iconLeftResId = it.imageURL,
                            textColorHex = it.textColor,
                        )
                    }
                }
                primaryCtaTv.setOnClickListener(WidgetClickListener(9, hpConfig, it))
            }


            // A tap on the whole row sends the full data object; the image tap below also sends
            // it, through a different listener and click type.
            mainContainer.setOnClickListener(
                WidgetClickDispatcher(
                    clickType = 5,
                    target = hpConfig,
                    payload = data
                )
            )

            imageUrl.setOnClickListener(ClickActionListener(10, hpConfig, data))

            val paddingConfig = data?.paddingConfig
            mainContainer.apply {
                // This shadows the image radius and is in dp; it is converted only at the
                // background call. For example, cornerRadius 12 becomes 12.dpFloatToPx().
                var radius = 0f
                if (data?.isCard == true) {
                    val bgColor = data.bgColor
                    val cardBorderData = data.cardBorderData
                    if (cardBorderData != null) {
                        val r = cardBorderData.cornerRadius
                        if (r != null) {
                            radius = r
                        }
                    }
                    // The stroke color falls back to white when strokeColor is missing or cannot
                    // be resolved. A missing strokeWidth gives a zero width.
                    val strokeColor =
                        resolveColor(this@HpTextImageType2View.context, cardBorderData?.strokeColor)
                            ?: ContextCompat.getColor(this@HpTextImageType2View.context, R.color.white)
                    val strokeWidth = cardBorderData?.strokeWidth ?: 0.dpIntToPx()
                    this.setCornerRadiusBackground(
                        resolveColor(this.context, bgColor)
                            ?: ContextCompat.getColor(
                                context,
                                R.color.white
                            ),
                        radius.dpFloatToPx(),
                        strokeColor,
                        strokeWidth.dpFloatToPxInt(),
                    )
                    setPaddingRes(this,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_femto
                    )
                    // Card padding defaults to 16dp per side, and each paddingConfig side
                    // overrides only itself. For example, marginLeft 8 with the rest null gives
                    // 8dp on the left and 16dp on top, right and bottom.
                    this.setPadding(
                        paddingConfig?.marginLeft?.dpIntToPxInt() ?: 16.dpIntToPxInt(),
                        paddingConfig?.marginTop?.dpIntToPxInt() ?: 16.dpIntToPxInt(),
                        paddingConfig?.marginRight?.dpIntToPxInt() ?: 16.dpIntToPxInt(),
                        paddingConfig?.marginBottom?.dpIntToPxInt() ?: 16.dpIntToPxInt()
                    )
                } else {
                    // Flat rows clear any card background set by an earlier bind.
                    background = null
                    setPaddingRes(this,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                    // Flat defaults are 16dp left and right and 0 top and bottom, so a null
                    // paddingConfig gives (16dp, 0, 16dp, 0).
                    this.setPadding(
                        paddingConfig?.marginLeft?.dpIntToPxInt() ?: 16.dpIntToPxInt(),
                        paddingConfig?.marginTop?.dpIntToPxInt() ?: 0.dpIntToPxInt(),
                        paddingConfig?.marginRight?.dpIntToPxInt() ?: 16.dpIntToPxInt(),
                        paddingConfig?.marginBottom?.dpIntToPxInt() ?: 0.dpIntToPxInt()
                    )
                }
            }
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
