/*
 * Renders one product card on a listing from an HPListingProductWidgetConfig: bind either shows a
 * shimmer or binds the product, setParentCardBackground shapes the card by its PARENT/CHILD role,
 * and bindProduct fills the image, tags, prices, offers, CTAs and the quantity stepper.
 * bindAttributes rebuilds the attribute text rows and is also public, so it can be called again
 * later with analytics turned on. The only state carried across binds lives in the models: the
 * product's tooltip-shown flag and the attribute's isExpanded flag. All views come from one lazily
 * inflated ProductCardBinding that the init block adds as this layout's only child.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding as IconTextViewWithUnderlineBinding
import com.elsavo.app.databinding.ProductCardBinding
import com.elsavo.app.hpuikit.ActionClickListener2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.clearGrayscale
import com.elsavo.app.hpuikit.utilities.colorToHexString
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setGrayscale
import com.elsavo.app.hpuikit.utilities.setLinkText
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.productdetails.ClickActionListener as ProductDetailsClickListener
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.SignedInUserCache.getSignedInUserResponse
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener as AdBannerClickListener
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setCornerBackground
import com.zomato.ui.atomiclib.utils.setGradientColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Home-listing product card that implements HPWidgetView; every bind call rewrites the visibility
 * of the views it touches, so a recycled card does not keep the previous product's sections.
 */
class HPListingProductView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
  companion object {
    const val DEFAULT_VALUE = 0

    /** The order-scheduling tooltip's close tap: hides the tooltip of [view]. */
    fun handleTooltipClick(view: HPListingProductView) = view.hideTooltip()
  }

  /** Hides the order-scheduling tooltip and its image. */
  fun hideTooltip() {
    // Hides the same two views that the close icon's click listener in bindProduct hides.
    binding.heroImage.visibility = false.toVisibility()
    binding.tooltipContainerCl.visibility = false.toVisibility()
  }

  /**
   * Inflated with attachToParent false and added by hand in init; the lazy value is first read
   * there, so the layout exists from construction onward.
   */
  private val binding by lazy {
    ProductCardBinding.inflate(LayoutInflater.from(context), this, false)
  }

  init {
    // Takes full width and wraps its height; the parent may replace these params when it adds the
    // card.
    layoutParams = ConstraintLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    addView(binding.root)
  }

  /**
   * Shapes the outer card according to productCardType. A PARENT card rounds only its top corners
   * (24dp) and a CHILD card only its bottom corners, so a PARENT card placed above a CHILD card
   * forms one rounded block. Any other value, null included, gives square corners and no outer
   * padding.
   */
  private fun setParentCardBackground(product: ProductV2) {
    val binding = binding
    val paddingHorizontal = dpFloatToPxInt(8f)
    val paddingVertical = dpFloatToPxInt(8f)

    // Example: for "PARENT" the quantity row gets 6dp top and 0 bottom padding, for "CHILD" 0 top
    // and 6dp bottom, and for anything else 6dp on both.
    when (product.productCardType) {
      "PARENT" -> {
        binding.quantityLayout.setPadding(
          paddingHorizontal,
          dpFloatToPxInt(6f),
          paddingVertical,
          dpFloatToPxInt(0f)
        )
      }

      "CHILD" -> {
        binding.quantityLayout.setPadding(
          paddingHorizontal,
          dpFloatToPxInt(0f),
          paddingVertical,
          dpFloatToPxInt(6f)
        )
      }

      else -> {
        binding.quantityLayout.setPadding(
          paddingHorizontal,
          dpFloatToPxInt(6f),
          paddingVertical,
          dpFloatToPxInt(6f)
        )
      }
    }

    // The outer padding mirrors the rounding: PARENT keeps 12dp free at the bottom and CHILD keeps
    // 12dp free at the top, so the two cards sit apart along the edge they share.
    when (product.productCardType) {
      "PARENT" -> {
        binding.parentCl.setPadding(
          dpFloatToPxInt(4f),
          dpFloatToPxInt(4f),
          dpFloatToPxInt(4f),
          dpFloatToPxInt(12f)
        )
      }

      "CHILD" -> {
        binding.parentCl.setPadding(
          dpFloatToPxInt(4f),
          dpFloatToPxInt(12f),
          dpFloatToPxInt(4f),
          dpFloatToPxInt(4f)
        )
      }

      else -> {
        binding.parentCl.setPadding(
          dpFloatToPxInt(0f),
          dpFloatToPxInt(0f),
          dpFloatToPxInt(0f),
          dpFloatToPxInt(0f)
        )
      }
    }

    // setGradientBackground takes a hex string here, so the transparent fallback colour is
    // converted to a string first.
    val backgroundColor = product.backgroundColor ?: colorToHexString(
      ContextCompat.getColor(context, R.color.hp_color_transparent),
      context
    )

    val topLeftRadius: Float
    val topRightRadius: Float
    val bottomLeftRadius: Float
    val bottomRightRadius: Float
    when (product.productCardType) {
      "PARENT" -> {
        topLeftRadius = dpFloatToPx(24f)
        topRightRadius = dpFloatToPx(24f)
        bottomLeftRadius = dpFloatToPx(0f)
        bottomRightRadius = dpFloatToPx(0f)
      }

      "CHILD" -> {
        topLeftRadius = dpFloatToPx(0f)
        topRightRadius = dpFloatToPx(0f)
        bottomLeftRadius = dpFloatToPx(24f)
        bottomRightRadius = dpFloatToPx(24f)
      }

      else -> {
        topLeftRadius = dpFloatToPx(0f)
        topRightRadius = dpFloatToPx(0f)
        bottomLeftRadius = dpFloatToPx(0f)
        bottomRightRadius = dpFloatToPx(0f)
      }
    }

    binding.parentCl.setGradientBackground(
      solidColor = backgroundColor,
      topLeft = topLeftRadius,
      topRight = topRightRadius,
      bottomLeft = bottomLeftRadius,
      bottomRight = bottomRightRadius
    )

    val cardHeaderInfo = product.cardHeaderInfo
    val cardHeaderText = binding.cardHeaderTextHitv
    val cardHeaderImage = binding.badgeImage

    // With header info present, the image and the text are each shown only when their own value is
    // non-blank; without it both are hidden, so a recycled card never keeps an old header.
    cardHeaderInfo?.let {
      // Glide runs even for a null or blank URL; the visibility check on the next line is what
      // hides the empty image.
      Glide.with(context).load(it.bgImage).into(cardHeaderImage)
      cardHeaderImage.visibility = (!it.bgImage.isNullOrBlank()).toVisibility()
      cardHeaderText.bind(
        text = it.text,
        isBoldText = true,
        isVisible = !it.text.isNullOrBlank()
      )
    } ?: run {
      cardHeaderImage.visibility = View.GONE
      cardHeaderText.visibility = View.GONE
    }
  }

  /**
   * Entry point from the widget list. Casting to HPListingProductWidgetConfig throws
   * ClassCastException for any other config type.
   */
  override fun bind(config: HPWidgetConfig) {
    val productConfig = config as HPListingProductWidgetConfig
    val binding = binding
    // When enabled is true, only the shimmer shows and the product is not bound; the click handler
    // below is attached in both branches.
    if (productConfig.enabled) {
      binding.shimmer.visibility = View.VISIBLE
      binding.contentMiddleContainer.visibility = View.GONE
    } else {
      binding.shimmer.visibility = View.GONE
      binding.contentMiddleContainer.visibility = View.VISIBLE

      val product = productConfig.product
      if (product != null) {
        setParentCardBackground(product)
        with(binding) {
          // The let block's last call returns Unit, so stock is non-null exactly when viewMoreCTA
          // exists; the null check below then hides the strip and divider for products without it.
          val stock = product.viewMoreCTA?.let { tag ->
            stockLayout.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE

            // The rounded background is applied only when bgColor parses; an unparseable or
            // missing colour leaves the existing background in place.
            tag.bgColor?.let { color -> parseColorOrNull(color) }?.let { intColor ->
              stockLayout.setRoundedBackground(
                intColor,
                floatArrayOf(
                  dpFloatToPx(20f),
                  dpFloatToPx(20f),
                  dpFloatToPx(20f),
                  dpFloatToPx(20f),
                  0f,
                  0f,
                  0f,
                  0f
                ),
                ContextCompat.getColor(stockLayout.context, R.color.white),
                stockLayout.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
              )
            }

            // The same imageURL is loaded twice, at 16dp into logoImage and at 14dp into
            // verifiedImage, and each view is hidden when the URL is blank.
            Glide.with(context).load(tag.imageURL)
              .override(dpToPx(16f), dpToPx(16f)).into(logoImage)
            com.google.android.gms.internal.icing.ViewHelpers.setVisibleOrGone(!tag.imageURL.isNullOrBlank(), logoImage)
            deliveryDescriptionHitv.bind(
              text = tag.text,
              isBoldText = true
            )
            Glide.with(context).load(tag.imageURL)
              .override(dpToPx(14f), dpToPx(14f)).into(verifiedImage)
            verifiedImage.visibility = (!tag.imageURL.isNullOrBlank()).toVisibility()
            val actionType = tag.action?.actionType
            // The click listener gets the tag's action type, which may be null when the tag has no
            // action.
            deliveryDescriptionHitv.setOnClickListener(ClickActionListener(5, actionType, productConfig))
          }

          if (stock == null) {
            stockLayout.visibility = View.GONE
            divider.visibility = View.GONE
          }
          bindProduct(product, productConfig)

          // The bottom strip shows when at least one of bottomCTA and bottomLinkCTA exists; each
          // of its two rows is then shown or hidden on its own.
          if (product.bottomCTA == null && product.bottomLinkCTA == null) {
            bottomLayout.visibility = View.GONE
          } else {
            bottomLayout.visibility = View.VISIBLE
            bottomLayout.setRoundedBorderBackground(
              ContextCompat.getColor(bottomLayout.context, R.color.sushi_indigo_100),
              floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                dpFloatToPx(20f),
                dpFloatToPx(20f),
                dpFloatToPx(20f),
                dpFloatToPx(20f)
              ),
              ContextCompat.getColor(bottomLayout.context, R.color.white),
              bottomLayout.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            )

            // The bottom CTA shows its text with a 14dp icon and triggers ListingAddToCartAction
            // on tap.
            val cta = product.bottomCTA
            if (cta != null) {
              starIcon.visibility = View.VISIBLE
              starIcon.bind(
                text = cta.text,
                textColor = cta.textColor,
                iconImageUrl = cta.imageURL,
                drawableWidth = dpToPx(14f),
                drawableHeight = dpToPx(14f)
              )
              starIcon.compoundDrawablePadding =
                starIcon.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
              starIcon.setOnViewClick(ListingAddToCartAction(product, binding, productConfig))
            } else {
              starIcon.visibility = View.GONE
            }

            if (product.bottomLinkCTA != null) {
              nonServiceableText.visibility = View.VISIBLE
              // The full sentence is drawn in the non-tappable colour first; setLinkText then
              // turns the CTA's text into a tappable span coloured with textColor that runs
              // ViewSimilarAction.
              nonServiceableText.bind(
                text = product.bottomLinkCTA?.fullText,
                colorData = product.bottomLinkCTA?.nonTappableTextColor
              )
              nonServiceableText.setLinkText(
                product.bottomLinkCTA?.text ?: "",
                Color.parseColor(product.bottomLinkCTA?.textColor),
                ViewSimilarAction(product, productConfig)
              )
            } else {
              nonServiceableText.visibility = View.GONE
            }
          }
        }
      }
    }
    binding.clickView.setOnViewClick(ListingItemClickHandler(productConfig))
  }

  /**
   * Binds all of the card body from product; config supplies the price string, the cart status and
   * listener context. The order matters at the end: the stepper's visibility and the min-quantity
   * label both depend on the customise and similar-item CTAs worked out just before them.
   */
  fun bindProduct(
    product: ProductV2,
    config: HPListingProductWidgetConfig
  ) {
    // Nullable flags count as set only when exactly true, so null means add-to-cart stays enabled
    // and grey-out is not skipped.
    val disableAddToCart = product.disableAddToCart == true
    val skipGreyOut = product.skipGreyOut == true
    with(binding) {
      com.zomato.ui.atomiclib.utils.setCornerBackground(
        topLeftRadius = contentMiddleContainer.context.resources.getDimension(R.dimen.size_20),
        topRightRadius = contentMiddleContainer.context.resources.getDimension(R.dimen.size_20),
        colorInt = ContextCompat.getColor(
          contentMiddleContainer.context,
          R.color.bg_color_type2
        ),
        contextView = contentMiddleContainer
      )

      val tag = product.tag
      // A tag with blank text hides the whole tag row, even if it has an image.
      if (tag != null && !tag.text.isNullOrBlank()) {
        tagsLayout.visibility = View.VISIBLE
        tagsLayout.setGradientBackground(
          solidColor = tag.bgColor,
          gradientColors = tag.gradient,
          topLeft = dpFloatToPx(4f),
          topRight = dpFloatToPx(4f),
          bottomLeft = dpFloatToPx(4f),
          bottomRight = dpFloatToPx(4f),
          strokeWidth = dpFloatToPxInt(1f),
          strokeColor = tag.borderColor
        )
        bestSellerHitv.bind(
          text = tag.text,
          textColor = tag.textColor
        )
        if (!tag.imagePath.isNullOrBlank()) {
          thumbnail.visibility = View.VISIBLE
          Glide.with(context).load(tag.imagePath).into(thumbnail)
          // The tag thumbnail turns grey whenever add-to-cart is disabled.
          if (product.disableAddToCart == true) {
            thumbnail.setGrayscale()
          } else {
            thumbnail.clearGrayscale()
          }
        } else {
          thumbnail.visibility = View.GONE
        }
      } else {
        tagsLayout.visibility = View.GONE
      }

      val flipper = product.viewFlipper
      if (flipper != null) {
        imageFlipper.visibility = true.toVisibility()
        // Old children are removed first because this container is rebound on every call;
        // otherwise rows from earlier products would build up.
        imageFlipper.removeAllViews()
        // One row per heading; each row carries its own image and a gradient underline.
        flipper.textViewList?.forEach { textView ->
          val textViewV2 = IconTextViewWithUnderlineBinding.inflate(
            LayoutInflater.from(context),
            imageFlipper,
            false
          )
          textViewV2.tvCenterWithUnderline.setTextData(ZTextData.create(22, textView.heading))

          textViewV2.ivLeftWithUnderline.loadImage(textView.image)

          // This writes the corner radius into the model's gradient object, so the same object
          // holds 100dp if it is read again elsewhere.
          textView.underlineGradient?.cornerRadius = dpFloatToPx(100f)
          ViewUtils2.setGradientBackground(textViewV2.underlineView,
            textView.underlineGradient,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
          )
          val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          layoutParams.gravity = Gravity.START
          imageFlipper.addView(textViewV2.root, layoutParams)
        }

        imageFlipper.setInAnimation(
          context,
          R.anim.anim_slide_in_bottom_mid_300_no_start_offset
        )
        imageFlipper.setOutAnimation(
          context,
          R.anim.anim_slide_out_mid_top_300_neg_100_start_offset
        )

        // A missing interval means flipping every 3000 ms.
        imageFlipper.setFlipInterval(flipper.viewFlipperTimeInMs ?: 3000)

        // an interval of exactly 0 keeps the first item without flipping
        if (flipper.viewFlipperTimeInMs == null || flipper.viewFlipperTimeInMs != 0) {
          imageFlipper.startFlipping()
        } else {
          imageFlipper.stopFlipping()
        }
      } else {
        imageFlipper.visibility = false.toVisibility()
      }

      // Fixed at 88dp, with a placeholder while the image loads or when the path is missing.
      Glide.with(context)
        .load(product.imagePath)
        .override(dpToPx(88f), dpToPx(88f))
        .placeholder(R.drawable.ic_product_placeholder)
        .into(promoImage)

      // The grey-out rule used three times in this method: disabled add-to-cart greys the image
      // and drops the name and price to 60% opacity, unless skipGreyOut is true.
      if (disableAddToCart && !skipGreyOut) {
        promoImage.setGrayscale()
      } else {
        promoImage.clearGrayscale()
      }

      addToMyListHpmv.bindMedia(product.ingredientListMeta?.imageIcon)
      addToMyListHpmv.visibility = (!product.ingredientListMeta?.imageIcon.isNullOrBlank()).toVisibility()
      // The list icon shows only when ingredientListMeta has a non-blank imageIcon.
      addToMyListHpmv.setOnClickListener(ListingProductClickListener(config, 0))

      unitText.text = product.name
      unitText.alpha = if (disableAddToCart && !skipGreyOut) 0.6f else 1f
      val quantityData = TextData(
        product.quantity?.displayValue,
        ColorData("grey", "600")
      )
      sellingPriceText.setStaticTextData(ZTextData.create(12, quantityData))

      offerExclusionTextHitv.bind(
        text = product.offerExclusionText,
        isVisible = !product.offerExclusionText.isNullOrBlank()
      )
      // Passes false, so binding the card never sends attribute analytics.
      bindAttributes(product, false)
      actionsLayout.setOnClickListener(ClickActionListener(4, product, this@HPListingProductView))

      nameText.setStaticTextData(ZTextData.create(11, product.adTextData))

      // When the side tag has text but no background colour, "#EDF4FF" is used; only the top
      // corners are rounded (4dp).
      val sideTag = product.offerV2?.sideTag
      if (sideTag == null || sideTag.text.isNullOrBlank()) {
        expandIcon.visibility = View.GONE
      } else {
        expandIcon.visibility = View.VISIBLE
        expandIcon.bind(
          text = sideTag.text,
          textColor = sideTag.textColor,
          bgColor = sideTag.bgColor.takeIf { it.isNullOrEmpty().not() } ?: "#EDF4FF",
          borderColor = sideTag.borderColor,
          gradientColor = sideTag.gradient,
          topLeftRadius = 4f,
          topRightRadius = 4f,
          bottomLeftRadius = 0f,
          bottomRightRadius = 0f,
          isSingleLineText = true
        )
      }

      val unitPrice = product.unitPrice
      // The price text comes from config.getPriceDisplay(), but whether it shows depends on
      // unitPrice.price being non-blank.
      mrpText.setStaticTextData(
        ZTextData.create(
          44,
          TextData(
            config.getPriceDisplay(),
            ColorData("grey", "900")
          )
        )
      )
      mrpText.isVisible = !unitPrice?.price.isNullOrBlank()
      mrpText.alpha = if (disableAddToCart && !skipGreyOut) 0.6f else 1f
      // The model colour overrides the default grey only when it parses; otherwise the colour set
      // by ZTextData stays.
      parseColorOrNull(unitPrice?.color)?.let {
        mrpText.setTextColor(it)
      }

      offerText.setTextData(
        ZTextData.create(
          14,
          TextData(
            unitPrice?.compareAtPrice,
            ColorData("grey", "500")
          )
        )
      )
      // The strike-through flag is OR-ed into the existing flags, so rebinding keeps the other
      // flags and applying it twice changes nothing.
      offerText.paintFlags = offerText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      offerText.isVisible = !unitPrice?.compareAtPrice.isNullOrBlank()

      val symbolBg = product.orderSchedulingCTA?.iconFont
      // The glyph is parsed from a hex code point, and the view is hidden when the result is
      // blank, for example when there is no orderSchedulingCTA.
      discountText.text = symbolBg?.iconUnicode.parseHexChar()
      parseColorOrNull(symbolBg?.color)?.let {
        discountText.setTextColor(it)
      }
      discountText.visibility = (!symbolBg?.iconUnicode.parseHexChar().isBlank()).toVisibility()

      // With no scheduling CTA the background is white with 8dp top corners; a malformed bgColor
      // string would make Color.parseColor throw.
      val bgColor = product.orderSchedulingCTA?.bgColor ?: "#FFFFFF"
      com.zomato.ui.atomiclib.utils.setCornerBackground(
        topLeftRadius = dpFloatToPx(8f),
        topRightRadius = dpFloatToPx(8f),
        colorInt = Color.parseColor(bgColor),
        contextView = discountText
      )

      // The tooltip appears at most once per product model: the first bind that finds a tooltip
      // marks the product as shown, so later binds of the same product, including on recycled
      // views, keep it hidden.
      if (config.product?.isTooltipShown == true || config.product?.orderSchedulingTooltip == null) {
        heroImage.visibility = false.toVisibility()
        tooltipContainerCl.visibility = false.toVisibility()
      } else {
        config.product?.setTooltipShown()
        heroImage.visibility = true.toVisibility()
        tooltipContainerCl.visibility = true.toVisibility()

        // The background falls back to black when the tooltip's bgColor does not resolve.
        setCornerBackground(
          topLeftRadius = dpFloatToPx(20f),
          topRightRadius = dpFloatToPx(20f),
          colorInt = resolveColor(
            tooltipContainerCl.context,
            config.product?.orderSchedulingTooltip?.bgColor
          ) ?: ContextCompat.getColor(tooltipContainerCl.context, R.color.black),
          contextView = tooltipContainerCl
        )

        titleText.setTextData(
          ZTextData.create(23, config.product?.orderSchedulingTooltip?.titleData)
        )

        iconText.setIconData(config.product?.orderSchedulingTooltip?.iconData)

        // The close icon hides only the views; the shown flag was already set above.
        iconText.setOnClickListener {
          heroImage.visibility = false.toVisibility()
          tooltipContainerCl.visibility = false.toVisibility()
        }
      }

      discountText.setOnClickListener(WidgetClickListener(4, config, product))

      subHeadingText.setStaticTextData(
        ZTextData.create(
          12,
          TextData(
            unitPrice?.subHeading,
            ColorData("grey", "600")
          )
        )
      )
      subHeadingText.isVisible = !unitPrice?.subHeading.isNullOrBlank()
      parseColorOrNull(unitPrice?.subHeading)?.let {
        subHeadingText.setTextColor(it)
      }

      val offerV2 = product.offerV2
      // The offer box shows only when there is at least one offer, and the page indicator only
      // when there are two or more.
      offerLayout2.visibility = (!offerV2?.offers.isNullOrEmpty()).toVisibility()
      offerLayout2.setGradientBackground(
        solidColor = offerV2?.offersBgColor,
        topLeft = dpFloatToPx(12f),
        topRight = dpFloatToPx(12f),
        bottomLeft = dpFloatToPx(12f),
        bottomRight = dpFloatToPx(12f)
      )

      pageIndicator.visibility = ((offerV2?.offers?.size ?: 0) > 1).toVisibility()
      val offers = offerV2?.offers
      // Only the first two offers are bound. Example: with three offers, offers[0] fills the first
      // row, offers[1] the second, and offers[2] is not shown.
      if (offers != null && offers.size > 0) {
        val offerV2Data = offers[0]

        offerHitv.bind(
          text = offerV2Data?.text,
          textColor = offerV2Data?.textColor,
          imageURL = offerV2Data?.imagePath
        )

        offerCtaHitv.bind(
          text = offerV2Data?.cta?.text,
          textColor = offerV2Data?.cta?.textColor
        )
        // Each offer's CTA is hidden when its text is empty, and each row has its own click
        // listener that gets the offer data.
        offerCtaHitv.visibility = (!offerV2Data?.cta?.text.isNullOrEmpty()).toVisibility()
        offerCtaHitv.setOnClickListener(ButtonClickListener(3, offerV2Data, binding, config))

        if (offers.size == 1) {
          offerHitv2.visibility = View.GONE
          offerCtaHitv2.visibility = View.GONE
        }
        if (offers.size > 1) {
          val secondOfferData = offers[1]

          offerHitv2.bind(
            text = secondOfferData?.text,
            textColor = secondOfferData?.textColor,
            imageURL = secondOfferData?.imagePath
          )

          offerCtaHitv2.bind(
            text = secondOfferData?.cta?.text,
            textColor = secondOfferData?.cta?.textColor
          )
          offerCtaHitv2.visibility = (!secondOfferData?.cta?.text.isNullOrEmpty()).toVisibility()
          offerCtaHitv2.setOnClickListener(ProductDetailsClickListener(3, secondOfferData, binding, config))
        }
      }

      // The super-saver slab fills the second tag row; its tag chip shows only when the tag text
      // is non-blank, and without a slab both views are hidden.
      val superSaverSlab = product.superSaverSlab
      if (superSaverSlab != null) {
        parseColorOrNull(superSaverSlab.tag?.bgColor)?.let {
          tagIcon.setRoundedBackground(
            it,
            floatArrayOf(
              dpFloatToPx(8f),
              dpFloatToPx(8f),
              dpFloatToPx(8f),
              dpFloatToPx(8f),
              0f,
              0f,
              0f,
              0f
            )
          )
        }
        tagIcon.bind(
          text = superSaverSlab.tag?.text,
          textColor = superSaverSlab.tag?.textColor,
          iconImageUrl = superSaverSlab.tag?.imagePath,
          isVisible = !superSaverSlab.tag?.text.isNullOrBlank()
        )

        tagsLayout2.visibility = View.VISIBLE
        val defaultColor = ContextCompat.getColor(context, R.color.bg_color_type43)
        // The slab colour defaults to bg_color_type43, converted to the hex string that
        // setGradientBackground expects.
        tagsLayout2.setGradientBackground(
          solidColor = superSaverSlab.bgColor ?: colorToHexString(defaultColor, context),
          topLeft = dpFloatToPx(0f),
          topRight = dpFloatToPx(8f),
          bottomLeft = dpFloatToPx(8f),
          bottomRight = dpFloatToPx(8f)
        )

        superSaverOfferHitv.bind(
          text = superSaverSlab.text,
          textColor = superSaverSlab.textColor,
          imageURL = superSaverSlab.imagePath
        )

        superSaverOfferCtaHitv.bind(
          text = superSaverSlab.cta?.text,
          textColor = superSaverSlab.cta?.textColor,
          isVisible = !superSaverSlab.cta?.text.isNullOrBlank()
        )

        superSaverOfferCtaHitv.setOnClickListener(ActionClickListener2(4, superSaverSlab, binding, config))
      } else {
        tagIcon.visibility = View.GONE
        tagsLayout2.visibility = View.GONE
      }

      // hasCustomiseCta decides what else appears: with a customise CTA, the similar-items button,
      // the stepper and the min-quantity label are all hidden.
      val customiseCTA = product.customiseCTA
      val hasCustomiseCta = customiseCTA != null
      addIcon.bind(
        text = customiseCTA?.text,
        textColor = customiseCTA?.textColor,
        imageURL = customiseCTA?.imageURL,
        bgColor = customiseCTA?.bgColor,
        topLeftRadius = 8f,
        topRightRadius = 8f,
        bottomLeftRadius = 8f,
        bottomRightRadius = 8f,
        isVisible = hasCustomiseCta
      )
      addIcon.setOnClickListener(AdBannerClickListener(config, 17))

      val similarItemsCTA = product.similarItemsCTA
      // The similar-items button shows only when the CTA exists, the config does not force it off,
      // the signed-in outlet has no ctaText, and there is no customise CTA. Example: CTA present
      // and outlet ctaText null gives true; a non-blank outlet ctaText gives false.
      val isServiceableData = if (similarItemsCTA != null && config.isForceViewSimilarDisabled != true) {
        getSignedInUserResponse()?.outlet?.ctaText.isNullOrBlank() && !hasCustomiseCta
      } else {
        false
      }
      // Uses the same "#EDF4FF" fallback as the side tag; the border takes the text colour at 1
      // width unit.
      val similarBgColor = similarItemsCTA?.bgColor.takeIf { it.isNullOrEmpty().not() } ?: "#EDF4FF"

      heartIcon.bind(
        text = similarItemsCTA?.text,
        colorData = similarItemsCTA?.textColor,
        imageURL = similarItemsCTA?.imageURL,
        bgColor = similarBgColor,
        borderColor = similarItemsCTA?.textColor,
        borderWidth = 1,
        topLeftRadius = 6f,
        topRightRadius = 6f,
        bottomLeftRadius = 6f,
        bottomRightRadius = 6f,
        isVisible = isServiceableData,
        isSingleLineText = true
      )
      heartIcon.setOnClickListener(ListingProductClickListener(config, 1))

      // The stepper shows only when neither the customise nor the similar-items button shows, so
      // exactly one of the three holds the action slot.
      stepperView.visibility = (!hasCustomiseCta && !isServiceableData).toVisibility()
      // A missing minimum order quantity means 1.
      stepperView.minOrderQuantity = product.quantity?.minimumOrderQuantity ?: 1
      stepperView.applyState(
        if (disableAddToCart) HPStepperView.State2.Disabled(0) else config.addingToCartStatus,
        getSignedInUserResponse()?.outlet?.ctaText
      )

      // Example: moq 3 with the stepper visible and add-to-cart enabled shows "Min Qty 3"; moq 1
      // keeps the label hidden.
      product.quantity?.minimumOrderQuantity?.let { moq ->
        minQtyText.text = "Min Qty $moq"
        minQtyText.visibility =
          (!hasCustomiseCta && !disableAddToCart && !isServiceableData && moq > 1).toVisibility()
      } ?: run {
        minQtyText.visibility = View.GONE
      }

      // Attached last, after the stepper's state and minimum quantity are set.
      stepperView.counterUpdate = AddToCartActionHandler(binding, config, this@HPListingProductView)
    }
  }

  /**
   * Rebuilds the attribute rows from the collapsed or expanded data, chosen by isExpanded. With
   * shouldTriggerAnalytics true, it also sends the tracking params of the data set not chosen.
   * Each call removes the old rows first, so calling it again, for example after isExpanded
   * changes, replaces the rows rather than adding to them.
   */
  fun bindAttributes(product: ProductV2, shouldTriggerAnalytics: Boolean) {
    val binding = binding
    val attribute = product.productAttribute
    if (attribute != null) {
      binding.actionsLayout.visibility = View.VISIBLE
      val actionsLayout = binding.actionsLayout
      actionsLayout.removeAllViews()
      val attributeTexts = if (attribute.isExpanded == true) {
        attribute.expandedData?.data
      } else {
        attribute.collapsedData?.data
      }
      // Null entries are skipped; each remaining entry becomes one StaticTextView with 2dp top
      // padding.
      attributeTexts?.filterNotNull()?.forEach { textData2 ->
        val colorData = ColorData(
          textData2.color?.type,
          textData2.color?.tint
        )
        // The font size comes from the model, with "200" as the second size value.
        val textSize = TextSizeData(textData2.font?.size, "200")

        // icons are deep-copied so resizing them does not touch the shared model
        val suffixIcon = textData2.suffixIcon?.let { icon ->
          try {
            val gson = com.elsavo.network.GsonHolder.gson
            gson.fromJson(gson.toJson(icon), IconData::class.java)
          } catch (e: Exception) {
            null
          }
        }
        suffixIcon?.size = dpIntToPxInt(14)

        val prefixIcon = textData2.prefixIcon?.let { icon ->
          try {
            val gson = com.elsavo.network.GsonHolder.gson
            gson.fromJson(gson.toJson(icon), IconData::class.java)
          } catch (e: Exception) {
            null
          }
        }
        // Both icons are set to 14dp in pixels on the copy, not on the model.
        prefixIcon?.size = dpIntToPxInt(14)

        val data = TextData(textData2.text, colorData, textSize, prefixIcon, suffixIcon)

        val attributeView = StaticTextView(actionsLayout.context)
        attributeView.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        attributeView.setPadding(0, dpIntToPxInt(2), 0, 0)
        attributeView.setStaticTextData(ZTextData.create(11, data))
        actionsLayout.addView(attributeView)
      }
      if (shouldTriggerAnalytics) {
        val trackingParams = if (attribute.isExpanded == true) {
          attribute.collapsedData?.actionTrackingParams
        } else {
          attribute.expandedData?.actionTrackingParams
        }
        // Nothing is tracked when there are no params or they serialise to blank.
        val trackingJson = trackingParams?.let { it.toJson() }
        if (!trackingJson.isNullOrBlank()) {
          AnalyticsTracker.trackAction(trackingJson)
        }
      }
    } else {
      // A product without attributes hides the layout but keeps its old children until the next
      // non-null bind clears them.
      binding.actionsLayout.visibility = View.GONE
    }
  }

  /**
   * Returns null, so this card gives no key for saving a scroll position.
   */
  override fun getScrollStateKey(): String? = null
}
