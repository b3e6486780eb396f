/*
 * Binds one list row made of an optional left image, heading, subheading, two right icon CTAs and
 * a primary CTA, and can draw the row as a bordered card. Click listeners are attached once, when
 * the holder is built, and each one receives this holder. bindItem then runs on every bind and
 * decides each part's visibility from whether its field in HPTextImageType2WidgetData is null.
 * CloseClickHandler sends both of its extra callbacks to onClose by default, so an implementer
 * only has to supply onClose.
 */
package com.application.services.partner.ui.viewrenderers

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemIconLabelBindingBase
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.HPBorderData
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * clickHandler may be null and is handed unchanged to all three view listeners.
 */
class HPTextImageType2ViewHolder(
    binding: ItemIconLabelBindingBase,
    clickHandler: CloseClickHandler?
) : ViewBindingViewHolder<HPTextImageType2WidgetData>(binding) {

    /**
     * These listeners are created only once per holder, not on each bind, so they have to work out
     * the current item through the holder they are given.
     */
    init {
        binding.rightCta1Iv.setOnClickListener(ClickDispatcher(0, clickHandler, this))
        binding.rightCta2Iv.setOnClickListener(ActionClickListener(0, clickHandler, this))
        binding.primaryCtaTv.setOnClickListener(ClickDispatcher2(0, clickHandler, this))
    }

    /**
     * The base bind runs first; the views are filled only when the binding is an
     * ItemIconLabelBindingBase, and otherwise the call does nothing further.
     */
    fun bindItem(item: HPTextImageType2WidgetData) {
        super.bind(item)
        val itemBinding = binding as? ItemIconLabelBindingBase
        if (itemBinding != null) {
            AtomicViewUtils.loadImage(itemBinding.leftImage, item.image)
            val image = item.image
            val textContainer = itemBinding.textContainer
            val imageView = itemBinding.leftImage
            if (image != null) {
                imageView.visibility = ViewUtils2.visibilityOf(true)
                // With an image, the text gets 16dp of padding on both sides; without one, only
                // the right side keeps 16dp, so the text starts at the row's left edge.
                textContainer.setPadding(16.dpIntToPxInt(), 0, 16.dpIntToPxInt(), 0)
                // Explicit image size is applied only when both dimensions are given.
                if (image.width != null && image.height != null) {
                    // Width and height come in dp and are converted to pixels. When either one is
                    // missing, the existing layout params are left as they are.
                    imageView.layoutParams =
                        LinearLayoutCompat.LayoutParams(
                            image.width?.let {
                                AtomicViewUtils.dpToPx(it)
                            } ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_80),
                            image.height?.let { AtomicViewUtils.dpToPx(it) }
                                ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_80)
                        )
                }
            } else {
                imageView.visibility = ViewUtils2.visibilityOf(false)
                textContainer.setPadding(0, 0, 16.dpIntToPxInt(), 0)
            }
            // The heading view is hidden when heading is null, and its text is only set when a
            // heading exists.
            val headingVisibility = ViewUtils2.visibilityOf(item.heading != null)
            val headingTv = itemBinding.headingTv
            headingTv.visibility = headingVisibility
            val heading = item.heading
            if (heading != null) {
                AtomicViewUtils.setTextData(
                    headingTv, TextData.TextDataFactory.fromTextModel(
                        TextData.factory,
                        34,
                        heading,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        67108860
                    )
                )
            }
            // The subheading follows the same rule as the heading: it is hidden when null and its
            // text is only set when present.
            val subHeadingVisibility = ViewUtils2.visibilityOf(item.subHeading != null)
            val subHeadingTv = itemBinding.subHeadingTv
            subHeadingTv.visibility = subHeadingVisibility
            val subHeading = item.subHeading
            if (subHeading != null) {
                AtomicViewUtils.setTextData(
                    subHeadingTv, TextData.TextDataFactory.fromTextModel(
                        TextData.factory,
                        13,
                        subHeading,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        67108860
                    )
                )
            }
            val rightCta1 = item.rightCta1
            val rightCta1Visibility = ViewUtils2.visibilityOf(rightCta1 != null)
            val rightCta1Iv = itemBinding.rightCta1Iv
            rightCta1Iv.visibility = rightCta1Visibility
            if (rightCta1 != null) {
                // Glide loads the icon from the CTA's imageURL, tied to the item view's context;
                // an absent CTA only hides the view.
                Glide.with(itemView.context).load(rightCta1.imageURL).into(rightCta1Iv)
            }
            val rightCta2 = item.rightCta2
            val rightCta2Visibility = ViewUtils2.visibilityOf(rightCta2 != null)
            val rightCta2Iv = itemBinding.rightCta2Iv
            rightCta2Iv.visibility = rightCta2Visibility
            if (rightCta2 != null) {
                Glide.with(itemView.context).load(rightCta2.imageURL).into(rightCta2Iv)
            }
            val primaryCta = item.primaryCta
            // The primary CTA container and its spacer are always shown or hidden together, both
            // depending on whether primaryCta is null.
            val containerVisibility = ViewUtils2.visibilityOf(primaryCta != null)
            itemBinding.primaryCtaContainer.visibility = containerVisibility
            val spacerVisibility = ViewUtils2.visibilityOf(primaryCta != null)
            itemBinding.primaryCtaSpacer.visibility = spacerVisibility
            if (primaryCta != null) {
                val primaryCtaTv = itemBinding.primaryCtaTv
                val ctaText = primaryCta.text
                val ctaTextColor = primaryCta.textColor
                val ctaImageUrl = primaryCta.imageURL
                // The boolean built from this is true only for non-blank text; null, "" and "  "
                // all make it false.
                val textForCheck = primaryCta.text
                HPIconTextView.setIconTextData(
                    primaryCtaTv,
                    ctaText,
                    null,
                    ctaTextColor,
                    null,
                    ctaImageUrl,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    !(textForCheck == null || textForCheck.isBlank()),
                    null,
                    false,
                    58720234
                )
            }
            // A null isCard counts as false, so that row gets the flat, non-card layout.
            val isCard = item.isCard == true
            val card = itemBinding.cardContainer
            if (isCard) {
                val data: HPBorderData? = item.cardBorderData
                // Corner radius and stroke width are in dp, default to 0 when border data is
                // missing, and are converted to pixels when the border is drawn.
                val cornerRadius: Float = data?.cornerRadius ?: (0.0f)
                val context = itemView.context
                val strokeColor =
                    AtomicViewUtils.resolveColor(
                        context,
                        if (data != null) {
                            data.strokeColor
                        } else {
                            (null)
                        }
                    )
                // When no stroke color is resolved, the stroke falls back to white, which is the
                // same color as the card fill below.
                val resolvedStrokeColor = strokeColor
                    ?: ContextCompat.getColor(itemView.context, R.color.white)
                val strokeWidth: Float = data?.strokeWidth ?: (0.dpIntToPx())
                ViewUtils2.setBorderBackground(
                    card,
                    ContextCompat.getColor(card.context, R.color.white),
                    cornerRadius.dpFloatToPx(),
                    resolvedStrokeColor,
                    strokeWidth.dpFloatToPxInt()
                )
                // Each margin side falls back on its own. For example, marginParams with only
                // marginLeft = 8 gives dpToPx(8) on the left, sushi_spacing_loose on the right and
                // sushi_spacing_femto on the top and bottom.
                val marginLeft =
                    item.marginParams?.marginLeft?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose, card.context)
                val marginRight =
                    item.marginParams?.marginRight?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose, card.context)
                val marginTop =
                    item.marginParams?.marginTop?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, card.context)
                val marginBottom =
                    item.marginParams?.marginBottom?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, card.context)
                AtomicViewUtils.setMargins(card, marginLeft, marginTop, marginRight, marginBottom)
                // Card rows get 16dp of top padding inside the border.
                card.setPadding(0, 16.dpIntToPxInt(), 0, 0)
            } else {
                // Rows that are not cards reset all margins to sushi_spacing_femto and all padding
                // to zero. Without this, a recycled holder that last showed a card would keep that
                // card's margins and padding.
                AtomicViewUtils.setMarginsRes(
                    card,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                card.setPadding(0, 0, 0, 0)
            }
        }
    }

    /** Told when the row's close action is tapped, with that action (as text or as its JSON). */
    interface CloseClickHandler {
        fun onClose(action: String?)

        /**
         * By default this just forwards to onClose; overriding it is the only way to tell this
         * path apart from the others.
         */
        fun onCloseClick(action: String?) = onClose(action)

        /** The right CTA 2's action (as its JSON), reported through the same handler. */
        fun onActionClicked(action: String?) = onClose(action)
    }
}
