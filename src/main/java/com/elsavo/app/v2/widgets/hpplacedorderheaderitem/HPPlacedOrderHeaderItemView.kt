/*
 * Fills a placed-order header from an HPPlacedOrderHeaderItemWidgetConfig. The layout is inflated
 * once into this view. bind casts the generic config, then shows or hides each text, the CTA
 * button and the order content block depending on whether its field is present. Whether orderInfo
 * is present decides the layout: without it the view wraps its content and pads the status media
 * down, and with it the view fills its parent and shows the gradient-backed order details. Every
 * bind sets each child's visibility both ways, so a reused view keeps no stale sections.
 */
package com.elsavo.app.v2.widgets.hpplacedorderheaderitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.OrderItemBinding2
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class HPPlacedOrderHeaderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated without attaching to this parent, so init must add the root itself; the first
     * access happens in init, so the lazy delegate only delays inflation until construction.
     */
    private val binding by lazy { OrderItemBinding2.inflate(LayoutInflater.from(context), this, false) }

    init {
        // A starting size only; every bind replaces it according to orderInfo.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException if given any other config type, so this view must only be
        // paired with its own config.
        val config = config as HPPlacedOrderHeaderItemWidgetConfig
        val binding = binding
        // No order info means only the header texts show, so the view wraps them; with order info
        // it fills the parent to hold the content block.
        if (config.orderInfo == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        binding.headingText.text = config.listHeading
        binding.statusHmv.bindMedia(config.statusIcon)
        // Adds 40dp of top padding only in the header-only case; with order info the padding is
        // reset to 0, so a reused view drops the old padding.
        binding.statusHmv.setPadding(0, if (config.orderInfo == null) 40f.dpFloatToPxInt() else 0, 0, 0)
        binding.subtitleText.run {
            // When nullIfBlank yields null the subtitle is GONE, so it takes no space instead of
            // leaving an empty line.
            config.subtitleStr.nullIfBlank()?.let { text ->
                visibility = View.VISIBLE
                setText(text)
            } ?: run {
                visibility = View.GONE
            }
        }
        with(binding.infoHitv) {
            // The info row shows only when infoStr has non-whitespace text; null or "  " hides it.
            setIconText(
                text = config.infoStr,
                visibility = config.infoStr.isNullOrBlank().not(),
            )
            // Uses a 100dp corner radius with the bg_color_type3 fill.
            setCornerRadiusBackground(
                ContextCompat.getColor(context, R.color.bg_color_type3), 100f.dpFloatToPx(), null, null
            )
        }
        binding.titleText.run {
            config.titleStr.nullIfBlank()?.let { text ->
                visibility = View.VISIBLE
                setText(text)
            } ?: run {
                visibility = View.GONE
            }
        }
        binding.descriptionText.run {
            config.statusStr.nullIfBlank()?.let { text ->
                visibility = View.VISIBLE
                setText(text)
            } ?: run {
                visibility = View.GONE
            }
        }
        binding.ctaButton.run {
            config.subCTA?.let { item ->
                setText(item.text)
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
            // Set on every bind, even when the button is GONE, and it replaces the previous bind's
            // listener because a view holds one click listener.
            setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 11))
        }
        binding.contentLayout.run {
            config.orderInfo?.let { item ->
                visibility = View.VISIBLE
                // Despite its name this is a resolved ARGB color int, not a resource id.
                val colorRes = ContextCompat.getColor(context, R.color.bg_color_type41)
                // Drops the alpha byte to get an #RRGGBB string
                val colorCode = "#${Integer.toHexString(colorRes).substring(2)}"
                // The colour string becomes the gradient's start colour, with both radii set to
                // 24dp.
                setGradientBackground(
                    this, startColor = colorCode,
                    radius1 = 24f.dpFloatToPx(),
                    radius2 = 24f.dpFloatToPx(),
                )
                // A null image list hides the images so none from a previous bind remain.
                item.productImages?.let { itemImages ->
                    binding.itemImages.setImages("#E6E9EF", itemImages.toTypedArray())
                    binding.itemImages.visibility = View.VISIBLE
                } ?: run {
                    binding.itemImages.visibility = View.GONE
                }
                // Each of the three detail rows hides itself when its text is null or blank.
                binding.itemTextHitv.run {
                    setIconText(
                        text = item.itemText,
                        visibility = item.itemText.isNullOrBlank().not(),
                    )
                }
                binding.orderIdTextHitv.run {
                    setIconText(
                        text = item.orderIdText,
                        visibility = item.orderIdText.isNullOrBlank().not(),
                    )
                }
                binding.amountTextHitv.run {
                    setIconText(
                        text = item.amountText,
                        visibility = item.amountText.isNullOrBlank().not(),
                    )
                }
            } ?: run {
                // Hiding the whole block leaves the inner rows in whatever state the last bind
                // gave them.
                visibility = View.GONE
            }
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
