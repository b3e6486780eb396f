/*
 * Renders a checkout delivery package card from an HPCheckoutDeliveryPackageWidgetConfig. bind
 * fills a header (title, optional sized avatar image and separator), a gradient background, and an
 * optional tag pill with its own icon and rounded background. It then shows either the plus
 * container or the nested item list. A single inflated binding and a single HPWidgetAdapter live
 * for the life of the view and are reused on every bind. So each bind must set or reset every view
 * it touches, or values from the previous config carry over.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemCheckoutDeliveryPackageBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class HPCheckoutDeliveryPackageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * Inflated without attaching, so that init can add its root as this layout's only child.
     */
    private val binding by lazy {
        AdapterItemCheckoutDeliveryPackageBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Created once, so later binds only replace its list through submitList.
     */
    private val adapter = HPWidgetAdapter()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Returning null means no scroll position is saved for this widget.
     */
    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        // Any other HPWidgetConfig subtype fails this cast with a ClassCastException.
        val config = config as HPCheckoutDeliveryPackageWidgetConfig

        binding.titleText.setTextData(ZTextData.create(13, config.heading))
        binding.avatarImage.setImageData(config.heading?.imageData)
        (config.heading)?.let { titleData ->
            titleData.imageData?.let { imageData ->
                if (imageData.width != null && imageData.height != null) {
                    // The size is overridden only when both dimensions are present. Otherwise the
                    // avatar keeps whatever size it already has, including a size set by an
                    // earlier bind.
                    binding.avatarImage.layoutParams.height = imageData.height?.dpIntToPxInt() ?: 0
                    binding.avatarImage.layoutParams.width = imageData.width?.dpIntToPxInt() ?: 0
                }
            }
        }

        // Read after setTextData so the separator matches the title's visibility as setTextData
        // left it.
        binding.separatorView.visibility =
            (binding.titleText.visibility == View.VISIBLE).toVisibility()

        binding.bgHiv.apply {
            val gradientData = config.gradientData
            if (gradientData != null) {
                // The gradient runs left to right, with the transparent color passed as the
                // fallback.
                setGradientBackground(gradientData, R.color.color_transparent, GradientDrawable.Orientation.LEFT_RIGHT)
            } else {
                // With no background data the previous background is cleared.
                background = null
            }
        }
        val tag = config.tag
        binding.iconText.visibility = (tag != null).toVisibility()

        binding.separatorView.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
            layoutParams.height = 1.dpIntToPxInt()
        }

        val container = config.plusContainer
        with(binding) {
            // The plus container and the item list are shown one at a time. The adapter still
            // receives the item list below even when the list is hidden.
            when {
                container != null -> {
                    group.visibility = View.VISIBLE
                    itemList.visibility = View.GONE
                    StaticViewBinder.bindText(subtitleText, ZTextData.create(13, container.heading))
                    StaticViewBinder.bindText(secondSubtitle, ZTextData.create(13, container.subHeading))
                    plusIconImage.setImageData(container.icon)
                }

                else -> {
                    group.visibility = View.GONE
                    itemList.visibility = View.VISIBLE
                }
            }
        }

        with(binding) {
            when (tag) {
                // With no tag, both this layout and iconText (set above) are gone.
                null -> listLayout.visibility = View.GONE
                else -> {
                    listLayout.visibility = View.VISIBLE
                    iconText.setData(
                        text = tag.text,
                        textColor = tag.textColor,
                        backgroundDrawableColor = tag.bgColor,
                    )
                    // A blank image path skips loading and clears the icon.
                    tag.imagePath.nullIfBlankSafe()?.let {
                        // Loads the icon center-cropped. Glide replaces any request left on
                        // iconImage by a previous bind.
                        Glide.with(context)
                            .load(it)
                            .centerCrop()
                            .into(iconImage)
                    } ?: Glide.with(context).clear(iconImage)

                    val bottomLeft = tag.radius?.bottomLeftRadius.dpFloatToPx()
                    val bottomRight = tag.radius?.bottomRightRadius.dpFloatToPx()
                    val topLeft = tag.radius?.topLeftRadius.dpFloatToPx()
                    val topRight = tag.radius?.topRightRadius.dpFloatToPx()

                    // The eight radii are four x/y pairs in the order top-left, top-right,
                    // bottom-right, bottom-left. The stroke reuses the fill color, so the 1 dp
                    // border blends into the background. A blank bgColor falls back to white. A
                    // non-blank value must be a string Color.parseColor accepts, such as
                    // "#RRGGBB".
                    listLayout.setRoundedBackground(
                        bgColor = Color.parseColor(tag.bgColor.nullIfBlankSafe() ?: "#FFFFFF"),
                        cornerRadii = floatArrayOf(
                            topLeft, topLeft,
                            topRight, topRight,
                            bottomRight, bottomRight,
                            bottomLeft, bottomLeft,
                        ),
                        strokeColor = Color.parseColor(tag.bgColor.nullIfBlankSafe() ?: "#FFFFFF"),
                        strokeWidth = 1.dpIntToPxInt(),
                    )
                }
            }
        }

        with(binding) {
            // A new layout manager is assigned on each bind. The list is submitted before the
            // adapter is attached.
            itemList.layoutManager = LinearLayoutManager(itemList.context)
            adapter.submitList(config.checkoutItemConfigList)
            itemList.adapter = adapter
        }
    }
}
