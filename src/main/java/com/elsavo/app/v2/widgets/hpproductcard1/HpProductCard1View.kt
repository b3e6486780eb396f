/*
 * Renders a product card from an HpProductCard1WidgetConfig: bind fills the image, texts, icon
 * glyph, quantity controls, bordered summary box and a list of child widgets from the config's
 * product data. The layout is inflated once in init, and the inner list keeps one HPWidgetAdapter
 * for the view's life, so each bind only resubmits a list. Taps and quantity changes leave through
 * listeners rebuilt on each bind around the current config, so after a rebind they report to the
 * new config.
 */
package com.elsavo.app.v2.widgets.hpproductcard1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemProduct1Binding
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3

class HpProductCard1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    // ---------------------------------------------------------------------------
    // Binding — lazy
    // ---------------------------------------------------------------------------

    private val binding: AdapterHpItemProduct1Binding by lazy {
        // Inflating with attachToRoot true adds the card layout as this view's child; because the
        // binding is lazy, init touches it once so the children exist before any bind.
        AdapterHpItemProduct1Binding.inflate(LayoutInflater.from(context), this, true)
    }

    // ---------------------------------------------------------------------------
    // Child adapter
    // ---------------------------------------------------------------------------

    private val adapter = HPWidgetAdapter()

    // ---------------------------------------------------------------------------
    // Initialisation
    // ---------------------------------------------------------------------------

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Force binding initialization
        val b = binding

        // These ConstraintLayout params replace the ones set above and are the ones the view
        // keeps: full width, height wrapping the content.
        layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

        b.itemsList.apply {
            clipToPadding = false
            // With no item animator, resubmitted lists change without item animations.
            itemAnimator = null
            // The qualified reference is needed because a plain adapter inside apply means the
            // RecyclerView's own property.
            adapter = this@HpProductCard1View.adapter
        }
    }

    // ---------------------------------------------------------------------------
    // HPWidgetView contract
    // ---------------------------------------------------------------------------

    override fun getScrollStateKey(): String? = null

    /**
     * Needs an HpProductCard1WidgetConfig; the cast throws for any other config type.
     */
    override fun bind(config: HPWidgetConfig) {
        val cfg = config as HpProductCard1WidgetConfig
        val binding = this.binding

        val productData = cfg.productData


            com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(binding.icon, productData?.image)

            val outerLayout = binding.contentLayout
            val acView = binding.icon

            if (productData?.image != null) {

                acView.visibility = true.toVisibility()
                val image = productData.image
                // Size is fixed only when both width and height are given; otherwise the
                // constraints cloned from the current layout stay as they are, including any size
                // set by an earlier bind.
                if (image?.width != null && image.height != null) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(outerLayout)

                    constraintSet.constrainHeight(acView.id, image.height.dpIntToPxInt())
                    constraintSet.constrainWidth(acView.id, image.width.dpIntToPxInt())

                    constraintSet.applyTo(outerLayout)
                }
            } else {
                acView.visibility = false.toVisibility()
            }

            StaticViewBinder.bindText(
                binding.totalValue,
                TextData3.create(34, productData?.heading)
            )
            StaticViewBinder.bindText(
                binding.totalLabel,
                TextData3.create(34, productData?.header)
            )
            StaticViewBinder.bindText(
                binding.priceText,
                TextData3.create(34, productData?.subHeading)
            )

            val padding = 4.dpIntToPxInt()
            val originalPriceView = binding.originalPriceText
            originalPriceView.compoundDrawablePadding = padding

            StaticViewBinder.bindText(
                originalPriceView,
                TextData3.create(34, productData?.subHeading2)
            )

            // Taps on the original price go to a dispatcher given code 3, the config and the
            // product data.
            originalPriceView.setOnClickListener(
                WidgetClickDispatcher(
                    3,
                    cfg,
                    productData
                )
            )

            StaticViewBinder.bindText(
                binding.savingsText,
                TextData3.create(34, productData?.subHeading3)
            )
            StaticViewBinder.bindText(
                binding.taxText,
                TextData3.create(34, productData?.subHeading4)
            )

            val hpIconFont = productData?.rightCTA?.iconFont
            // The icon font's hex code becomes the glyph shown as the subtitle text; a blank
            // result hides the view.
            val unicode = hpIconFont?.iconUnicode.parseHexChar()
            binding.subtitle.apply {
                text = unicode
                // Color is set only when it parses, so a missing or unparsable color keeps
                // whatever color the view already had.
                hpIconFont?.color.parseColorOrNull()?.let {
                    setTextColor(it)
                }
                visibility = unicode.isNotBlank().toVisibility()
                setOnClickListener(
                    HPCheckoutDeliveryItemClickListener(cfg, 12)
                )
            }

            // Only the exact value binary selects the add-to-cart control; null or any other value
            // selects the stepper.
            val usesBinaryStepper = productData?.stepperType == "binary"

            val addToCartView = binding.addToCart
            val hpStepperView = binding.stepper

            if (usesBinaryStepper) {
                hpStepperView.visibility = false.toVisibility()
                addToCartView.visibility = true.toVisibility()
            } else {
                addToCartView.visibility = false.toVisibility()
                hpStepperView.visibility = true.toVisibility()
            }

            val status = cfg.addingToCartStatus

            // The CTA text comes from the signed-in user cache and is null when no user response
            // or outlet is cached.
            hpStepperView.applyState(status, SignedInUserCache.signedInUserResponse?.outlet?.ctaText)
            // Minimum quantity defaults to 1 when the product gives none.
            hpStepperView.minOrderQuantity = productData?.minQuantity ?: 1

            // Typing is disabled only when the flag is explicitly true; null leaves it enabled.
            if (productData?.disableStepperInput == true) {
                hpStepperView.setInputboxViewEnability(false)
            } else {
                hpStepperView.setInputboxViewEnability(true)
            }

            // A new listener on each bind ties stepper events to the config now bound.
            hpStepperView.counterUpdate = StepperCounterListener(cfg, this, binding)

            // This overrides the visibility chosen from the stepper type: a non-null status shows
            // the add-to-cart control even in stepper mode, and a null status hides it even in
            // binary mode, so a binary product with no status shows neither control.
            cfg.binaryAddToCartStatus?.let {
                addToCartView.visibility = true.toVisibility()
                addToCartView.setState(it)
            } ?: run { addToCartView.visibility = false.toVisibility() }

            addToCartView.counterUpdate = AddToCartCounterListener(binding, cfg)

            // similarItems feeds the coupon and tip texts, the three icons, the bordered summary
            // box and the choice of group below.
            val discountData = productData?.similarItems

            // The similar-items title is the card's one remaining text view (couponText).
            StaticViewBinder.bindText(
                binding.couponText,
                TextData3.create(34, discountData?.text)
            )
            StaticViewBinder.bindIcon(binding.footerIcon, discountData?.collapsedIcon)

            StaticViewBinder.bindText(
                binding.tipText,
                TextData3.create(34, discountData?.text)
            )
        StaticViewBinder.bindIcon(binding.infoIcon, discountData?.leftIcon)
        StaticViewBinder.bindIcon(binding.tipIcon, discountData?.expandedIcon)


            // Missing border values fall back to no corner radius, zero stroke width and a white
            // stroke; corner and width are converted when applied below.
            val corner = discountData?.borderData?.cornerRadius ?: 0f
            val strokeColorRes = discountData?.borderData?.strokeColor
            // When resolving gives null, the stroke falls back to white, as does the background
            // below.
            val strokeColor =  com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(context,strokeColorRes)
                ?: ContextCompat.getColor(context, R.color.white)

            val strokeWidth = discountData?.borderData?.strokeWidth ?: 0.dpIntToPx()

            val backgroundColorRes = discountData?.backgroundColor
            val backgroundColor =  com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(context,backgroundColorRes)
                ?: ContextCompat.getColor(context, R.color.white)

            binding.totalLayout.setCornerRadiusBackground(backgroundColor,corner.dpFloatToPx(), strokeColor,strokeWidth.dpFloatToPxInt())

        // Taps on the total box and the summary box are dispatched with codes 18 and 19.
        binding.totalLayout.setOnClickListener(ClickActionHandler(cfg, 18))

        binding.summaryLayout.setOnClickListener(WidgetClickListener(cfg, 19))

            val bottomContainer = productData?.bottomContainer

            StaticViewBinder.bindText(
                binding.titleText,
                TextData3.create(34, bottomContainer?.heading)
            )

            val  itemGroup = binding.itemGroup
            val  similarDataGroup = binding.discountGroup


            // Three cases: expanded with similar items shows the discount group and hides the item
            // group; collapsed with similar items does the reverse; without similar items both
            // groups hide.
            if (productData?.isExpanded == true && discountData != null) {

                similarDataGroup.visibility = true.toVisibility()
                itemGroup.visibility = false.toVisibility()

                // Every case submits the config's list and draws the same white rounded background
                // with a white stroke, so the card frame looks the same whichever group shows.
                adapter.submitList(cfg.list)
                outerLayout.setCornerRadiusBackground(ContextCompat.getColor(outerLayout.context, R.color.white),20.dpIntToPx(),ContextCompat.getColor(outerLayout.context, R.color.white),1.dpIntToPxInt())
            } else if ((productData?.isExpanded != true) && discountData != null) {
                similarDataGroup.visibility = false.toVisibility()
                itemGroup.visibility = true.toVisibility()

                adapter.submitList(cfg.list)
                outerLayout.setCornerRadiusBackground(ContextCompat.getColor(outerLayout.context, R.color.white),20.dpIntToPx(),ContextCompat.getColor(outerLayout.context, R.color.white),1.dpIntToPxInt())
            } else{
                similarDataGroup.visibility = false.toVisibility()
                itemGroup.visibility = false.toVisibility()

                adapter.submitList(cfg.list)

                outerLayout.setCornerRadiusBackground(ContextCompat.getColor(outerLayout.context, R.color.white),20.dpIntToPx(),ContextCompat.getColor(outerLayout.context, R.color.white),1.dpIntToPxInt())
            }
    }
}
