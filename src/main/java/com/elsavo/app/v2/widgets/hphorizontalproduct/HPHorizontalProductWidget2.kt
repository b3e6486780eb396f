/*
 * Binds one product config into a horizontal product card whose child views come from a
 * view-binding layout attached once at construction. bind casts the generic config to
 * HPHorizontalProductWidgetConfig, sizes the card, then fills each view from the product: offer
 * tags, the similar-items or add-to-cart control, the minimum quantity, price, image, offers and
 * top nudge. Views are reused across binds, so most branches set visibility in both directions.
 * Cart changes and card clicks go back to the config's viewModel through onWidgetAction, using a
 * copy of the config for cart changes.
 */
package com.elsavo.app.v2.widgets.hphorizontalproduct

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AddToCartBinding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.clearGrayscale
import com.elsavo.app.hpuikit.utilities.setGrayscale
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Horizontal product card showing image, name, price, offers and an add-to-cart control.
 */
class HPHorizontalProductWidget2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        /**
         * Width and height values at or below this are treated as unset and fall back to
         * WRAP_CONTENT.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Inflated without attaching to this view, so init must add the root itself; the lazy block
     * first runs inside init.
     */
    private val binding: AddToCartBinding by lazy {
        AddToCartBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(binding.root)
    }


    /**
     * Returns no key for this widget.
     */
    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {

        // Any other config type makes this cast throw ClassCastException, so callers must pass
        // only this widget's config.
        val model  = config as HPHorizontalProductWidgetConfig
        // A width of 0 or less, or null, becomes WRAP_CONTENT; for example, 0 gives WRAP_CONTENT
        // and 240 gives 240 pixels.
        val widgetWidth = (model.width?.takeIf { it > ZERO_VALUE } ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        val widgetHeight = (model.height?.takeIf { it > ZERO_VALUE } ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams = LayoutParams(widgetWidth, widgetHeight)
        binding.apply {
            val productDetails = model.product
            // With no product, only the layout params change and every child keeps what the
            // previous bind left.
            if (productDetails != null) {
                val isNotAvailableForThisLocality =
                    productDetails.disableAddToCart == true

                val offerTag = productDetails.offersV3Tag
                // The offer tag shows only when its text has a non-blank character; null or blank
                // text hides it.
                iconTwo.setCodeV2(
                    codeText = offerTag?.text,
                    codeTextColor = offerTag?.textColor,
                    codeFontGradient = offerTag?.gradient,
                    paddingStart = 4f,
                    paddingEnd = 4f,
                    paddingTop = 0f,
                    paddingBottom = 0f,
                    isVisible = !offerTag?.text.isNullOrBlank()
                )
                
                val isSimilarItemsCTAVisible = productDetails.similarItemsCTA != null
                // Without a signed-in user or an outlet CTA text, the outlet counts as not available
                val isOutletNotAvailable = isSimilarItemsCTAVisible && (SignedInUserCache.getSignedInUserResponse()
                    ?.let<SignedInUserResponse, Boolean> { signedInUserResponse ->
                        val outletDetails = signedInUserResponse.outlet
                        outletDetails?.ctaText.isNullOrBlank()
                    } ?: true)
                // Because isOutletNotAvailable already needs the CTA to exist, this visibility
                // equals isOutletNotAvailable; the icon background reuses the CTA text colour.
                similarItemsHitv.setCodeV2(
                    codeText = productDetails.similarItemsCTA?.text,
                    codeTextColor = productDetails.similarItemsCTA?.textColor,
                    codeBackground = productDetails.similarItemsCTA?.bgColor,
                    paddingStart = 6f,
                    paddingEnd = 6f,
                    paddingTop = 6f,
                    paddingBottom = 6f,
                    iconUrl = productDetails.similarItemsCTA?.imageURL,
                    maxLines = 1,
                    iconBgColor = productDetails.similarItemsCTA?.textColor,
                    isVisible = isSimilarItemsCTAVisible && isOutletNotAvailable
                )
                // The click goes to WidgetClickListener with this model and the fixed argument 3.
                similarItemsHitv.setOnClickListener(
                    WidgetClickListener(
                        model, 3
                    )
                )
                // The similar-items CTA and add-to-cart replace each other, and exactly one of
                // them is visible.
                val isAddToCartVisible = !(isSimilarItemsCTAVisible && isOutletNotAvailable)
                addToCart.visibility = (isAddToCartVisible).toVisibility()
                // A missing minimum defaults to 1, which is given to the control before its state
                // is set.
                val minQty = productDetails.quantity?.minimumOrderQuantity?.toInt() ?: 1
                addToCart.setMinOrderQuantity(minQty)
                // With no add-to-cart state, the control keeps the state of a previously bound
                // model.
                model.addToCartState.let {
                    addToCart.state = it
                    // Each control action first records on the original model whether it came from
                    // the buttons or the keyboard. It then sends a copy carrying the action's
                    // count as requiredQty, the action itself and that source. NO_CHANGE_ACTION
                    // keeps the previous source but is still sent.
                    val counterUpdate: (HPAddToCartViewV2.Action) -> Unit = { action ->
                        when (action) {
                            is HPAddToCartViewV2.Action.INCREMENT_CLICK  , is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK ->
                                model.interactionSource = "CTA"

                            is HPAddToCartViewV2.Action.DECREMENT_CLICK ->
                                model.interactionSource = "CTA"

                            is HPAddToCartViewV2.Action.INPUT_BOX_EDIT, is HPAddToCartViewV2.Action.INPUT_BOX_DONE ->
                                model.interactionSource = "KEYBOARD"
                            is HPAddToCartViewV2.Action.NO_CHANGE_ACTION -> {}
                        }
                        model.viewModel?.let { viewModel ->
                            val copyConfig = model.copy() as HPHorizontalProductWidgetConfig
                            copyConfig.product?.requiredQty = action.count
                            copyConfig.cartAction = action
                            copyConfig.interactionSource = model.interactionSource
                            viewModel.onWidgetAction(
                                copyConfig,
                                action = "ACTION_HORIZONTAL_ADD_ITEM_TO_CART"
                            )
                        }
                    }
                    // Replaces any callback from an earlier bind, so the callback always refers to
                    // the current model.
                    addToCart.counterUpdate = counterUpdate
                }

                // When the flag is false or null the label is GONE and takes no space.
                val showSubTitle = model.showMinOrderQuantity==true
                if (showSubTitle){
                    // The "Min Qty" label is kept INVISIBLE, not GONE, when the minimum is 1 or
                    // the outlet is unavailable, so the layout stays aligned. If the minimum is
                    // null, the label is INVISIBLE.
                    subTitle.visibility = INVISIBLE
                    productDetails.quantity?.minimumOrderQuantity?.let { minOrderQuantity->
                        val minQuantity = minOrderQuantity.toInt()
                        // The text is set even when the label stays invisible. Example: minimum 3
                        // with an available outlet shows "Min Qty 3"; minimum 1 keeps it
                        // INVISIBLE.
                        subTitle.text= "Min Qty ${minQuantity}"
                        if (!isOutletNotAvailable && minQuantity > 1)
                            subTitle.visibility = VISIBLE
                        else
                            subTitle.visibility = INVISIBLE
                    }
                }else{
                    subTitle.visibility = GONE
                }


                val customiseCTA      = productDetails.customiseCTA
                // The customise CTA is shown whenever it exists, even when all of its fields are
                // null.
                val customiseCTAVisibility = customiseCTA!=null
                val codeText: String? = customiseCTA?.text
                val codeTextColor: String? = customiseCTA?.textColor
                val codeBackground: String? = customiseCTA?.bgColor
                val iconUrl: String? = customiseCTA?.imageURL

                iconOne.setCodeV2(
                    codeText,
                    codeTextColor = codeTextColor,
                    codeBackground = codeBackground,
                    paddingStart = 8f,
                    paddingEnd = 8f,
                    paddingTop = 8f,
                    paddingBottom = 8f,
                    iconUrl = iconUrl,
                    isVisible = customiseCTAVisibility
                )
                // The click goes to HPCheckoutDeliveryItemClickListener with this model and the
                // fixed argument 9.
                iconOne.setOnClickListener(
                    HPCheckoutDeliveryItemClickListener(
                        model,
                        9
                    )
                )

                ViewUtils2.setTextData(
                    title,
                    TextData3.create(11, productDetails.adTextData)
                )

                // Glide requests a 100 by 100 image and shows the placeholder drawable until it
                // loads.
                Glide.with(context)
                    .load(productDetails.imagePath)
                    .override(
                        100,
                        100
                    ) // specify the dimensions of the target view
                    .placeholder(R.drawable.ic_product_placeholder)
                    .into(image)

                // The grayscale is cleared explicitly because a reused view could still carry it
                // from an unavailable product.
                if (isNotAvailableForThisLocality) {
                    image.setGrayscale()
                } else {
                    image.clearGrayscale()
                }

                iconEight.text = productDetails.name

                val smallTitle = productDetails.quantity?.displayValue
                packageHitv.setCodeV2(smallTitle, isVisible = smallTitle.isNullOrBlank().not())
                iconEight.setCodeV2(productDetails.name)


                val finalPrice = productDetails.unitPrice
                // A null unit is printed as empty text. The view is hidden below
                // only when the price is null or blank.
                iconThree.text = "${finalPrice?.price}${finalPrice?.unit.orEmpty()}"

                val iconThreeCustomPrice = finalPrice?.price
                val priceTextVisibility =
                    if (iconThreeCustomPrice.isNullOrBlank()) GONE else VISIBLE
                // Only the price field decides visibility; the unit does not.
                iconThree.visibility = priceTextVisibility

                val parsedColor = parseColorOrNull(finalPrice?.color)
                // If the colour is missing or fails to parse, the text keeps whatever colour it
                // already had.
                parsedColor?.let { iconThree.setTextColor(it) }


                iconSix.apply {
                    text = finalPrice?.compareAtPrice
                    // OR-ing the strike-through flag keeps the other paint flags and has no extra
                    // effect when applied again on rebind.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    visibility = if (finalPrice?.compareAtPrice.isNullOrBlank()
                                                     .not()
                    ) {
                        VISIBLE
                    } else {
                        GONE
                    }
                }

                val offers = productDetails.offersV3
                val limitedOffers = model.maxOffersCount
                val fourthIconItem = iconFive
                val thirdIconItem = iconFour


                // Only counts 0, 1 and 2 change the two offer slots; any other value, including
                // null, leaves them as the previous bind set them.
                if (limitedOffers == 0) {
                    thirdIconItem.visibility = GONE
                    fourthIconItem.visibility = GONE
                }
                if (limitedOffers == 1) {
                    thirdIconItem.visibility = VISIBLE
                    fourthIconItem.visibility = GONE
                    // isNullOrEmpty already rules out a size below 1, so this fills the first slot
                    // whenever any offer exists.
                    if (!offers.isNullOrEmpty() && offers.size >= 1) {
                        thirdIconItem.setCodeV2(
                            codeText = offers[0]?.text,
                            codeTextColor = offers[0]?.textColor,
                            codeBackground = offers[0]?.bgColor,
                            imageUrl = offers[0]?.imagePath
                        )
                    }

                    // With no offers, the first slot stays INVISIBLE so it keeps its space, while
                    // the second stays GONE.
                    if (offers.isNullOrEmpty()) {
                        thirdIconItem.visibility = INVISIBLE
                        fourthIconItem.visibility = GONE
                    }
                }
                if (limitedOffers == 2) {
                    thirdIconItem.visibility = VISIBLE
                    fourthIconItem.visibility = VISIBLE
                    if (!offers.isNullOrEmpty() && offers.size >= 1) {
                        thirdIconItem.setCodeV2(
                            codeText = offers[0]?.text,
                            codeTextColor = offers[0]?.textColor,
                            codeBackground = offers[0]?.bgColor,
                            imageUrl = offers[0]?.imagePath
                        )
                    }
                    // The second slot is filled when two or more offers exist.
                    if (!offers.isNullOrEmpty() && offers.size >= 2) {
                        fourthIconItem.setCodeV2(
                            offers[1]?.text,
                            codeTextColor = offers[1]?.textColor,
                            codeBackground = offers[1]?.bgColor,
                            imageUrl = offers[1]?.imagePath
                        )
                    }
                    // With no offers, both slots keep their space but show nothing.
                    if (offers.isNullOrEmpty()) {
                        thirdIconItem.visibility = INVISIBLE
                        fourthIconItem.visibility = INVISIBLE
                    }
                    // Reduces to exactly one offer. Example: count 2 with one offer fills the
                    // first slot and makes the second INVISIBLE, not GONE.
                    if ((!offers.isNullOrEmpty() && offers.size < 2) || offers.isNullOrEmpty()){
                        if (!offers.isNullOrEmpty() && offers.size >=1){
                            fourthIconItem.visibility = INVISIBLE
                        }

                    }
                }

                val topNudgeInfo = topNudgeInfoHitv
                topNudgeInfo.setCodeV2(
                    codeText = productDetails.topNudgeInfo?.text,
                    isBold = true
                )
                // A null background colour falls back to white. Only the first two of the eight
                // radius values are nonzero, at 6 dp each.
                topNudgeInfo.setRoundedBackground(
                    Color.parseColor(productDetails.topNudgeInfo?.bgColor?: "#FFFFFF"),
                    floatArrayOf(
                        dpFloatToPx(6f), dpFloatToPx(6f), 0f,
                        0f, 0f, 0f,
                        0f, 0f
                    ),
                    null,
                    null
                )

                // The nudge is VISIBLE when its text has a non-blank character. Otherwise it is
                // INVISIBLE if reserveTopNudgeSpace is true, keeping its height, and GONE if not,
                // including when the nudge or its text is null.
                topNudgeInfo.visibility =productDetails.topNudgeInfo?.text?.isNotBlank().let { ele ->
                    if (ele==true)
                            VISIBLE
                    else if (model.reserveTopNudgeSpace ==true)
                        INVISIBLE
                    else
                        GONE
                }

                // A tap on the whole card sends the original model, not a copy, with the
                // horizontal click action.
                this@HPHorizontalProductWidget2.setOnViewClick {
                    model.viewModel?.onWidgetAction(
                        model,
                        action = "ACTION_HORIZONTAL_CLICK"
                    )
                }

            }

        }

    }

}

// The card's views under the names the bind reads (layout adapter_item_hp_horizontal_product_v2):
// the similar-items CTA is view_similar_hitv, the tenth icon text, and the minimum-quantity label
// moq_hitv, the binding's subtitle.
private val AddToCartBinding.similarItemsHitv get() = iconTen
/**
 * Aliases keep bind's names separate from the binding's generated ones.
 */
private val AddToCartBinding.subTitle get() = subtitle

/** The product's offers tag (its "OffersV3Tag"). */
private val com.elsavo.app.v2.beans.ProductV2.offersV3Tag get() = offerv3Tag

/** The control's state: reading gives the current one, setting a state shows it. */
private var HPAddToCartViewV2.state: HPAddToCartViewV2.State?
    get() = currentState
    set(value) {
        // A null state is dropped, so assigning null never calls setState and the control keeps
        // its current state.
        value?.let { setState(it) }
    }
