/*
 * Binds an image-text snippet model (ImageTextSnippetDataType30) to a RecyclerView row.
 * createViewHolder inflates the row and builds an ImageTextClickHolder, which looks up its child
 * views once and sets click listeners that read the holder's mutable data field, so clicks act on
 * whichever item was bound last. bindView stores the item first and pads the row. It then binds
 * the subtitle, title, right icon and right button, and picks one of three image paths: the
 * secondary image, the primary static image or a Lottie animation. Last it sets the row
 * background, border and elevation and shows or hides the top container. The holder pauses the
 * Lottie animation on window detach and resumes it on attach.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.getDimensionSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyImageAspectRatio
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyTextData
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixel
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxExact
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.ViewUtils2.getIconTextSize
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadii
import com.zomato.ui.lib.utils.ImageUtils.setCornerRadiusByShape
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.updateMargins
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show
import com.zomato.zimageloader.ZImageLoader

/**
 * Renders ImageTextSnippetDataType30 items; the optional interaction listener is handed to every
 * holder this renderer creates, and a null listener makes every click a no-op.
 */
class ImageTextViewRendererType30(val interaction: ImageTextClickListener? = null) :
    CommonViewRenderer<ImageTextSnippetDataType30, RecyclerView.ViewHolder>(ImageTextSnippetDataType30::class.java) {

    /**
     * Binds the snippet data to the holder's views.
     */
    override fun bindView(item: ImageTextSnippetDataType30, holder: RecyclerView.ViewHolder?) {
        // The base class binds first, and the type-specific view state is applied on top of it.
        super.bindView(item, holder)

        (holder as ImageTextClickHolder?)?.run {
            // Stored before any view is touched because the click lambdas set in the holder's init
            // read this field at click time; rebinding a recycled holder replaces it.
            this.data = item

            // parent is the child with id root, while view is the whole inflated item view;
            // padding below goes to one or the other depending on layoutConfig.
            val layoutConfig = item.layoutConfigData
            val parent = root
            val view = view

            // With a layout config the root is padded from it and the item view's padding is left
            // alone; without one only the item view's left and right padding changes, keeping its
            // current top and bottom.
            if (layoutConfig != null) {
                setPaddingFromConfig(parent, layoutConfig)
            } else {
                val horizontalPadding = item.horizontalPadding
                if (horizontalPadding != null) {
                    view.setPadding(
                        horizontalPadding,
                        view.paddingTop,
                        horizontalPadding,
                        view.paddingBottom
                    )
                } else {
                    // Resetting to zero matters on recycled holders, which would otherwise keep
                    // the horizontal padding of a previously bound item.
                    view.setPadding(0, view.paddingTop, 0, view.paddingBottom)
                }
            }

            // The subtitle row covers the text view, its LinearLayout wrapper and a prefix image,
            // and all three are hidden together when the text is missing.
            subtitle?.run {
                val subtitle1Data = item.subtitleData
                val subtitle1Layout = subtitle1Layout
                val subtitle1PrefixImage = subtitle1PrefixImage

                // Blank text such as "   " counts as absent, the same as null data or null text.
                if (subtitle1Data == null || subtitle1Data.text.isNullOrBlank()) {
                    visibility = View.GONE
                    subtitle1Layout?.hide()
                    subtitle1PrefixImage?.hide()
                } else {
                    subtitle1Layout?.show()
                    // The prefix image is sized before loading, falling back to an aspect ratio of
                    // 1 and dimen_12 when the model gives no size.
                    applyImageAspectRatio(
                        subtitle1PrefixImage,
                        item.subtitleData?.prefixImage,
                        fallbackAspectRatio = 1f,
                        dimenRes = R.dimen.dimen_12
                    )
                    subtitle1PrefixImage.loadImageOrHide(item.subtitleData?.prefixImage, null)
                    applyTextData(
                        TextData.fromTextModel(24, item.subtitleData)
                    )
                    // Gravity is set after applyTextData so the model's alignment decides the
                    // final placement.
                    gravity = getGravityFromAlignment(item.subtitleData?.alignment)
                    visibility = View.VISIBLE
                }

            }

            // Same rule as the subtitle: null or blank title text hides the view, otherwise text,
            // gravity and visibility are applied.
            title?.run {
                val titleData = item.titleData
                if (titleData == null || titleData.text.isNullOrBlank()) {
                    visibility = View.GONE
                } else {

                    applyTextData(
                        TextData.fromTextModel(24, item.titleData)
                    )
                    gravity = getGravityFromAlignment(item.titleData?.alignment)
                    visibility = View.VISIBLE
                }
            }

            rightIcon?.bindIconText(item.getRightIcon())
            rightButton?.apply {
                // Visibility follows the right button model, with zero spacing between icon and
                // text.
                updateVisibility(
                    data = item.getRightButton(),
                    iconSpacingId = R.dimen.dimen_0
                )

                // The suffix icon's code and size are read separately because the icon is drawn as
                // a compound drawable, not through the button's own icon binding.
                val code = item.getRightButton()?.suffixIcon?.trimmedCode

                // The icon's text size goes through ZTextView.textSizeResFor to a dimension
                // resource and then to pixels for the drawable.
                var textSize = resources
                    .getDimensionPixelSize(
                        ZTextView.textSizeResFor(
                            item.getRightButton()?.suffixIcon.getIconTextSize()
                        )
                    )

                // The icon is tinted with the model's suffix icon color, or sushi_black when
                // resolveColor gives null.
                DrawableWidgets.setCollapsibleDrawableTextViewData(
                    this,
                    code,
                    textSize,
                    resolveColor(context, item.getRightButton()?.suffixIcon?.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_black)
                )

                // Font weight comes from the button's font model when present, otherwise weight
                // 500.
                item.getRightButton()?.font?.let {
                    setTextFontWeight(
                        ZTextView.fontWeightFor(it.buildTextSize())
                    )
                } ?: setTextFontWeight(500)
                // An icon-only button (empty text and a suffix icon) gets femto drawable padding
                // with mini horizontal and micro vertical padding; any other button gets nano
                // drawable padding and femto on all four sides.
                if (item.getRightButton()?.text.isNullOrEmpty() && item.getRightButton()?.suffixIcon != null)
                {
                    compoundDrawablePadding = R.dimen.sushi_spacing_femto.getDimensionSize()
                    setPaddingDimens(
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro
                    )
                } else {
                    compoundDrawablePadding = R.dimen.sushi_spacing_nano.getDimensionSize()
                    setPaddingDimens(
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                }
            }

            val imageView = image
            val imageCardView = imageCard

            // Without a secondary image, or without a root view to pad, the primary image is bound instead.
            item.getSecondaryImageData()?.let { secondaryData ->
                imageCardView?.radius = secondaryData.border?.radius?.dpToPxExact()
                    ?: R.dimen.sushi_spacing_macro.getDimensionSize().toFloat()
                // The secondary path gives the card nano elevation, while the primary path below
                // uses femto.
                imageCardView?.cardElevation = view.resources?.getDimension(R.dimen.sushi_spacing_nano) ?: 0f
                // The card background comes from the first border color, or the surface-primary
                // color token when there is none; with the image inset below, this color reads as
                // the border.
                imageCardView?.setCardBackgroundColor(
                    resolveColor(itemView.context, getOrNull(0, secondaryData.border?.colors))
                        ?: itemView.context.getColorForToken(ColorToken.COLOR_SURFACE_PRIMARY)
                )
                // The secondary path shows only a static image, so any Lottie view left visible by
                // a previous bind is hidden.
                lottieView?.visibility = View.GONE
                imageView?.run {
                    visibility = View.VISIBLE
                    // Read again although secondaryData already holds it; inside this let block it
                    // is non-null, so the null check always passes.
                    val img = item.getSecondaryImageData()
                    if (img != null) {
                        // Sizing runs before the load so the loader draws into the final view
                        // size.
                        setImageLayout(this, item, img)
                        ZImageLoader.loadUrlWithFade(
                            this,
                            img.resolveThemedData().url,
                            0,
                            img.crossFadeConfig?.toCrossFadeConfig()
                        )
                    }
                }

                // Border width converted to pixels; null when the border or its width is absent.
                val border = secondaryData.border?.width?.let {
                    it.dpToPixel()
                }
                val imageDefaultResourceuSize = R.dimen.sushi_spacing_micro.getDimensionSize()

                imageCardView.setMarginsFromResources(
                    R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano
                )
                // The image is inset inside the card by the border width on every side, or by
                // micro spacing without one, so the card background shows as a ring around it.
                imageView?.setMargins(
                    start = border ?: imageDefaultResourceuSize,
                    end = border ?: imageDefaultResourceuSize,
                    top = border ?: imageDefaultResourceuSize,
                    bottom = border ?: imageDefaultResourceuSize
                )

                // Root padding is only forced when no layout config exists, since it would
                // otherwise override the config padding applied at the top of bindView.
                parent?.let { if (layoutConfig == null) it.setPadding(
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),

                    ) }

            } ?: run {
                // Primary path: card radius from the image's border radius, or square corners when
                // there is none.
                imageCardView?.radius =
                    item.imageData?.border?.radius?.dpToPxExact() ?: 0f
                imageCardView?.cardElevation =
                    view.resources?.getDimension(R.dimen.sushi_spacing_femto) ?: 0f
                // With no border color the card is transparent, unlike the surface color used in
                // the secondary path.
                imageCardView?.setCardBackgroundColor(
                    resolveColor(itemView.context, getOrNull(0, item.imageData?.border?.colors))
                        ?: ContextCompat.getColor(imageCardView.context, R.color.color_transparent)
                )

                item.imageData
                    ?.let { imgData ->
                        val resolved = imgData.resolveThemedData()

                        // An animation in the resolved image data wins over the static image: the
                        // Lottie view is shown and the image view hidden.
                        if (resolved.animation != null) {
                            lottieView?.visibility = View.VISIBLE
                            imageView?.visibility = View.GONE
                            lottieView?.run {
                                // Lottie size comes from the resolved dp width and height
                                // converted to pixels, each falling back separately to
                                // defaultSize.
                                val layoutParam = layoutParams as ViewGroup.LayoutParams
                                layoutParam.height = resolved.height?.dpIntToPixels()
                                    ?: defaultSize
                                layoutParam.width = resolved.width?.dpIntToPixels()
                                    ?: defaultSize
                                layoutParams = layoutParam
                            }
                            // A looping animation gets ValueAnimator.INFINITE as repeat count;
                            // otherwise 0, so it plays once.
                            lottieView?.applyAnimationData(
                                resolved.animation,
                                if (resolved.animation?.loop == true) ValueAnimator.INFINITE else 0
                            )
                        } else {
                            lottieView?.visibility = View.GONE
                            imageView?.visibility = View.VISIBLE

                            imageView?.apply {
                                // Same sizing-then-loading order as the secondary path, but driven
                                // by the primary image data.
                                setImageLayout(this, item, resolved)
                                ZImageLoader.loadUrlWithFade(
                                    this,
                                    resolved.resolveThemedData().url,
                                    0,
                                    resolved.crossFadeConfig?.toCrossFadeConfig()
                                )
                            }

                        }

                    } ?: run {
                    // With no primary image both views are hidden and the drawable is cleared, so
                    // a recycled holder cannot show an earlier item's image.
                    lottieView?.visibility = View.GONE
                    imageView?.visibility = View.GONE
                    imageView?.setImageDrawable(null)
                }

                val margins = item.imageData?.border?.width?.let {
                    it.dpToPixel()
                }
                // Primary-path fallback inset is pico, smaller than the micro inset used when a
                // secondary image is shown.
                val defaultResourceSize = R.dimen.sushi_spacing_pico.getDimensionSize()
                imageCardView.setMarginsFromResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                imageView?.setMargins(
                    start = margins ?: defaultResourceSize,
                    end = margins ?: defaultResourceSize,
                    top = margins ?: defaultResourceSize,
                    bottom = margins ?: defaultResourceSize
                )
                // Vertical root padding is macro here against pico in the secondary path; again
                // skipped when a layout config controls padding.
                if (layoutConfig == null) parent?.setPadding(
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            }

            // The second subtitle is bound whether or not its model is present; what happens to
            // the view on null data is left to bindText.
            subtitle2.bindText(TextData.fromTextModel(13, item.getSubtitle2Data()))

            // data is the holder field set at the start of bindView, so it is this same item;
            // spacing falls back to pico pixels when the item gives no vertical padding.
            val verticalSpacing = data?.getLayoutSpacingConfig()?.getVerticalPadding()
                ?: view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

            subtitle1Layout.updateMargins(
                bottom = verticalSpacing
            )

            // Both subtitle views get the same bottom margin, keeping their vertical rhythm equal.
            subtitle2.updateMargins(bottom = verticalSpacing)

            // Null when the item has no bgColor or it cannot be resolved; the branches below
            // decide the fallback.
            val rootBackgroundColor = view?.context?.let{
                resolveColor(it, item.bgColor)
            }
            val borderColor = item.getBorderColor()

            // The same radius fills all eight entries, one x and one y value for each of the four
            // corners.
            val size = cornerRadius
            val sizes = floatArrayOf(size, size, size, size, size, size, size, size)

            // A border color gives a rounded background: white when no bgColor resolves, grey 200
            // border when the border color does not resolve, small stroke width, and micro
            // elevation.
            if (borderColor != null) {
                setRoundedBackground(view,
                    bgColor = rootBackgroundColor ?: view.resources.getColor(R.color.sushi_white),
                    cornerRadii = sizes,
                    borderColor = resolveColor(view.context, borderColor) ?: view.resources.getColor(R.color.sushi_grey_200),
                    borderWidth = view.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
                    null,
                    null
                )
                view?.elevation = view.resources.getDimension(R.dimen.elevation_micro)
            } else {
                // Without a border the background is a flat color or cleared entirely, and
                // elevation is reset to 0 so a recycled row does not keep the bordered style.
                rootBackgroundColor?.let {
                    view?.setBackgroundColor(it)
                } ?: run {
                    view?.background = null
                }
                view?.elevation = 0f
            }

            // The spacer appears only when both a top container and title data exist; title data
            // with blank text still counts.
            space?.visibility = if (item.getTopContainer() == null || item.titleData == null) {
                View.GONE
            } else
                View.VISIBLE

            val topContainer = item.getTopContainer()
            val containerView = container
            if (topContainer != null) {
                container?.visibility =View.VISIBLE

                // In the radii array the first and last x/y pairs are 0 and the middle two pairs
                // use the row corner radius, so only two corners of the container are rounded; the
                // color falls back to grey 200.
                containerView?.setBackgroundWithRadii(
                    resolveColor(view.context, topContainer.getBgColor()) ?: view.resources.getColor(
                        R.color.sushi_grey_200
                    ),
                    floatArrayOf(0f, 0f, size, size, size, size, 0f, 0f)
                )

                // Container title and subtitle are bound from the top container model; the
                // subtitle defaults to grey 500 text color.
                containerTitle?.bindTextData(TextData.fromTextModel(34, topContainer.getTitleData()))
                containerSubtitle?.bindTextData(
                    TextData.fromTextModel(20, topContainer.getSubtitleData(), colorRes = R.color.sushi_grey_500)
                )

            } else {
                containerView?.visibility =
                    View.GONE

                // Without a top container the root is stretched to match its parent's width; the
                // branch with a container leaves the root's width as it was.
                val layoutPara = root?.layoutParams
                layoutPara?.width = ViewGroup.LayoutParams.MATCH_PARENT
                root?.layoutParams = layoutPara
            }
        }
    }

    /**
     * Inflates the snippet layout and creates its view holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_image_text_snippet_type_30, parent, false)
        return ImageTextClickHolder(view, interaction)
    }

    /**
     * Holds view lookups for one row; lookups run once per holder, not per bind.
     */
    class ImageTextClickHolder(
        val view: View,
        val interaction: ImageTextClickListener? = null,
    ) : RecyclerView.ViewHolder(view), AttachAwareViewRenderer {
        /**
         * Mutable and read by the click listeners at click time, so it is null until the first
         * bindView.
         */
        var data: ImageTextSnippetDataType30? = null

        val image = view.findViewById<ZRoundedImageView?>(R.id.image)
        val lottieView = view.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view)
        val imageCard = view.findViewById<CardView?>(R.id.imageCard)
        val subtitle = view.findViewById<ZTextView?>(R.id.subtitle)
        val title = view.findViewById<ZTextView?>(R.id.title)
        val rightIcon = view.findViewById<ZIconFontTextView?>(R.id.rightIcon)

        val container = view?.findViewById<View?>(R.id.container)
        val space = view?.findViewById<View?>(R.id.space)

        val root = view?.findViewById<View?>(R.id.root)

        val containerTitle = view?.findViewById<ZTextView>(R.id.container_title)
        val containerSubtitle = view?.findViewById<ZTextView>(R.id.container_subtitle)
        val rightButton = view?.findViewById<ZButton>(R.id.right_button)

        /**
         * size_32 in pixels, the fallback for image and Lottie dimensions.
         */
        val defaultSize: Int = view.context.resources.getDimensionPixelSize(R.dimen.size_32)
        /**
         * Corner radius shared by the row background and the top container.
         */
        val cornerRadius: Float = view.resources.getDimension(R.dimen.sushi_corner_radius)

        val subtitle2 = view?.findViewById<StaticTextView>(R.id.subtitle_2)
        val subtitle1Layout = view?.findViewById<LinearLayout>(R.id.layout_subtitle_1)
        val subtitle1PrefixImage = view?.findViewById<ZRoundedImageView>(R.id.subtitle_1_prefix_image)

        init {
            // A tap anywhere on the row reports the bound item, which may be null if the row was
            // never bound.
            view.setOnClickListener {
                interaction?.onImageTextType30Click(data)
            }

            // Tracking data is passed as a lambda so it is read from the current item at click
            // time rather than at holder creation.
            rightButton?.setLazyTrackedClickListener(
                trackingData = {data?.getRightButton()},
                clickListener = { data?.getRightButton()?.apply { interaction?.onImageTextType30RightButtonClick(data) } }
            )

            // Fires only when the bound item has a right icon, and reports through the same
            // right-button callback as the button.
            rightIcon?.setOnClickListener {
                data?.getRightIcon()?.apply { interaction?.onImageTextType30RightButtonClick(data) }
            }
        }

        /**
         * Sizes the image from the snippet's explicit size, else from the image's own size or
         * aspect ratio, and shrinks it by the border width on each side.
         */
        fun setImageLayout(view: ZRoundedImageView, item: ImageTextSnippetDataType30, imageData: ImageData) {
            // Size is chosen in order: the item's explicit width and height, the image's own width
            // and height, then aspect ratio with height or with width, else a square of
            // defaultSize. For example, with a 40 by 40 dp image on a density-2 screen and a 2 dp
            // border, the size is 80 by 80 px, minus 4 px per side, giving 72 by 72.
            var width = defaultSize
            var height = if (item.imageWidth != null && item.imageHeight != null) {
                width = item.imageWidth ?: defaultSize
                item.imageHeight ?: defaultSize
            } else if (imageData.width != null && imageData.height != null) {
                val imageHeight = imageData.height?.dpIntToPixels() ?: defaultSize
                width = imageData.width?.dpIntToPixels() ?: defaultSize
                imageHeight
            } else if (imageData.aspectRatio != null && imageData.height != null) {
                // With aspectRatio 2 and height 30 this branch gives width 30 * 2 = 60, keeping
                // height 30.
                val imageHeight = imageData.height ?: width
                width = (imageHeight.toFloat() * (imageData.aspectRatio?.toFloat() ?: 1.toFloat())).toInt()
                imageHeight
            } else if (imageData.aspectRatio != null && imageData.width != null) {
                // With aspectRatio 2 and width 60 this branch gives height 60 / 2 = 30; a missing
                // ratio is taken as 1.
                width = imageData.width ?: width
                (width.toFloat() / (imageData.aspectRatio?.toFloat() ?: 1.toFloat())).toInt()
            } else {
                defaultSize
            }

            val strokeWidth = imageData.border?.width?.dpToPixel() ?: 0
            // Null when no border radius is set; otherwise the border radius minus the stroke
            // width, so the image's corner sits inside the border ring.
            val radius = imageData.border?.radius?.dpToPxExact()?.minus(strokeWidth)

            width -= 2 * strokeWidth
            height -= 2 * strokeWidth
            // Layout params are replaced only when the size changes, avoiding extra layout passes
            // on rebinds of the same size; new params are centered vertically in the FrameLayout.
            if (view.layoutParams.width != width || view.layoutParams.height != height) {
                val layoutParams = FrameLayout.LayoutParams(width, height)
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                view.layoutParams = layoutParams
            }
            // Without a border radius the fallbacks are 0 for top-left and bottom and macro
            // spacing for top-right. A square view gets half its width as rounded radius, 36 in
            // the 72 px example.
            setCornerRadiusByShape(
                imageData = imageData,
                view= view,
                topLeft = radius
                    ?: view.resources.getDimension(R.dimen.dimen_0),
                topRight = radius
                    ?: view.resources.getDimension(R.dimen.sushi_spacing_macro),
                roundedRadius = if (height == width) (width / 2).toFloat()
                else view.resources.getDimension(R.dimen.sushi_spacing_macro),
                bottomRadius = radius ?: view.resources.getDimension(R.dimen.dimen_0)
            )
        }

        /**
         * Resumes the Lottie animation when the row returns on screen, matching the pause on
         * detach.
         */
        override fun onAttachToWindow() {
            lottieView?.resumeAnimation()
        }

        /**
         * Pauses the animation while the row is off the window, so an off-screen looping animation
         * keeps no playback running.
         */
        override fun onDetachFromWindow() {
            lottieView?.pauseAnimation()
        }
    }
}
