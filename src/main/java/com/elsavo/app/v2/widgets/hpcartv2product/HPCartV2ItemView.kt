/*
 * Renders one cart line from an HPCartV2ItemWidgetConfig: bind() fills an inflated
 * StepperItemBinding with the offer, image, name, weight, properties, prices, tax, exclusion text,
 * divider and customise button. Quantity changes go out through the stepper's counterUpdate
 * callback. It records on the config whether the change came from the buttons or the keyboard,
 * then hands a copied config with the requested quantity and a Loading state to the view model.
 * Clicks on the customise button and on the whole item also go to the view model through
 * trackAction. The view keeps no state beyond the binding, so after a rebind each view shows what
 * that bind last set on it.
 */
package com.elsavo.app.v2.widgets.hpcartv2product

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.StepperItemBinding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.lib.utils.ViewUtils2

class HPCartV2ItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated without attaching, because init adds the root itself with addView.
     */
    private val binding: StepperItemBinding by lazy {
        StepperItemBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    init {
        // The view sets its own params: full parent width, height wrapped to the content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException if any other config type reaches this view.
        val cartItemConfig = config as HPCartV2ItemWidgetConfig
        // When enabled, only the placeholder is shown and the method returns, so the other views
        // keep whatever the previous bind set.
        if (cartItemConfig.enabled) {
            binding.placeholderLayout.root.visibility = View.VISIBLE
            return
        }
        binding.placeholderLayout.root.visibility = View.GONE
        // With no cartProduct nothing below runs, and the views keep their earlier content.
        cartItemConfig.cartProduct?.let { cartProduct ->
            val offerTitleRes =
                cartProduct.offerOnCart
            // The offer row hides when its text is null or blank, and its icon is 16dp square.
            binding.offerHitv.setData(
                offerTitleRes?.text,
                textColor = offerTitleRes?.textColor,
                iconUrl = offerTitleRes?.imagePath,
                iconWidth = 16f.dpFloatToPxInt(),
                iconHeight = 16f.dpFloatToPxInt(),
                isVisible = !offerTitleRes?.text.isNullOrBlank()
            )
            val activity = ViewUtils2.getActivity(context)
            // The image is loaded only while the activity is alive, and Glide gets the application
            // context. The override is 120 by 120 pixels.
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                Glide
                    .with(activity.applicationContext)
                    .load(cartProduct.imagePath)
                    .override(120, 120)
                    .placeholder(R.drawable.ic_product_placeholder)
                    .into(binding.productImage)
            }

            binding.productName.text = cartProduct.name
            // If displayValue is null, toString() yields "null", but isVisible is then false, so
            // that text stays hidden.
            binding.weightHitv.setData(
                cartProduct.quantity?.displayValue.toString(),
                isVisible = cartProduct.quantity?.displayValue?.isNotBlank() ?: false
            )
            binding.propertyHitv.setData(
                cartProduct.propertyLabels,
                isVisible = cartProduct.propertyLabels?.isNotBlank() ?: false
            )
            val productPrice = cartProduct.price
            val productUnitPrice = cartProduct.unitPrice
            binding.compareAtPriceHitv.apply {
                text = productUnitPrice?.compareAtPriceV2
                // OR-ing the flag keeps any existing paint flags, and repeated binds leave it set
                // only once.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                visibility =
                    if (productUnitPrice?.compareAtPriceV2?.isNotBlank() == true) View.VISIBLE else View.GONE
            }
            // Shows unitPricePerUom unless nullIfBlankSafe turns it into null, in which case the
            // unit's plain price is shown instead.
            val unitPrice =
                productUnitPrice?.unitPricePerUom.nullIfBlankSafe() ?: productUnitPrice?.price
            binding.unitPriceHitv.apply {
                text = unitPrice
                // Always visible, even when both price sources are null.
                visibility = true.toVisibility()
            }
            binding.priceTv.apply {
                text = productPrice?.price
                visibility = if (productPrice?.price?.isNotBlank() == true) View.VISIBLE else View.GONE
            }
            // Tax moves to the next line when both the compare-at price and the unit price are shown
            val CompareAtPriceIsActive = productUnitPrice?.compareAtPriceV2?.isNotBlank() == true && productUnitPrice?.price?.isNotBlank() == true
            // Exactly one of the two tax rows shows when taxRate is non-blank. For example, with a
            // non-blank compare-at price and a non-blank unit price, only taxNextlineHitv shows.
            binding.taxHitv.setData(
                productPrice?.taxRate,
                isVisible = productPrice?.taxRate?.isNotBlank() == true && !CompareAtPriceIsActive
            )
            binding.taxNextlineHitv.setData(
                productPrice?.taxRate,
                isVisible = productPrice?.taxRate?.isNotBlank() == true && CompareAtPriceIsActive
            )
            binding.noOfferHitv.setData(
                cartProduct.offerExclusionText,
                isVisible = cartProduct.offerExclusionText?.isNotBlank() ?: false
            )

            val signedInResponse = SignedInUserCache.getSignedInUserResponse()
            // The CTA text comes from the cached signed-in user's outlet and is passed into the
            // stepper state. It may be null.
            val ctaText = signedInResponse?.outlet?.ctaText
            binding.stepperView.apply {
                applyState(cartItemConfig.addingToCartStatus, ctaText)
                // A missing minimum defaults to 1.
                val minQty = cartProduct.quantity?.minimumOrderQuantity ?: 1
                minOrderQuantity = minQty
                // Hidden first so a reused view does not keep an old label. A minimum of 3 shows
                // "Min Qty 3", and a minimum of 1 stays hidden.
                binding.minQtyTv.visibility = View.GONE
                cartProduct.quantity?.minimumOrderQuantity?.toInt()?.let {
                    val minQtyText = "Min Qty $it"
                    binding.minQtyTv.apply {
                        text = minQtyText
                        visibility = (it > 1).toVisibility()
                    }
                }
                // Button presses mark the input as "CTA", and typed or unchanged values mark it as
                // "KEYBOARD". Any other event keeps the previous inputType.
                counterUpdate = setCounterUpdate@{ counterEvent ->
                    when(counterEvent) {
                        is HPStepperView.CounterEvent.Incremented -> {
                            cartItemConfig.inputType = "CTA"
                        }

                        is HPStepperView.CounterEvent.Decremented -> {
                            cartItemConfig.inputType = "CTA"
                        }

                        is HPStepperView.CounterEvent.Unchanged,
                        is HPStepperView.CounterEvent.ValueSet -> {
                            cartItemConfig.inputType = "KEYBOARD"
                        }

                        else -> {}
                    }

                    // Unchanged events skip the cart request and the keyboard handling but are
                    // still tracked below.
                    if (counterEvent !is HPStepperView.CounterEvent.Unchanged) {
                        // The request is built on a copy, so this config's own addingToCartStatus
                        // is not switched to Loading here.
                        cartItemConfig.viewModel?.let { vm ->
                            cartItemConfig.copy().let { widgetConfig ->
                                (widgetConfig as HPCartV2ItemWidgetConfig).apply {
                                    this.cartProduct?.requiredQty = counterEvent.value
                                    addingToCartStatus = HPStepperView.State2.Loading
                                    // copy() does not pass inputType to the constructor, so it is
                                    // set on the copy here.
                                    inputType = cartItemConfig.inputType
                                }
                                vm.trackAction(
                                    widgetConfig,
                                    "action_add_item_to_cart_v2"
                                )
                            }
                        }
                        // If the context is not a BaseHPActivity, the cast inside the try fails.
                        // That exception, like any other from hiding the keyboard, is swallowed.
                        val activity = this@HPCartV2ItemView.context as? BaseHPActivity
                        val inputBox = binding.stepperView.inputBox
                        try {
                            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(inputBox?.windowToken, 0)
                        } catch (_: Exception) {
                        }
                        binding.stepperView.clearInputFocus()
                    }

                    // Every counter event, Unchanged included, is reported under this action.
                    cartItemConfig.viewModel?.trackAction(
                        counterEvent,
                        "action_cart_track_add_to_cart"
                    )
                }
            }
            with(binding.divider) {
                visibility =
                    (if (cartItemConfig.showDivider) View.VISIBLE else View.GONE)
            }
            val ctaAction = cartProduct.customiseCTA
            val buttonText = ctaAction?.text
            // The customise row shows whenever customiseCTA is non-null, even if its text is null.
            binding.customiseHitv.setData(
                buttonText,
                iconRightRes = R.drawable.ic_edit_profile_outlet,
                iconWidth = 12.dpIntToPxInt(),
                iconHeight = 12.dpIntToPxInt(),
                isVisible = ctaAction != null
            )
            // Forwards the CTA's action, which may be null, to the view model.
            binding.customiseHitv.setOnViewClick {
                cartItemConfig.viewModel?.trackAction(
                    ctaAction?.action,
                    "ACTION_CUSTOMISE_ITEM_CLICK"
                )
            }

            // A tap anywhere on the item sends the whole original config.
            setOnViewClick {
                cartItemConfig.viewModel?.trackAction(cartItemConfig, "ACTION_CART_ITEM_CLICK")
            }

        }
    }

}
