/*
 * Draws a card widget from an HpTextImageType4WidgetConfig whose data holds a selected and an
 * unselected style. bind stores the config and fills the heading texts and badge. It then fills
 * the bottom row with the info text and CTA. Last, it picks selectedConfig or unSelectedConfig by
 * isSelected and paints the card background and border, the header color and the image from it.
 * The layout binding is inflated into this view on first use, so nothing is inflated until bind
 * runs, and each bind sets fresh click listeners that receive the stored config.
 */
package com.elsavo.app.v2.widgets.hptextimagetype4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemTextImage4Binding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.HPWidgetTextImageType4Data
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.applyRadiusAndStroke
import com.zomato.ui.atomiclib.utils.resolveColor
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixelSize

class HpTextImageType4View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = ZERO_VALUE
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflation waits until binding is first read. attachToRoot is true, so the inflated layout is
     * added as children of this LinearLayoutCompat, and lazy makes sure that happens once only.
     */
    private val bindingLazy = lazy {
        AdapterHpItemTextImage4Binding.inflate(LayoutInflater.from(context), this, true)
    }

    private val binding by bindingLazy
    /**
     * Holds the last config passed to bind, which the click listeners read; it is null until the
     * first bind.
     */
    var config: HpTextImageType4WidgetConfig? = null

    init {
        // Defaults to full parent width and content height. A parent that adds this view with its
        // own params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * The cast throws ClassCastException for any other HPWidgetConfig subtype. Order matters:
     * setupBottomContainerData sets the container visibility first, and the selected or unselected
     * branch below sets it again, so the branch has the final say.
     */
    override fun bind(config: HPWidgetConfig) {
        this.config = config as HpTextImageType4WidgetConfig
        val data = this.config?.textImageData

        setupTopContainerData(data)
        setupBottomContainerData(data)

        // Only an explicit true picks the selected style. A false value, or null data, falls to
        // the unselected branch, which then uses its defaults.
        if (data?.isSelected == true) {

            // Despite its name, this holds the whole selectedConfig; only its topContainerBgColor
            // is read below.
            val selectedCornerRadius = data.selectedConfig
            val selectedCardData = data.selectedConfig?.bgColor
            val borderData = data.selectedConfig?.cardBorderData
            // Missing border values fall back to zero stroke and zero radius, and a missing or
            // unresolvable stroke color falls back to white, so setCornerRadiusBackground always
            // receives concrete values.
            val storkWidth = borderData?.strokeWidth ?: dpIntToPx(0)
            val radiusVal = borderData?.cornerRadius ?: 0f
            val borderColor = resolveColor(context, borderData?.strokeColor)
                ?: ContextCompat.getColor(context, R.color.white)

            // The card fill falls back to white when bgColor is missing or can't be resolved.
            // Radius and stroke width come in dp and are converted to pixels here.
            binding.content.setCornerRadiusBackground(
                color = resolveColor(
                    binding.content.context,
                    selectedCardData
                ) ?: ContextCompat.getColor(binding.content.context, R.color.white),
                cornerRadius = radiusVal.dpFloatToPx(),
                strokeColor = borderColor,
                strokeWidth = storkWidth.dpFloatToPxInt()
            )

            // The header gets the top-container color and the same corner radius as the card, with
            // a zero stroke. With no resolvable color its background is cleared, so a color from
            // an earlier bind does not stay on the view.
            resolveColor(binding.header.context, selectedCornerRadius?.topContainerBgColor)
                ?.let {
                    binding.header.setBackgroundColor(it)
                    applyRadiusAndStroke(radiusVal.dpFloatToPx(), 0, binding.header)
                } ?: kotlin.run {
                binding.header.background = null
            }

            // In the selected state the container is shown exactly when bottomContainerData
            // exists, which repeats the decision setupBottomContainerData already made.
            data?.bottomContainerData?.let { data ->
                binding.container.visibility = true.toVisibility()
            } ?: kotlin.run {
                binding.container.visibility = false.toVisibility()
            }

            // setImageData runs even when the image is null; the let below then decides
            // visibility.
            binding.image.setImageData(data.selectedConfig?.image)

            data.selectedConfig?.image?.let {
                binding.image.apply {
                    visibility = true.toVisibility()

                    // The size is replaced only when both width and height are present, converted
                    // from dp to pixels; otherwise the image keeps its current layout params.
                    if (it.width != null && it.height != null) {

                        layoutParams = FrameLayout.LayoutParams(
                            it.width?.dpIntToPxInt() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_48),
                            it.height?.dpIntToPxInt() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_48)
                        )

                    }
                }
            } ?: kotlin.run {
                binding.image.visibility = false.toVisibility()
            }

        } else {
            // The unselected style uses the same fallbacks as the selected branch, read from
            // unSelectedConfig. Here data itself may be null, in which case every value takes its
            // default.
            val unSelectedCardData = data?.unSelectedConfig?.bgColor
            val borderData = data?.unSelectedConfig?.cardBorderData
            val storkWidth = borderData?.strokeWidth ?: dpIntToPx(0)
            val radiusVal = borderData?.cornerRadius ?: 0f
            val borderColor = resolveColor(context, borderData?.strokeColor)
                ?: ContextCompat.getColor(context, R.color.white)

            binding.content.setCornerRadiusBackground(
                color = resolveColor(
                    binding.content.context,
                    unSelectedCardData
                ) ?: ContextCompat.getColor(binding.content.context, R.color.white),
                cornerRadius = radiusVal.dpFloatToPx(),
                strokeColor = borderColor,
                strokeWidth = storkWidth.dpFloatToPxInt()
            )

            resolveColor(
                binding.header.context,
                data?.unSelectedConfig?.topContainerBgColor
            )?.let {
                binding.header.setBackgroundColor(it)
                applyRadiusAndStroke(radiusVal.dpFloatToPx(), 0, binding.header)
            } ?: kotlin.run {
                binding.header.background = null
            }

            // When unselected, the bottom container is always hidden, even if
            // setupBottomContainerData just showed it.
            binding.container.visibility = false.toVisibility()

            binding.image.setImageData(data?.unSelectedConfig?.image)
            data?.unSelectedConfig?.image?.let {
                binding.image.apply {
                    visibility = true.toVisibility()

                    if (it.width != null && it.height != null) {

                        layoutParams = FrameLayout.LayoutParams(
                            it.width?.dpIntToPxInt() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_48),
                            it.height?.dpIntToPxInt() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_48)
                        )

                    }
                }
            } ?: kotlin.run {
                binding.image.visibility = false.toVisibility()
            }
        }

        // The !! can't fail here because config was assigned by the cast above. Both listeners are
        // rebuilt on every bind, replacing the earlier ones, and carry the config as it is now.
        binding.content.setOnClickListener(
            WidgetClickListener(
                config = this.config!!,
            )
        )
        // The start icon, which shows the CTA, gets a different listener type from the card body.
        binding.startIcon.setOnClickListener(
            HPCheckoutDeliveryItemClickListener(
                config = this.config!!
            )
        )
    }

    /**
     * The bottom row is shown only when bottomContainerData is present. The end icon shows
     * infoText with a 24 by 24 icon sized through toPixelSize, and the start icon shows the CTA
     * with its corner radius on all four corners. Each icon's data is marked available only when
     * its text is non-empty.
     */
    private fun setupBottomContainerData(data: HPWidgetTextImageType4Data?) {
        data?.bottomContainerData?.let {

            binding.container.visibility = true.toVisibility()

            with(binding.endIcon) {
                HPIconTextView.applyData(
                    layout = this,
                    leftIconText = it.infoText?.text,
                    leftIconColor = it.infoText?.textColor,
                    leftIconImageUrl = it.infoText?.imageURL,
                    leftIconWidth = 24f.toPixelSize(),
                    leftIconHeight = 24f.toPixelSize(),
                    isLeftIconDataAvailable = !it.infoText?.text.isNullOrEmpty()
                )

                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }

            with(binding.startIcon) {
                HPIconTextView.applyData(
                    layout = this,
                    leftIconText = it.cta?.text,
                    leftIconColor = it.cta?.textColor,
                    leftIconBgColor = it.cta?.bgColor,
                    isLeftIconDataAvailable = !it.cta?.text.isNullOrEmpty(),
                    cornerRadiusTopLeft = it.cta?.cornerRadius,
                    cornerRadiusTopRight = it.cta?.cornerRadius,
                    cornerRadiusBottomLeft = it.cta?.cornerRadius,
                    cornerRadiusBottomRight = it.cta?.cornerRadius,
                    isLeftSetRadiusVisibility = true
                )
            }

        } ?: kotlin.run {
            binding.container.visibility = false.toVisibility()
        }
    }

    /**
     * The heading is written to the subtitle view and subHeading to the title view, each with its
     * own text type number. The badge icon comes from selectedConfig only when isSelected is true,
     * which matches the branch bind takes.
     */
    private fun setupTopContainerData(data: HPWidgetTextImageType4Data?) {
        binding.subtitle.setTextData(
            TextData3.TextDataFactory.fromTextModel(
                34,
                text = data?.heading
            )
        )

        binding.title.setTextData(
            TextData3.TextDataFactory.fromTextModel(
                13,
                text = data?.subHeading
            )
        )

        if (data?.isSelected == true) {
            binding.badge.setIconData(data.selectedConfig?.icon)
        } else {
            binding.badge.setIconData(data?.unSelectedConfig?.icon)
        }

    }

    /**
     * Returning null means this widget offers no key under which scroll state would be kept.
     */
    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        /**
         * The default defStyleAttr, so no default style attribute is applied.
         */
        const val ZERO_VALUE = 0
    }
}
