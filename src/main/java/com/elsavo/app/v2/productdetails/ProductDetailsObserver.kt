/*
 * Routes LiveData emissions to a product details fragment, with the integer given at construction
 * fixing how each emitted value is cast and handled. Values 0 and 1 pass a toast model or an error
 * to the fragment, 2 swaps the image list into the fragment's pager adapter, and any other value
 * binds a product info object onto the fragment's view binding. The product branch sets
 * visibility, colors, corner backgrounds and click listeners for every section of the screen in
 * one pass. Several sections depend on each other, for example the similar-items button and the
 * add-to-cart view are always shown opposite to each other.
 */
package com.elsavo.app.v2.productdetails

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding
import com.elsavo.app.hpuikit.ActionClickListener2 as ActionClickListener
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.ViewUtils2.getStringOrNull
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setLinkText
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.intDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientColorBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground as setRoundedBackgroundColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.elsavo.app.v2.beans.ProductMedia

/**
 * [ProductDetailsObserver] observes the updates of [HPProductDetailsFragment]; [type] selects
 * whether a toast, an error, the image list or the product info is handled.
 */
class ProductDetailsObserver(private val fragment: HPProductDetailsFragment, private val type: Int) :
    Observer<Any?> {
    /**
     * The branch is fixed per instance by type, so each observer must be registered on a LiveData
     * whose values match that branch's cast; a value of another class makes the unchecked cast
     * throw ClassCastException.
     */
    override fun onChanged(obj: Any?) {
        when (type) {
            0 -> {
                val hpToastModel: HPToastPOJO = obj as HPToastPOJO
                fragment.showToast(hpToastModel)
            }
            1 -> {
                val hpError: HPError = obj as HPError
                fragment.handleError(hpError)
            }
            2 -> {
                // The list cast is unchecked, so element types are not verified here; a wrong
                // element type only fails later when the adapter reads an item.
                val imageList: List<ProductMedia> = obj as List<ProductMedia>
                (fragment.imageAdapter as HPProductDetailsFragment.HPProductImagePagerAdapter).apply {
                    this.images = imageList
                    notifyDataSetChanged()
                }
            }
            else -> {
                // The cast is to a nullable type, so a null emission passes the cast and the whole
                // bind is skipped, leaving the screen as it was.
                val productInfo = obj as HPProductDetailsInteractor.ProductInfo?
                if (productInfo != null) {
                    // Everything below runs only when the product itself is non-null; a
                    // ProductInfo with no product changes nothing on screen.
                    productInfo.product?.also {
                        with(fragment.binding) {
                            // The add-to-cart area is made visible on every successful bind;
                            // whether the counter inside it shows is decided further down by
                            // isSimilarVisible.
                            clAddToCart.visibility = View.VISIBLE
                            // A null disableAddToCart counts as enabled; when true, name, price
                            // and quantity are dimmed to 0.6 alpha below.
                            val isAddToCartDisabled = it.disableAddToCart == true
                            val cornerRadiusTopLeft = dpFloatToPx(20f)
                            val cornerRadiusTopRight = dpFloatToPx(20f)
                            // Only the top two corners get a 20dp radius on a white background, so
                            // the bottom edge stays square.
                            this.fyiDetailText.setGradientBackground(
                                "#FFFFFF",
                                cornerRadiusTopLeft = cornerRadiusTopLeft,
                                cornerRadiusTopRight = cornerRadiusTopRight,
                            )


                            val sideTagText = it.offerV2?.sideTag?.text
                            val textColor = it.offerV2?.sideTag?.textColor
                            val gradient = it.offerV2?.sideTag?.gradient
                            // The tag is hidden for null, empty or whitespace-only text, e.g. a
                            // text of "  " hides it.
                            val isSideTagVisible = !it.offerV2?.sideTag?.text.isNullOrBlank()
                            // The side tag is rounded 6dp only on its top corners, with square
                            // bottom corners.
                            offerSideTag.setData(sideTagText,gradient = gradient,radiusTopLeft = 6f,radiusTopEnd = 6f,radiusBottomStart = 0f,radiusBottomEnd = 0f,textColor = textColor,isVisible = isSideTagVisible)
                            val isTagVisible = !it.tag?.text.isNullOrBlank()
                            // The container and the tag view use the same blank-text test, so both
                            // hide together.
                            productTagContainer.visibility = isTagVisible.toVisibility()

                            productTag.setData(
                                it.tag?.text,
                                bgColor = it.tag?.bgColor,
                                gradient = it.tag?.gradient,
                                borderColor = it.tag?.borderColor,
                                radiusTopLeft = 6f,
                                radiusTopEnd = 6f,
                                radiusBottomStart = 6f,
                                radiusBottomEnd = 6f,
                                textColor = it.tag?.textColor,
                                isVisible = !it.tag?.text.isNullOrBlank(),
                                imagePath = it.tag?.imagePath
                            )
                            val viewFlipper = it.viewFlipper
                            val isVisible = viewFlipper != null
                            // The flipper is hidden when the product has no viewFlipper object; an
                            // object with an empty or null textViewList still leaves it visible
                            // but empty.
                            toastViewFlipper.visibility = isVisible.toVisibility()
                            if (isVisible) {
                                // Old children are cleared first so repeated emissions do not
                                // stack duplicate items in the flipper.
                                toastViewFlipper.removeAllViews()
                                viewFlipper?.textViewList?.forEach {
                                    // Inflated without attaching so the item can be added below
                                    // with explicit WRAP_CONTENT, start-aligned layout params.
                                    val itemView =  ViewIconTextViewWithUnderlineBinding.inflate(
                                        LayoutInflater.from(fragment.context),
                                        toastViewFlipper,
                                        false
                                    )

                                    itemView.tvCenterWithUnderline.setTextData(
                                        TextData.create(14, it.heading)
                                    )
                                    itemView.ivLeftWithUnderline.setImageData(it.image)
                                    // This writes the 100dp radius into the item's gradient model
                                    // object itself before it is applied, giving the underline
                                    // fully rounded ends; a null gradient skips the write.
                                    it.underlineGradient?.cornerRadius = dpFloatToPx(100f)
                                    itemView.underlineView.setGradientColorBackground(
                                        it.underlineGradient,
                                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                    )
                                    val lp = FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.START
                                    }
                                    toastViewFlipper.addView(itemView.root, lp)
                                }

                                with(toastViewFlipper) {
                                    // In and out animations are set before flipping starts so the
                                    // first transition already uses them.
                                    setInAnimation(
                                        fragment.context,
                                        R.anim.anim_slide_in_bottom_mid_300_no_start_offset
                                    )
                                    setOutAnimation(
                                        fragment.context,
                                        R.anim.anim_slide_out_mid_top_300_neg_100_start_offset
                                    )
                                    // A non-null viewFlipperTimeInMs is used as the interval as
                                    // is; only a null value falls back to 3000 ms.
                                    viewFlipper?.viewFlipperTimeInMs?.apply {
                                        flipInterval = this
                                    } ?: kotlin.run {
                                        flipInterval = 3 * 1000
                                    }

                                    // Flipping starts for any value other than 0, including null;
                                    // e.g. null gives a 3000 ms interval and flipping, while 0
                                    // sets interval 0 and leaves the first item static.
                                    if (viewFlipper?.viewFlipperTimeInMs != 0) {
                                        startFlipping()
                                    }
                                }

                            }
                            tvProductName.text = it.name
                            tvProductName.alpha = if (isAddToCartDisabled) 0.6f else 1f
                            val topNudgeInfo = it.topNudgeInfo
                            val isTopNudgeVisible = topNudgeInfo != null
                            with(cardTopNudgeInfo) {
                                // The separator copies the card's visibility so it never shows
                                // without the nudge card.
                                visibility = if (isTopNudgeVisible) View.VISIBLE else View.GONE
                                separator.visibility = visibility
                                if (topNudgeInfo != null) {

                                    // The card color changes only when bgColor is present and
                                    // parses; otherwise the card keeps its existing background.
                                    if (topNudgeInfo.bgColor != null) {
                                        parseColorOrNull(topNudgeInfo.bgColor)?.let { color ->
                                            setCardBackgroundColor(color)

                                        }
                                    }
                                    // Icon size comes from imageParams in dp converted to pixels,
                                    // and each dimension falls back to 16dp on its own when
                                    // missing.
                                    tvTopNudgeInfo.setData(
                                        topNudgeInfo.text,
                                        imagePath = topNudgeInfo.imagePath,
                                        imagePath2 = topNudgeInfo.imagePath2,
                                        iconWidth = topNudgeInfo.imageParams?.width?.run {
                                            intDpToPx(
                                                this
                                            )
                                        } ?: floatDpToPx(
                                            16f
                                        ),
                                        iconHeight = topNudgeInfo.imageParams?.height?.run {
                                            intDpToPx(
                                                this
                                            )
                                        } ?: floatDpToPx(
                                            16f
                                        ),
                                        useIconDimensions = true
                                    )

                                    // A null cta or action gives a null actionType, which is still
                                    // passed to the listener.
                                    val actionType = topNudgeInfo.cta?.action?.actionType
                                    tvTopNudgeInfo.setOnClickListener(
                                        ActionClickListener(
                                            2,
                                            actionType,
                                            fragment,
                                            topNudgeInfo
                                        )
                                    )

                                }
                            }


                            tvProductPriceUnit.apply {
                                // Price and unit are joined with no separator, e.g. price "120"
                                // and unit "/kg" give "120/kg". A null unit is left out; the
                                // view is hidden when price itself is null or blank.
                                val price = "${it.unitPrice?.price}${it.unitPrice?.unit.orEmpty()}"
                                text = price
                                visibility =
                                    if (it.unitPrice?.price.isNullOrBlank()) View.GONE else View.VISIBLE
                                // Dimming uses the same 0.6 alpha as the product name, so disabled
                                // products fade consistently.
                                tvProductPriceUnit.alpha = if (isAddToCartDisabled) 0.6f else 1f
                            }
                            // The price color is applied only when it parses; with no valid color
                            // the view keeps whatever text color it already had.
                            parseColorOrNull(it.unitPrice?.color)?.let { color ->
                                tvProductPriceUnit.setTextColor(color)
                            }
                            tvCompareAtPrice.apply {
                                text = it.unitPrice?.compareAtPrice
                                // The strike-through flag is OR-ed in, so rebinding keeps it set
                                // rather than toggling it off.
                                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                visibility =
                                    if (it.unitPrice?.compareAtPrice.isNullOrBlank()) View.GONE else View.VISIBLE

                            }

                            val icon = it.orderSchedulingCTA?.iconFont
                            tvNotifyAvailability.apply {
                                // The icon text is the iconUnicode value converted by
                                // parseHexChar, and the view is hidden when that conversion yields
                                // null or blank text.
                                tvNotifyAvailability.text = icon?.iconUnicode.parseHexChar()
                                parseColorOrNull(icon?.color)?.let { color ->
                                    setTextColor(color)
                                }
                                visibility =
                                    (!icon?.iconUnicode.parseHexChar().isNullOrBlank()).toVisibility()
                            }

                            // A missing bgColor falls back to white; Color.parseColor throws
                            // IllegalArgumentException for a string it cannot parse, so the server
                            // value must be a valid color.
                            val colorCode = it.orderSchedulingCTA?.bgColor ?: "#FFFFFF"
                            val bgColor1 = Color.parseColor(colorCode)
                            val cornerRadius = dpFloatToPx(10f)
                            // Both radii are 10dp, rounding all corners of the notify-availability
                            // view equally.
                            setRoundedBackgroundColor(
                                cornerRadius,
                                cornerRadius,
                                bgColor1,
                                tvNotifyAvailability
                            )

                            // The listener receives the whole product so the click can act on it.
                            tvNotifyAvailability.setOnClickListener(
                                ClickDispatcher(
                                    26,
                                    fragment,
                                    it
                                )
                            )

                            tvProductPriceSubHeading.text = it.unitPrice?.subHeading
                            // Visibility is derived from the text just set, so a null or blank
                            // subHeading hides the view.
                            tvProductPriceSubHeading.visibility =
                                if (tvProductPriceSubHeading.text.isNullOrBlank()) View.GONE else View.VISIBLE
                            parseColorOrNull(it.unitPrice?.subHeading)?.let { color ->
                                tvProductPriceSubHeading.setTextColor(color)
                            }
                            // The offers container shows for one or more offers, and the separator
                            // only for two or more; e.g. 2 offers show both rows and the
                            // separator, 1 offer shows one row and no separator.
                            clOffersContainer.visibility = (!it.offerV2?.offers.isNullOrEmpty()).toVisibility()
                            // All four container corners use a 12dp radius.
                            clOffersContainer.setGradientBackground(it.offerV2?.offersBgColor, cornerRadiusTopLeft = dpFloatToPx(12f), cornerRadiusTopRight = dpFloatToPx(12f), cornerRadiusBottomLeft = dpFloatToPx(12f), cornerRadiusBottomRight = dpFloatToPx(12f))
                            vSeparator.visibility = ((it.offerV2?.offers?.size ?: 0) > 1).toVisibility()
                            it.offerV2?.apply {
                                // With no offers this block is skipped entirely; the container is
                                // already hidden above.
                                if (!this.offers.isNullOrEmpty()) {
                                    // The first offer always fills the primary row.
                                    val offer_ = this.offers?.get(0)
                                    offerHitv.setData(
                                        offer_?.text,
                                        textColor = offer_?.textColor,
                                        imagePath2 = offer_?.imagePath
                                    )
                                    offerCtaHitv.setData(
                                        offer_?.cta?.text,
                                        textColor = offer_?.cta?.textColor
                                    )
                                    // The CTA text view is hidden when its text is null or empty,
                                    // though its click listener is still attached below.
                                    offerCtaHitv.visibility =
                                        (!offer_?.cta?.text.isNullOrEmpty()).toVisibility()
                                    offerCtaHitv.setOnClickListener(
                                        ButtonClickListener(
                                            1,
                                            offer_,
                                            productInfo,
                                            fragment
                                        )
                                    )
                                    // With exactly one offer the second row is hidden so a row
                                    // from an earlier bind does not linger.
                                    if (this.offers?.size == 1) {
                                        offerHitv2.visibility = View.GONE
                                        offerCtaHitv2.visibility = View.GONE
                                    }
                                    // Only the first two offers are shown; any offers past index 1
                                    // are not bound.
                                    if ((this.offers?.size ?: 0) > 1) {
                                        val offer2_ = this.offers?.get(1)
                                        offerHitv2.setData(
                                            offer2_?.text,
                                            textColor = offer2_?.textColor,
                                            imagePath2 = offer2_?.imagePath
                                        )
                                        offerCtaHitv2.setData(
                                            offer2_?.cta?.text,
                                            textColor = offer2_?.cta?.textColor
                                        )
                                        offerCtaHitv2.visibility =
                                            (!offer2_?.cta?.text.isNullOrEmpty()).toVisibility()
                                        offerCtaHitv2.setOnClickListener(
                                            ClickActionListener(
                                                0,
                                                offer2_,
                                                productInfo,
                                                fragment
                                            )
                                        )
                                    }
                                }
                            }


                            // Super Saver
                            val superSaverSlab = it.superSaverSlab
                            // The super saver tag and strip are both shown or both hidden
                            // depending on whether superSaverSlab exists.
                            if (superSaverSlab != null) {
                                with(tvSuperSaver) {
                                    // The tag background is set only when its bgColor parses;
                                    // otherwise the tag keeps its current background.
                                    parseColorOrNull(superSaverSlab.tag?.bgColor)?.let { color ->
                                        tvSuperSaver.setRoundedBackground(
                                            color,
                                            floatArrayOf(
                                                dpFloatToPx(8f),
                                                dpFloatToPx(8f),
                                                dpFloatToPx(8f),
                                                dpFloatToPx(8f),
                                                0f,
                                                0f,
                                                0f,
                                                0f
                                            ),
                                            null,
                                            null
                                        )
                                    }
                                    // The tag's visibility follows its text, so a slab with a
                                    // blank tag text shows the strip without the tag.
                                    setData(
                                        superSaverSlab.tag?.text,
                                        textColor = superSaverSlab.tag?.textColor,
                                        imagePath = superSaverSlab.tag?.imagePath,
                                        isVisible = !superSaverSlab.tag?.text.isNullOrBlank()
                                    )
                                }

                                llSuperSaver.visibility = View.VISIBLE
                                // The fallback color resource is read as an int and turned into a
                                // color string, used only when the slab has no bgColor.
                                val defaultBgColor = ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.bg_color_type43
                                )
                                // The strip has a square top-left corner and 8dp radius on the
                                // other three.
                                llSuperSaver.setGradientBackground(
                                    superSaverSlab.bgColor
                                        ?: getStringOrNull(
                                            defaultBgColor,
                                            fragment.requireContext()
                                        ),
                                    cornerRadiusTopLeft = dpFloatToPx(0f),
                                    cornerRadiusTopRight = dpFloatToPx(8f),
                                    cornerRadiusBottomLeft = dpFloatToPx(8f),
                                    cornerRadiusBottomRight = dpFloatToPx(8f)
                                )
                                superSaverOfferHitv.setData(
                                    superSaverSlab.text,
                                    textColor = superSaverSlab.textColor,
                                    imagePath2 = superSaverSlab.imagePath
                                )
                                // The CTA is hidden for blank text, while its listener is still
                                // attached below.
                                superSaverOfferCtaHitv.setData(
                                    superSaverSlab.cta?.text,
                                    textColor = superSaverSlab.cta?.textColor,
                                    isVisible = !superSaverSlab.cta?.text.isNullOrBlank()
                                )
                                superSaverOfferCtaHitv.setOnClickListener(
                                    ActionClickListener(
                                        3,
                                        superSaverSlab,
                                        productInfo,
                                        fragment
                                    )
                                )
                            } else {
                                // Both views are hidden so a super saver from an earlier bind does
                                // not remain visible.
                                tvSuperSaver.visibility = View.GONE
                                llSuperSaver.visibility = View.GONE
                            }

                            tvQuantity.text =
                                "${it.quantity?.displayValue}"
                            tvQuantity.alpha = if (isAddToCartDisabled) 0.6f else 1f
                            // The exclusion text hides itself when null or blank.
                            offerExclusionTextHitv.setData(
                                it.offerExclusionText,
                                isVisible = !it.offerExclusionText.isNullOrBlank()
                            )

                            // Launching-soon state comes from productInfo, not from the product,
                            // and is true for any non-blank text.
                            val isLaunchingSoon = productInfo.launchingSoonText.isNullOrBlank().not()
                            // The launching-soon badge uses fixed colors and a 1px-width border
                            // setting with 6dp corners on all sides.
                            clLaunchingSoon.setData(productInfo.launchingSoonText,bgColor = "#FBFBFB",borderColor = "#9C9C9C",borderWidth = 1,radiusTopLeft = 6f,radiusTopEnd = 6f,textColor = "#9C9C9C",radiusBottomEnd = 6f,radiusBottomStart = 6f,isVisible = isLaunchingSoon)

                            // The similar button needs a CTA, force-disable not set to true (null
                            // counts as allowed), and no launching-soon text; e.g. a CTA with
                            // launching-soon text present keeps it hidden.
                            val isSimilarVisible =
                                it.similarItemsCTA != null && productInfo.isForceViewSimilarDisabled != true && !isLaunchingSoon
                            // The CTA's text color is reused as the border color, so text and
                            // outline match.
                            btnSimilar.setData(
                                it.similarItemsCTA?.text,
                                bgColor = it.similarItemsCTA?.bgColor,
                                borderColor = it.similarItemsCTA?.textColor,
                                borderWidth = 1,
                                radiusTopLeft = 6f,
                                radiusTopEnd = 6f,
                                radiusBottomStart = 6f,
                                radiusBottomEnd = 6f,
                                textColor = it.similarItemsCTA?.textColor,
                                isVisible = isSimilarVisible,
                                imagePath2 = it.similarItemsCTA?.imageURL
                            )

                            btnSimilar.setOnViewClick(ViewModelClickHandler(fragment))

                            with(addToCartView) {
                                // The counter is shown exactly when the similar button is hidden,
                                // so the two never appear together.
                                visibility = (!isSimilarVisible).toVisibility()
                                // A missing minimum order quantity defaults to 1.
                                setMinOrderQuantity(it.quantity?.minimumOrderQuantity ?: 1)
                                // The counter state is changed only when productInfo carries one;
                                // otherwise the view keeps its current state.
                                productInfo.addToCartState?.let { state ->
                                    setState(state)
                                }
                                // A new handler is attached on every bind so counter actions refer
                                // to the latest productInfo.
                                counterUpdate = AddToCartActionHandler(fragment, productInfo)
                            }
                            // The label is touched only when minimumOrderQuantity is non-null;
                            // e.g. 3 with an enabled product and no similar button shows "Min Qty
                            // 3", while 1 hides it.
                            it.quantity?.minimumOrderQuantity?.let { minQty ->
                                tvMinQty.text = "Min Qty $minQty"
                                tvMinQty.visibility =
                                    (!isAddToCartDisabled && !isSimilarVisible && minQty > 1).toVisibility()
                            }

                            // The CTA area shows when either kind of bottom CTA exists; when both
                            // exist they bind into the same view, and the composite one, bound
                            // second, replaces the first.
                            val isCtaVisible =
                                it.bottomCTA != null || it.bottomCompositeCTA != null
                            clCta.visibility =
                                if (isCtaVisible) View.VISIBLE else View.GONE
                            if (isCtaVisible) {
                                // Inside apply, text, textColor and imageURL resolve to the
                                // bottomCTA's own fields.
                                it.bottomCTA?.apply {
                                    offerDescriptionHitv.setData(
                                        text,
                                        textColor = textColor,
                                        imagePath = imageURL
                                    )

                                    // The click handler receives the product, productInfo and
                                    // fragment so the CTA can act on this product.
                                    offerDescriptionHitv.setOnViewClick(
                                        CtaClickHandler(
                                            it,
                                            productInfo,
                                            fragment
                                        )
                                    )
                                }
                                it.bottomCompositeCTA?.apply {
                                    // The full text is drawn in the non-tappable color first, and
                                    // setLinkText then styles the tappable part with the CTA's
                                    // textColor.
                                    offerDescriptionHitv.setData(
                                        fullText,
                                        textColor = nonTappableTextColor
                                    )

                                    // A null tappable text is passed as an empty string.
                                    offerDescriptionHitv.setLinkText(
                                        text = text ?: "",
                                        color = Color.parseColor(this.textColor),
                                        clickableAction = SimilarProductsCtaCheck(
                                            it,
                                            fragment
                                        )
                                    )
                                }
                            }

                            // Ingredients are bound last, after all other product sections are
                            // set, using the product's ingredient list metadata.
                            fragment.bindIngredients(it.ingredientListMeta)
                        }
                    }
                }
            }
        }
    }
}
