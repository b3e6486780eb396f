/*
 * Renders one cart product row inside a ConstraintLayout: a stepper layout is inflated once at
 * construction and filled on each bind call from an HPCartItemErrorWidgetConfig. bind first
 * decides whether the steps area shows at all; when the config's enabled flag is true, that area
 * is hidden and nothing else is touched. Otherwise, if a product is present, bind walks the
 * product's optional parts in turn: nudge, tag, image and name, price, up to two offers, super
 * saver slab, bottom CTAs, customise button, stepper and minimum quantity. Each section's
 * visibility is set from whether its data exists. The same config object goes to every click
 * listener and to the stepper's counter handler, and product and logo images are shown in
 * greyscale when add-to-cart is disabled.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.StepperOrderBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class CartItemErrorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Returns null, so this widget supplies no key under which scroll state could be stored.
     */
    override fun getScrollStateKey(): String? = null

    /**
     * Inflated without attaching to this view, so that init can add the root itself. Because init
     * reads binding, the lazy value is created during construction, not on first bind.
     */
    private val binding by lazy {
        StepperOrderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // The widget fills its parent's width and wraps its height. This is set before the
        // inflated root is added as its only child.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Precondition: config must be an HPCartItemErrorWidgetConfig, or the cast below throws
     * ClassCastException. In most sections both branches set visibility, so binding new data over
     * old data leaves each of those sections in a defined state.
     */
    override fun bind(config: HPWidgetConfig) {

        val stepperConfig = config as HPCartItemErrorWidgetConfig

        with(binding) {
            // An enabled config hides the whole steps area and returns without touching any child
            // view. A disabled config shows it and fills it from the product.
            if (stepperConfig.enabled) {
                stepsLayout.visibility = View.GONE
            } else {
                stepsLayout.visibility = View.VISIBLE

                // With a null product, the steps area is made visible, but none of its children
                // are updated.
                stepperConfig.product?.let { product ->
                    product.topNudgeInfo.let { nuggetTag ->
                        if (nuggetTag != null) {
                            // The nudge card and its top divider are shown or hidden together,
                            // depending only on whether topNudgeInfo exists.
                            tagCard.visibility = View.VISIBLE
                            dividerTop.visibility = View.VISIBLE
                            // The card colour changes only when bgColor parses. A missing or
                            // malformed colour leaves whatever background the card already had.
                            nuggetTag.bgColor?.let { cardColor ->
                                cardColor.parseColorOrNull()?.let { solidColor ->
                                    tagCard.setCardBackgroundColor(solidColor)
                                }
                            }
                            deliveryDescriptionHitv.applyConfig(
                                text = nuggetTag.text,
                                iconPath = nuggetTag.imagePath,
                                isTextViewVisible = true
                            )
                            // The click listener gets the fixed code 27, the nudge CTA's action
                            // type (null when there is no CTA or action), and the config.
                            deliveryDescriptionHitv.setOnClickListener(
                                ActionClickListener(27, nuggetTag.cta?.action?.actionType, stepperConfig)
                            )
                        } else {
                            tagCard.visibility = View.GONE
                            dividerTop.visibility = View.GONE
                        }
                    }

                    // The tag container needs both a tag and non-blank tag text. A tag with blank
                    // text is hidden just like a missing tag.
                    product.tag.let { tag ->
                        if (tag != null && !tag.text.isNullOrBlank()) {
                            container.visibility = View.VISIBLE
                            // All four corners are rounded by 4dp and the border is 1dp wide. The
                            // background colour, gradient and border colour come straight from the
                            // tag.
                            ViewUtils2.setGradientBackground(
                                container,
                                backgroundColor = tag.bgColor,
                                gradient = tag.gradient,
                                topLeftRadius = 4f.dpFloatToPx(),
                                topRightRadius = 4f.dpFloatToPx(),
                                bottomLeftRadius = 4f.dpFloatToPx(),
                                bottomRightRadius = 4f.dpFloatToPx(),
                                strokeWidth = 1f.dpFloatToPxInt(),
                                strokeColor = tag.borderColor
                            )
                            bestSellerHitv.applyConfig(text = tag.text, textColor = tag.textColor)
                            val imagePath = tag.imagePath
                            // The logo shows only for a non-blank image path. Its greyscale is set
                            // or cleared on every bind, so a reused view does not keep the
                            // previous product's state.
                            if (!imagePath.isNullOrBlank()) {
                                logoImage.visibility = View.VISIBLE
                                Glide.with(context).load(tag.imagePath).into(logoImage)
                                // Only an explicit true greys the logo. A null disableAddToCart is
                                // treated like false.
                                if (product.disableAddToCart == true) {
                                    ViewUtils2.setGrayscale(logoImage)
                                } else {
                                    ViewUtils2.clearGrayscale(logoImage)
                                }
                            } else {
                                logoImage.visibility = View.GONE
                            }
                        } else {
                            container.visibility = View.GONE
                        }
                    }

                    // The placeholder drawable is shown in sideImage while the product image
                    // loads, and Glide is given the product image path as is, even when it is
                    // null.
                    Glide.with(context)
                        .load(product.imagePath)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(sideImage)

                    detailText.text = product.name

                    // As with the logo, only disableAddToCart == true greys the product image.
                    // Otherwise any earlier greyscale is cleared.
                    if (product.disableAddToCart == true) {
                        ViewUtils2.setGrayscale(sideImage)
                    } else {
                        ViewUtils2.clearGrayscale(sideImage)
                    }

                    quantityDisplayValueHitv.applyConfig(text = product.quantity?.displayValue)

                    val sideTag = product.offerV2?.sideTag
                    // The footer shows only when a side tag exists and has non-blank text. Its
                    // corners are rounded at the top and square at the bottom.
                    if (sideTag != null && !sideTag.text.isNullOrBlank()) {
                        footerLayout.visibility = View.VISIBLE
                        infoIcon.applyConfig(
                            text = sideTag.text,
                            textColor = sideTag.textColor,
                            backgroundColor = sideTag.bgColor,
                            strokeColor = sideTag.borderColor,
                            gradient = sideTag.gradient,
                            topLeftRadius = 4f,
                            topRightRadius = 4f,
                            bottomLeftRadius = 0f,
                            bottomRightRadius = 0f
                        )
                    } else {
                        footerLayout.visibility = View.GONE
                    }

                    product.unitPrice.let { price ->
                        priceText.run {
                            // A null price is interpolated as the literal text "null", and a null
                            // unit as empty text. For example, a price of "120" with no unit
                            // renders "120". The view is hidden only when price is blank, not
                            // when unit is missing.
                            text = "${price?.price}${price?.unit ?: ""}"
                            visibility = if (!price?.price.isNullOrBlank()) View.VISIBLE else View.GONE
                            // Alpha is reset to fully opaque on each bind. The text colour changes
                            // only when the price colour parses.
                            alpha = 1f
                            price?.color.parseColorOrNull()?.let { color ->
                                setTextColor(color)
                            }
                        }
                        price?.compareAtPrice.let { compareAtPrice ->
                            compareAtPriceText.run {
                                text = compareAtPrice
                                // The strike-through flag is ORed onto the existing flags, so
                                // setting it again on a rebind has no further effect. The view is
                                // hidden when compareAtPrice is null or blank.
                                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                visibility = if (!compareAtPrice.isNullOrBlank()) View.VISIBLE else View.GONE
                            }
                        }
                        // The sub-heading view is hidden when the sub-heading is null or blank.
                        price?.subHeading.let { subHeading ->
                            headerText.run {
                                text = subHeading
                                visibility = if (!subHeading.isNullOrBlank()) View.VISIBLE else View.GONE
                            }
                            // The sub-heading string itself is passed to parseColorOrNull. The
                            // text colour changes only when that parse returns a colour.
                            price?.subHeading.parseColorOrNull().let { color ->
                                if (color != null) {
                                    headerText.setTextColor(color)
                                }
                            }
                        }
                    }

                    val offer = product.offerV2
                    val offers = offer?.offers
                    // The offers panel is visible only for a non-empty list. Its 12dp rounded
                    // background is applied even when the panel is hidden, using offersBgColor,
                    // which may be null.
                    offersLayout.visibility = ViewUtils2.visibilityOf(!offers.isNullOrEmpty())
                    ViewUtils2.setGradientBackground(
                        offersLayout,
                        backgroundColor = offer?.offersBgColor,
                        topLeftRadius = 12f.dpFloatToPx(),
                        topRightRadius = 12f.dpFloatToPx(),
                        bottomLeftRadius = 12f.dpFloatToPx(),
                        bottomRightRadius = 12f.dpFloatToPx()
                    )

                    // The bottom divider appears only with two or more offers. For example, 1
                    // offer hides it and 3 offers show it.
                    val hasMultipleOffers = offers != null && offers.size > 1
                    dividerBottom.visibility = ViewUtils2.visibilityOf(hasMultipleOffers)
                    // At most the first two offers are rendered, and any entries from index 2
                    // onward are ignored. List elements may be null, so every field read on them
                    // is null-safe.
                    if (offers != null && offers.size > 0) {
                        val firstOffer = offers[0]
                        offerHitv.applyConfig(
                            text = firstOffer?.text,
                            textColor = firstOffer?.textColor,
                            imagePath = firstOffer?.imagePath
                        )

                        offerCtaHitv.run {
                            val text = firstOffer?.cta?.text
                            applyConfig(
                                text = text,
                                textColor = firstOffer?.cta?.textColor
                            )
                            // The first offer's CTA is hidden when its text is null or empty. Its
                            // click listener is set either way, with action type 0 and the offer
                            // as data.
                            visibility = ViewUtils2.visibilityOf(!text.isNullOrEmpty())
                            setOnClickListener(
                                OfferClickListener(
                                    actionType = 0,
                                    data = firstOffer,
                                    dispatcher = stepperConfig
                                )
                            )
                        }

                        val offersCount = offers.size
                        // With exactly one offer, the second offer row and its CTA are hidden.
                        // With two or more, the second row is filled below.
                        if (offersCount == 1) {
                            offerHitv2.visibility = View.GONE
                            offerCtaHitv2.visibility = View.GONE
                        }

                        if (offers.size > 1) {
                            val secondOffer = offers[1]
                            offerHitv2.applyConfig(
                                text = secondOffer?.text,
                                textColor = secondOffer?.textColor,
                                imagePath = secondOffer?.imagePath
                            )

                            offerCtaHitv2.run {
                                val text = secondOffer?.cta?.text
                                applyConfig(
                                    text = text,
                                    textColor = secondOffer?.cta?.textColor
                                )
                                // The second CTA is hidden when its text is empty. Its listener
                                // uses action type 29 and carries the second offer as data.
                                visibility = ViewUtils2.visibilityOf(!text.isNullOrEmpty())
                                setOnClickListener(
                                    DispatchingClickListener(
                                        actionType = 29,
                                        data = secondOffer,
                                        dispatcher = stepperConfig
                                    )
                                )
                            }
                        }
                    }

                    // When the product has a super saver slab, the trailing tag and button row are
                    // filled from it. Without one, both are hidden.
                    product.superSaverSlab.let { superSaverSlab ->
                        if (superSaverSlab != null) {
                            val slab = superSaverSlab
                            // The tag background is replaced only when the tag's bgColor parses.
                            // The radius array's first four entries are 8dp and its last four are
                            // 0.
                            slab.tag?.bgColor.parseColorOrNull()?.let { solidFillColor ->
                                ViewUtils2.setRoundedBackground(
                                    trailingIcon,
                                    solidFillColor,
                                    floatArrayOf(
                                        8f.dpFloatToPx(),
                                        8f.dpFloatToPx(),
                                        8f.dpFloatToPx(),
                                        8f.dpFloatToPx(),
                                        0f, 0f, 0f, 0f
                                    ),
                                    null,
                                    null
                                )
                            }

                            // The trailing tag is visible only when its text is non-blank.
                            trailingIcon.applyConfig(
                                text = slab.tag?.text,
                                textColor = slab.tag?.textColor,
                                iconPath = slab.tag?.imagePath,
                                isViewVisible = slab.tag?.text.isNullOrBlank().not()
                            )

                            buttonRow.visibility = View.VISIBLE
                            // When the slab has no bgColor, a colour resource converted to a hex
                            // string is used as the button row background.
                            val defaultBgColor = ContextCompat.getColor(context, R.color.bg_color_type43)
                            ViewUtils2.setGradientBackground(
                                buttonRow,
                                backgroundColor = slab.bgColor
                                    ?: ViewUtils2.toHexColorString(defaultBgColor, context),
                                topLeftRadius = 0f.dpFloatToPx(),
                                topRightRadius = 8f.dpFloatToPx(),
                                bottomLeftRadius = 8f.dpFloatToPx(),
                                bottomRightRadius = 8f.dpFloatToPx()
                            )

                            superSaverOfferHitv.applyConfig(
                                text = slab.text,
                                textColor = slab.textColor,
                                imagePath = slab.imagePath
                            )

                            superSaverOfferCtaHitv.applyConfig(
                                text = slab.cta?.text,
                                textColor = slab.cta?.textColor,
                                isViewVisible = slab.cta?.text.isNullOrBlank().not()
                            )
                            // The slab CTA's click listener is set even when the CTA is hidden for
                            // blank text. It carries action type 29 and the slab as data.
                            superSaverOfferCtaHitv.setOnClickListener(
                                ClickDispatcher(
                                    actionType = 29,
                                    data = slab,
                                    dispatcher = stepperConfig
                                )
                            )
                        } else {
                            trailingIcon.visibility = View.GONE
                            buttonRow.visibility = View.GONE
                        }
                    }

                    val bottomCTA = product.bottomCTA
                    val bottomCompositeCTA = product.bottomCompositeCTA

                    // The bottom CTA area is hidden only when both CTAs are null. When just one
                    // exists, the area shows and the other CTA's view is hidden.
                    if (bottomCTA == null && bottomCompositeCTA == null) {
                        bottomCtaLayout.visibility = View.GONE
                    } else {
                        bottomCtaLayout.visibility = View.VISIBLE

                        if (bottomCTA != null) {
                            ctaText.visibility = View.VISIBLE
                            ctaText.applyConfig(
                                text = bottomCTA.text,
                                textColor = bottomCTA.textColor,
                                iconPath = bottomCTA.imageURL
                            )
                            // Tapping the add-to-cart CTA sends the product and config to
                            // AddItemToCartClickHandler.
                            ViewUtils2.setOnViewClick(
                                ctaText,
                                AddItemToCartClickHandler(product, stepperConfig)
                            )
                        } else {
                            ctaText.visibility = View.GONE
                        }

                        if (bottomCompositeCTA != null) {
                            subtitleText.visibility = View.VISIBLE
                            subtitleText.applyConfig(
                                text = bottomCompositeCTA.fullText,
                                textColor = bottomCompositeCTA.nonTappableTextColor
                            )
                            // A null or malformed textColor falls back to the text's own colour,
                            // as setLinkText does for a null colour. The link text defaults to "",
                            // which gives no tappable span.
                            ViewUtils2.setLinkText(
                                subtitleText,
                                bottomCompositeCTA.text ?: "",
                                bottomCompositeCTA.textColor.parseColorOrNull() ?: subtitleText.currentTextColor,
                                ViewSimilarClickHandler(product, stepperConfig)
                            )
                        } else {
                            subtitleText.visibility = View.GONE
                        }
                    }

                    val customisableCTA = product.customiseCTA
                    // Whether a customiseCTA exists decides between two controls. With one, the
                    // customise button is shown and the stepper is hidden; without one, the
                    // stepper is shown and the button is hidden.
                    val isCustomizable = customisableCTA != null
                    leftIcon.applyConfig(
                        text = customisableCTA?.text,
                        textColor = customisableCTA?.textColor,
                        backgroundColor = customisableCTA?.bgColor,
                        imagePath = customisableCTA?.imageURL,
                        topLeftRadius = 8f,
                        topRightRadius = 8f,
                        bottomLeftRadius = 8f,
                        bottomRightRadius = 8f,
                        isViewVisible = isCustomizable
                    )
                    // The click listener, with action code 26, is attached even when the customise
                    // button is hidden.
                    leftIcon.setOnClickListener(
                        ViewClickHandler(
                            dataBridge = stepperConfig,
                            clickAction = 26
                        )
                    )

                    val isStepperVisible = !isCustomizable
                    stepper.visibility = ViewUtils2.visibilityOf(isStepperVisible)
                    // Precondition: addingToCartStatus must be non-null, or the !! throws
                    // NullPointerException. The error text is the signed-in outlet's ctaText, or
                    // null when no user response is cached.
                    stepper.applyState(
                        state = stepperConfig.addingToCartStatus!!,
                        error = SignedInUserCache.signedInUserResponse?.outlet?.ctaText
                    )

                    product.quantity.let { quantity ->
                        val minOrderQuantity = quantity?.minimumOrderQuantity ?: 1
                        stepper.minOrderQuantity = minOrderQuantity

                        // When minimumOrderQuantity is null, minQtyText is hidden, so no earlier
                        // product's minimum stays shown.
                        minQtyText.visibility = View.GONE
                        quantity?.minimumOrderQuantity?.also {

                            // The label needs all three conditions: the product is not
                            // customisable, add-to-cart is not disabled, and the minimum is above
                            // 1. For example, a minimum of 3 on a plain enabled product shows "Min
                            // Qty 3", while a minimum of 1 leaves the label hidden.
                            val setVisibility =
                                !isCustomizable && product.disableAddToCart != true && it > 1
                            minQtyText.text = "Min Qty $it"
                            minQtyText.visibility = ViewUtils2.visibilityOf(setVisibility)

                        }
                    }

                    // A new handler is created on each bind and given the config, this widget and
                    // the binding, so stepper count changes act on the current data.
                    stepper.counterUpdate = StepperActionHandler(stepperConfig, this@CartItemErrorWidget, binding)

                    // A click anywhere on the widget goes to ErrorModalItemClickHandler with the
                    // current config. The handler is replaced on every bind where a product is
                    // present.
                    ViewUtils2.setOnViewClick(this@CartItemErrorWidget, ErrorModalItemClickHandler(stepperConfig))
                }
            }
        }
    }


    companion object {
        const val ZERO_VALUE = 0
    }

}
