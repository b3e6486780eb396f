/*
 * Fills a full-width, wrap-height LinearLayout with one checkout delivery row from a checkout
 * delivery item config. The layout binding is inflated lazily and its root is attached once in
 * init, so every later bind reuses the same views. Each bind reads the delivery from the config's
 * package. It then sets the slot time, slot type, delivery charge, product images, items row and
 * nudge block, hiding rows whose text is empty. Icon tints come from hex strings, so a value
 * parseColorOrNull cannot parse leaves the icon untinted.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.elsavo.app.databinding.MediaItemsBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.setTintFromString
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class CheckoutDeliveryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = DEFAULT_INDEX
) : LinearLayout(context, attrs, defStyleAttrs), HPWidgetView {

    /**
     * Inflated with attachToRoot false; the first access happens in init, which then adds the root
     * itself.
     */
    private val binding by lazy {
        MediaItemsBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
    }

    init {
        // Width matches the parent and height wraps the content; a parent may still replace these
        // params when it adds the view.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * Returning null means this widget has no scroll state to save.
     */
    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        // The cast throws if bind gets any other config type; a null package or delivery turns
        // every chain below into null data.
        config as HPCheckoutDeliveryItemWidgetConfig
        val viewModel = config.deliveryPackage?.delivery

        binding.slotTimeHitv.apply {
            (7f.dpFloatToPxInt()).let {
                // The bottom padding is 7dp, passed in as it; the top padding is 12dp.
                setData(
                    text = viewModel?.slotData?.timeSlot,
                    drawableRes = if (viewModel?.isSlotEditable == true) R.drawable.ic_down_arrow_green else null,
                    topPadding = 12f.dpFloatToPxInt(),
                    bottomPadding = it,
                    isStartAndEndRotated = true,
                )
            }

            // Index 0 of compoundDrawables is the left drawable; if none is set, the tint is
            // skipped.
            parseColorOrNull(viewModel?.slotData?.timeSlotIconHex)?.let {
                compoundDrawables[0]?.setTint(it)
            }
            // A null isSlotEditable counts as false, so the row is disabled and its click listener
            // does not fire on touch.
            this.isEnabled = viewModel?.isSlotEditable == true
            this.setOnClickListener(ClickActionHandler(config, 6))
        }

        // Hidden when slotType is null or empty.
        binding.slotTypeHitv.setData(
            viewModel?.slotData?.slotType,
            isVisible = viewModel?.slotData?.slotType.isNullOrEmpty().not(),
            isStartAndEndRotated = true
        )

        binding.deliveryChargeHitv.setData(
            viewModel?.slotData?.deliveryCharge?.valueV2,
            isStartAndEndRotated = true,
            isVisible = viewModel?.slotData?.deliveryCharge?.valueV2.isNullOrEmpty().not(),
        )

        // With no product images an empty array is passed, so only the "#EBEBEB" colour is
        // used.
        binding.productsHiiv.setImages("#EBEBEB", viewModel?.productsImage?.toTypedArray() ?: emptyArray())

        binding.itemsHitv.apply {
            setData(
                viewModel?.items,
                topPadding = 6f.dpFloatToPxInt(),
                bottomPadding = 10f.dpFloatToPxInt(),
                drawableRes = R.drawable.ic_right_arrow_red,
                isStartAndEndRotated = true,
            )
            // Index 2 of compoundDrawables is the right drawable, the arrow set just above.
            parseColorOrNull(viewModel?.itemsIconHex)?.let {
                compoundDrawables[2]?.setTint(it)
            }

            this.setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 0))
            // The tag row shows whenever a nudgeTag object exists, even if its text is null.
            binding.nudgeTagHitv.setData(
                viewModel?.slotData?.nudgeTag?.text,
                textColor = viewModel?.slotData?.nudgeTag?.textColor, isVisible = viewModel?.slotData?.nudgeTag != null
            )

            // This uses isNullOrBlank, so a subText of only spaces is hidden, unlike the
            // isNullOrEmpty checks above.
            binding.nudgeSubTagHitv.setData(
                viewModel?.slotData?.nudgeTag?.subText,
                textColor = viewModel?.slotData?.nudgeTag?.textColor, isVisible = viewModel?.slotData?.nudgeTag?.subText.isNullOrBlank().not()
            )

            // Media is bound even for a blank path; the next line decides visibility.
            binding.nudgeHmv.bindMedia(viewModel?.slotData?.nudgeTag?.imagePath)
            binding.nudgeHmv.isVisible = viewModel?.slotData?.nudgeTag?.imagePath.isNullOrBlank().not()

            // A missing or malformed bgColor falls back to white.
            binding.nudgeTagLayout.setCornerRadiusBackground(
                parseColorOrNull(viewModel?.slotData?.nudgeTag?.bgColor) ?: Color.WHITE,
                12f.dpFloatToPx(),
                null,
                null
            )
            binding.nudgeTagTriangleHpiv.setTintFromString(viewModel?.slotData?.nudgeTag?.bgColor)
            // The whole nudge block disappears (GONE or otherwise, per toVisibility) when nudgeTag
            // is null.
            binding.nudgeLayout.visibility = (viewModel?.slotData?.nudgeTag != null).toVisibility()
            // INVISIBLE keeps the separator's space; a null isLastItemOfList counts as not last,
            // so the separator shows.
            binding.separatorView.visibility = if (config.isLastItemOfList == true) View.INVISIBLE else View.VISIBLE
        }

    }


    companion object {
        /**
         * Used as the default defStyleAttrs; 0 means no default style attribute.
         */
        const val DEFAULT_INDEX = 0
    }
}
