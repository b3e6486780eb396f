/*
 * Binds generic auto-suggest search cards into AutoSuggestViewHolder rows of a RecyclerView.
 * bindView takes an AutoSuggestionItem, which pairs a GenericCard with optional version and query
 * info, and fills the holder's views in a fixed order: info-text image, title with optional query
 * highlight, right button, image card, version-specific subtext, icon and animated CTA, tags,
 * clicks and accessibility, desaturation, then gradient background. Holders are recycled, so most
 * branches set each property both when data is present and when it is absent, and nothing from an
 * earlier row lingers. The holder's renderer field is read for the previous image URL and then
 * overwritten with the current item, so that read must come first.
 */
package com.zomato.android.zcommons.search.renderers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.ASAditionalInfo
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.data.AutoSuggestVersion
import com.zomato.android.zcommons.search.viewholders.AutoSuggestClickListener
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.search.viewholders.ImageLoadCallback
import com.zomato.android.zcommons.utils.CtaAnimatorListener
import com.zomato.android.zcommons.utils.CtaPageTracker
import com.zomato.android.zcommons.utils.CtaSetListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.applyGradient
import com.zomato.ui.atomiclib.utils.bindTextOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.createPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.iconSizeCategory
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.safeCall
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setClickListeners
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixelSize
import com.zomato.android.zcommons.search.renderers.toPx
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.utils.buildHighlight
import com.zomato.ui.lib.utils.loadIcon
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageWithSize
import com.zomato.ui.lib.utils.setImageDimensions
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.TimeUnit

/**
 * Renders AutoSuggestionItem rows and passes the item class to CommonViewRenderer together with
 * the RecyclerView.ViewHolder type.
 */
class AutoSuggestionGenericRenderer(
    listener: SearchInteraction? = null,
) : CommonViewRenderer<AutoSuggestionGenericRenderer.AutoSuggestionItem, RecyclerView.ViewHolder>(AutoSuggestionGenericRenderer.AutoSuggestionItem::class.java) {
    /**
     * List model for one row: the card to draw, optional aditionalInfo whose version selects the
     * lite or standard layout and whose query drives highlighting, and an id for Identifiable.
     */
    data class AutoSuggestionItem(
        val data: AutoSuggestData.GenericCard,
        val aditionalInfo: ASAditionalInfo? = null,
        override val id: String? = null,
    ) : SnippetItem, Identifiable {
        /**
         * Prints with the label Data instead of the class name.
         */
        override fun toString(): String = "Data(data=$data, aditionalInfo=$aditionalInfo, id=$id)"
    }

    /**
     * Fills the views of a recycled AutoSuggestViewHolder from the item. The holder must be an
     * AutoSuggestViewHolder, as built by createViewHolder. A null holder returns right after the
     * base bind.
     */
    override fun bindView(
        item: AutoSuggestionItem,
        holder: RecyclerView.ViewHolder?,
    ) {
        // Base binding runs first, before the holder cast.
        super.bindView(item, holder)
        // Inside this block, bare names such as renderer, titleView, imageCallback and animatorSet
        // are holder members.
        with(holder as AutoSuggestViewHolder? ?: return) {
            // Read the previous item's URL before renderer is overwritten below. Comparing it with
            // newUrl decides whether the info-text image has to be loaded again.
            val oldUrl = renderer?.data?.infoText?.imageData?.url
            val data = item.data
            val newUrl = data.infoText?.imageData?.url
            // From here on renderer is the current item, and the later reads of contentDescription
            // and bgGradient rely on that.
            renderer = item
            // Three cases. A blank new URL clears the callback. A changed URL clears it and starts
            // a new load. An unchanged URL falls through and keeps the callback already attached,
            // so a plain rebind does not fetch again. Example: old a.png and new a.png means no
            // load; old a.png and new b.png means b.png is loaded.
            when {
                newUrl.isNullOrBlank() -> {
                    // if url is null or blank, we should just clear callback.
                    // this code should be present here to handle recycling of viewHolder.
                    imageCallback = null
                }
                newUrl != oldUrl -> {
                    // new url, so clear callback
                    imageCallback = null
                    data.infoText?.imageData?.url.orEmptyString().let { urlHighRes ->
                        if (urlHighRes.isNotBlank()) {
                            // Requested width and height are both size_12 in pixels; if resources
                            // are unavailable, 0 is used.
                            val imageSize = itemView.resources?.getDimensionPixelSize(
                                R.dimen.size_12,
                            ) ?: 0
                            // The callback is handed the URL, the card and this holder, then
                            // passed to the loader with a 0 placeholder argument and a null final
                            // argument.
                            val callback = ImageLoadCallback(urlHighRes, data, this)
                            ZImageLoader.loadUrlWithSize(
                                itemView.context,
                                urlHighRes,
                                0,
                                imageSize,
                                imageSize,
                                callback,
                                null,
                            )
                        }
                    }
                }
            }

            // Stays null unless the row is LITE and the card does not opt out through
            // ignoreHighlight. When it is set, the title is rendered from this span instead of
            // from its text model.
            var highlightedText: SpannableString? = null
            item.aditionalInfo?.let { info ->

                val resolvedInfo = info.takeIf {
                    it.version == AutoSuggestVersion.LITE
                }
                // ignoreHighlight != true treats null as false, so LITE rows are highlighted by
                // default. buildHighlight gets the title colour (the name colour, else
                // sushi_black), the title text and the typed query.
                if (resolvedInfo != null && data.ignoreHighlight != true) {
                    highlightedText =
                        buildHighlight(
                            itemView.context.resolveColor(data.name?.colorData)
                                ?: ResourceUtils.getColor(R.color.sushi_black),
                            data.name?.text,
                            info.query,
                        )
                }
            }

            titleView.apply {
                // Type 24 is the default text style; a textSize on the name replaces it.
                setTextViewType(24)
                data.name?.textSize?.let {
                    setTextViewType(ViewUtils2.buildTextSize(it))
                }
                // A span bypasses setTextData, so the colour is set here by hand with the same
                // fallback used to build the span.
                highlightedText?.let {
                    text = it
                    setTextColor(
                        itemView.context.resolveColor(data.name?.colorData)
                            ?: ResourceUtils.getColor(R.color.sushi_black),
                    )
                } ?: run {
                    setTextData(
                        TextData2.fromTextModel(
                            24,
                            data.name,
                        ),
                    )
                }
            }

            rightButton.apply {
                // This data shadows the card. Inside this apply block it is the right-button
                // model, and the card is reached as item.data.
                val data = item.data.rightButton
                bindData(data, R.dimen.dimen_0)

                // Plain let rather than ?.let, so setEndIcon runs even when the code is null. The
                // icon size comes from the suffix icon's size category mapped to a text-size
                // dimension, and the tint falls back to sushi_black.
                data?.suffixIcon?.code
                    .let { code ->
                        DrawableWidgets.DrawableHelper.setEndIcon(
                            this,
                            code,
                            resources.getDimensionPixelSize(
                                ZTextView.textSizeResFor(
                                    iconSizeCategory(
                                        data?.suffixIcon,
                                    ),
                                ),
                            ),
                            context.resolveColor(data?.suffixIcon?.color)
                                ?: ContextCompat.getColor(context, R.color.sushi_black),
                        )
                    }
                // Weight follows the text size of the button's font when one is given; otherwise
                // it is 500.
                data?.font?.let {
                    setTextFontWeight(ZTextView.fontWeightFor(ViewUtils2.buildTextSize(it)))
                } ?: setTextFontWeight(500)
                // With no click action the listener is cleared, so a recycled view cannot fire the
                // previous row's action. onButtonClick is reached through this@with because this
                // here refers to the button.
                data?.clickAction?.let { clickAction ->
                    setClickListeners(AutoSuggestClickListener(item)) {
                        this@with.onButtonClick(clickAction)
                    }
                } ?: setOnClickListener(null)

                // Padding depends on content. An icon with no text gets mini horizontal and micro
                // vertical padding with a femto icon gap. The other two cases both use femto
                // padding on all sides with a nano icon gap.
                if (data?.text.isNullOrEmpty() && data?.suffixIcon != null) {
                    compoundDrawablePadding =
                        AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_femto)
                    ViewUtils2.setPaddingRes(this,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_micro,
                    )
                } else if (data?.text.isNullOrEmpty() && data?.suffixIcon == null) {
                    compoundDrawablePadding =
                        AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_nano)
                    ViewUtils2.setPaddingRes(this,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                    )
                } else {
                    compoundDrawablePadding =
                        AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_nano)
                    ViewUtils2.setPaddingRes(this,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                    )
                }
            }

            // Starts at micro and is replaced by the image border width in pixels when one is set.
            // It then becomes all four margins of paddingView.
            var paddingDpFinal = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_micro)
            // card view specific
            item.data.image?.let { imageData ->

                imageCard?.cardElevation =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)

                // With an image, the card corner is the border radius after toPx, else macro, and
                // the elevation is femto. The background takes the first border colour, else
                // transparent, so with the paddingView margins equal to the border width the card
                // fill shows as a border around the image.
                imageCard?.radius = (
                    imageData.border?.radius?.toPx()
                        ?: ResourceUtils
                            .getDimension(
                                R.dimen.sushi_spacing_macro,
                            )
                    )

                imageCard?.setCardBackgroundColor(
                    itemView.context.resolveColor(imageData.border?.colors?.firstOrNull())
                        ?: ContextCompat.getColor(itemView.context, R.color.color_transparent),
                )
                // Example: a border width whose toPixelSize is 6 makes every paddingView margin 6
                // px. With no width, the micro default stays.
                paddingDpFinal = imageData.border?.width?.toPixelSize() ?: paddingDpFinal
                loadIcon(circularImageOverlay, iconView, data.image?.overlayIcon)

                // applyImageState gets the active image here and the inactive image in the
                // fallback branch.
                ResCardHelper.applyImageState(iconImage, item.data.image)
            } ?: run {
                // set default to all elements
                imageCard?.radius = ResourceUtils
                    .getDimension(R.dimen.sushi_spacing_macro)
                // Without an image, the card uses nano elevation, macro radius and the primary
                // surface colour. The overlay icon and image state then come from inactiveImage.
                imageCard?.cardElevation = ResourceUtils
                    .getDimension(R.dimen.sushi_spacing_nano)
                imageCard?.setCardBackgroundColor(
                    getThemeColor(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY),
                )
                loadIcon(circularImageOverlay, iconView, data.inactiveImage?.overlayIcon)
                ResCardHelper.applyImageState(iconImage, item.data.inactiveImage)
            }

            // All four sides get the same margin, so the inset around the image is even.
            paddingView.setMarginsRes(
                end = paddingDpFinal,
                top = paddingDpFinal,
                bottom = paddingDpFinal,
                start = paddingDpFinal,
            )

            // LITE rows show the rectangular iconImage and hide circularIcon. Every other version,
            // including a missing aditionalInfo, takes the else branch with the circular icon.
            if (item.aditionalInfo?.version == AutoSuggestVersion.LITE) {
                circularIcon.visibility = View.GONE
                iconImage.visibility = View.VISIBLE
                overlayView.visibility = View.VISIBLE
                // Subtext uses type 11 here and 13 in the standard layout, with secondary text
                // colour as the default.
                subtextView.setTextData(
                    TextData2.fromTextModel(
                        11,
                        data.subText,
                        textColor = R.attr.color_text_secondary,
                    ),
                )

                setImageWithSize(
                    subtextPrefixImage,
                    data.subText?.prefixImage,
                    R.dimen.dimen_12,
                    R.dimen.dimen_12,
                )

                bindTextOrHide(subtextPrefixImage, data.subText?.prefixImage, null)

                // Animation needs the card flag set to true and CTA tracking enabled. With
                // showOnlyOnce, it runs only while the stored as_page_cta time is 0. Otherwise the
                // minutes since that time must reach intervalMinutes. Example: with an interval of
                // 30, a time 45 minutes ago animates and one 10 minutes ago does not. Any safeCall
                // result other than true, null included, counts as false.
                val shouldAnimateSubtext = item.data.shouldAnimateSubtext == true && safeCall {
                    val time = BasePreferencesManager.getLong("as_page_cta", 0L)
                    CtaPageTracker.isEnabled &&
                        if (CtaPageTracker.showOnlyOnce) {
                            time == 0L
                        } else {
                            TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - time) >=
                                CtaPageTracker.intervalMinutes
                        }
                } == true

                if (shouldAnimateSubtext) {
                    // Records the start time on the holder, then detaches listeners before
                    // cancelling the old set, so its cancel and end callbacks do not reach those
                    // listeners.
                    timestamp = System.currentTimeMillis()
                    animatorSet?.removeAllListeners()
                    animatorSet?.cancel()

                    // Both values come from CtaPageTracker. With repeat 0 or a negative wait, no
                    // set is built and animatorSet becomes null.
                    val repeat = CtaPageTracker.repeatCount
                    val wait = CtaPageTracker.startDelaySeconds
                    val cta = subtextView.text.toString()
                    animatorSet = safeCall {
                        if (repeat > 0 && wait >= 0) {
                            // playedCount is reset for each new set before it starts.
                            CtaPageTracker.playedCount = 0
                            subtextView.run {
                                val speed = 500L // duration for slide speed
                                val property = "translationX"
                                // The property is fixed to translationX, so the factor is 10,
                                // scaled with integer math as 10 * densityDpi / 160. Example:
                                // densityDpi 480 gives 4800 / 160 = 30 px, and 420 gives 4200 /
                                // 160 = 26 px after truncation.
                                val transAmt =
                                    (if (property == "translationY") 7 else 10) *
                                        ResourceUtils.getDisplayMetrics().densityDpi / 160

                                // One nudge slides the subtext right by transAmt in 500 ms and
                                // back to 0 in another 500 ms.
                                val `in` =
                                    ObjectAnimator.ofFloat(
                                        this,
                                        property,
                                        0f,
                                        transAmt.toFloat(),
                                    )
                                        .apply {
                                            duration = speed
                                        }

                                val out =
                                    ObjectAnimator.ofFloat(
                                        this,
                                        property,
                                        transAmt.toFloat(),
                                        0f,
                                    )
                                        .apply {
                                            duration = speed
                                        }

                                // Registers the page key once; the contains check keeps duplicates
                                // out of pages.
                                CtaPageTracker.pages.apply {
                                    if (!contains("as_page_cta")) {
                                        add("as_page_cta")
                                    }
                                }

                                // run returns this AnimatorSet, so the apply below sets the delay
                                // and starts the set. The result of safeCall is what gets stored
                                // in animatorSet.
                                AnimatorSet().apply {
                                    playSequentially(
                                        `in`,
                                        out,
                                    )

                                    // CtaSetListener gets the repeat count and the set itself.
                                    // CtaAnimatorListener on the first half gets the subtext
                                    // captured before animating, the repeat count and the wait.
                                    addListener(
                                        CtaSetListener(
                                            repeat,
                                            this,
                                        ),
                                    )
                                    `in`.addListener(
                                        CtaAnimatorListener(
                                            cta,
                                            repeat,
                                            wait,
                                        ),
                                    )
                                }
                            }.apply {
                                // startDelay is the wait in milliseconds; a wait of 2 gives 2000
                                // ms before the first slide.
                                startDelay = TimeUnit.SECONDS.toMillis(wait)
                                start()
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    // When the row should not animate, the page key is removed and any running set
                    // is stopped and stripped of listeners.
                    CtaPageTracker.remove("as_page_cta")
                    animatorSet?.cancel()
                    animatorSet?.removeAllListeners()
                }

                // bindCardImage takes 12 in the LITE layout and null in the standard one.
                bindCardImage(data, 12)
                // The inner radius is the border radius minus the border width, both after toPx,
                // so the image corner sits inside the stroke. Example: 24f and 4f give 20f. A
                // missing width subtracts 0f, and a missing radius leaves null, so the size_50 and
                // macro fallbacks apply.
                data.image?.let { imageData ->
                    val radius =
                        imageData.border?.radius?.toPx()
                            ?.minus(imageData.border?.width?.toPx() ?: 0f)
                    // The same inner radius feeds both radius parameters of setImageDimensions,
                    // with size_50 and dimen_0 as fixed arguments.
                    setImageDimensions(
                        data.image,
                        iconImage,
                        radius ?: containerView.resources.getDimension(R.dimen.size_50),
                        radius
                            ?: containerView.resources
                                .getDimension(R.dimen.sushi_spacing_macro),
                        containerView.resources.getDimension(R.dimen.size_50),
                        containerView.resources.getDimension(R.dimen.dimen_0),
                    )
                    bindImageSize(imageData, R.dimen.auto_suggest_search_image_item_size_lite)
                    // End padding is extra and the other sides are femto; every image branch uses
                    // these same values.
                    containerView.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    )

                    // The overlay is drawn as a rounded rectangle. The fill comes from bgColorHex,
                    // else transparent, and the corner from the inner radius, else iconImage's
                    // current corner. The stroke colour is the first border colour, else grey_300,
                    // and its width is the border width, else the half-point dimension.
                    overlayView.run {
                        val bgColor =
                            ViewUtils2.parseColorOrDefault(
                                ResourceUtils.getColor(
                                    R.color.color_transparent,
                                ),
                                imageData.bgColorHex,
                            )
                        val borderRadius = radius ?: iconImage.cornerRadius
                        val strokeColor =
                            itemView.context.resolveColor(
                                safeGet(0, imageData.border?.colors),
                            ) ?: ResourceUtils
                                .getColor(R.color.sushi_grey_300)
                        val strokeWidth =
                            imageData.border?.width?.toPixelSize()
                                ?: ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five)

                        ViewUtils2.setRoundedRectBackground(
                            view = this,
                            bgColor = bgColor,
                            cornerRadius = borderRadius,
                            strokeColor = strokeColor,
                            strokeWidth = strokeWidth,
                        )
                    }

                    // Loads the active image into iconImage, passing its crossfade config
                    // converted for the loader when one exists.
                    ZImageLoader.loadUrlSimple(
                        iconImage,
                        data.image?.url,
                        data.image?.crossFadeConfig?.toImageLoaderConfig(),
                    )
                }
                    ?: run {
                        // Without an active image, the same layout is built from inactiveImage
                        // with fixed size_50 and macro radii. The overlay becomes a transparent
                        // rectangle with a grey_300 half-point stroke.
                        setImageDimensions(
                            data.inactiveImage,
                            iconImage,
                            containerView.resources
                                .getDimension(
                                    R.dimen.size_50,
                                ),
                            containerView.resources
                                .getDimension(
                                    R.dimen.sushi_spacing_macro,
                                ),
                            containerView.resources
                                .getDimension(
                                    R.dimen.size_50,
                                ),
                            containerView.resources.getDimension(R.dimen.dimen_0),
                        )
                        bindImageSize(data.inactiveImage, R.dimen.auto_suggest_search_image_item_size_lite)
                        containerView.run {
                            setPadding(
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                            )
                        }
                        overlayView.run {
                            ViewUtils2.setRoundedRectBackground(
                                view = this,
                                bgColor = ResourceUtils.getColor(R.color.color_transparent),
                                cornerRadius = iconImage.cornerRadius,
                                strokeColor =
                                    ResourceUtils
                                        .getColor(
                                            R.color.sushi_grey_300,
                                        ),
                                strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five),
                            )
                        }
                        ZImageLoader.loadUrlSimple(
                            iconImage,
                            data.inactiveImage?.url,
                            data.inactiveImage?.crossFadeConfig?.toImageLoaderConfig(),
                        )
                    }
            } else {
                // Standard layout: the image loads into circularIcon and iconImage is hidden.
                // iconImage still gets a corner radius and is passed to createPlaceholderDrawable.
                circularIcon.visibility = View.VISIBLE
                iconImage.visibility = View.GONE
                overlayView.visibility = View.VISIBLE
                subtextView.setTextData(
                    TextData2.fromTextModel(
                        13,
                        data.subText,
                        textColor = R.attr.color_text_secondary,
                    ),
                )

                setImageWithSize(
                    subtextPrefixImage,
                    data.subText?.prefixImage,
                    R.dimen.dimen_12,
                    R.dimen.dimen_12,
                )

                bindTextOrHide(subtextPrefixImage, data.subText?.prefixImage, null)

                bindCardImage(data, null)
                data.image?.let { imageData ->
                    bindImageSize(data.image, R.dimen.auto_suggest_search_image_size)
                    // The corner is macro when no border radius is set. Otherwise it is the border
                    // radius minus the border width, both after toPx.
                    iconImage.cornerRadius =
                        if (imageData.border?.radius == null) {
                            ResourceUtils.getDimension(
                                R.dimen.sushi_spacing_macro,
                            )
                        } else {
                            imageData
                                .border
                                ?.radius
                                ?.let { it.toPx() - (imageData.border?.width?.toPx() ?: 0f) }
                                ?: 0f
                        }
                    containerView.run {
                        setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        )
                    }
                    // A placeholder drawable built from the image's placeholderColor is passed to
                    // the loader along with the URL and crossfade config.
                    ZImageLoader.loadUrlWithDrawable(
                        circularIcon,
                        null,
                        data.image?.url,
                        createPlaceholderDrawable(
                            data.image?.placeholderColor,
                            iconImage,
                            false,
                        ),
                        data.image?.crossFadeConfig?.toImageLoaderConfig(),
                    )
                }
                    ?: run {
                        // The inactive fallback uses the standard size and padding with a fixed
                        // macro corner and loads inactiveImage the same way.
                        bindImageSize(data.inactiveImage, R.dimen.auto_suggest_search_image_size)
                        iconImage.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                        containerView.run {
                            setPadding(
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                            )
                        }
                        ZImageLoader.loadUrlWithDrawable(
                            circularIcon,
                            null,
                            data.inactiveImage?.url,
                            createPlaceholderDrawable(
                                data.inactiveImage?.placeholderColor,
                                iconImage,
                                false,
                            ),
                            data.inactiveImage?.crossFadeConfig?.toImageLoaderConfig(),
                        )
                    }
            }

            val tagData = data.tagData
            // fallbackText from the holder fills a missing tag subtitle. The assignment writes
            // into the card's tag model, so the filled subtitle stays on that model for later
            // binds.
            val oldText = fallbackText
            // if data.tagData is not null then bind it otherwise bind inactive tag

            if (tagData != null) {
                // A present tag shows in tagView with micro horizontal and nano vertical padding.
                // Otherwise tagView2 shows the inactive tag with femto horizontal and no vertical
                // padding, or both views are hidden.
                tagView.visibility = View.VISIBLE
                tagView2.visibility = View.GONE
                tagData.let {
                    it.subtitle = data
                        .tagData
                        ?.subtitle ?: oldText
                }
                // Both tag bindings pass grey_100 and grey_400 as the background and text colour
                // fallbacks.
                ZTag.bindTagWithStyle(
                    tagView,
                    tagData = data.tagData,
                    bgColorFallback = R.color.sushi_grey_100,
                    textColorFallback = R.color.sushi_grey_400,
                )

                tagView.setPadding(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                )
            } else {
                tagView.visibility = View.GONE
                if (data.inactiveTag != null) {
                    tagView2.visibility = View.VISIBLE
                    data.inactiveTag?.run {
                        data.inactiveTag?.subtitle = data.inactiveTag?.subtitle
                            ?: oldText
                    }
                    ZTag.bindTagWithStyle(
                        tagView2,
                        tagData = data.inactiveTag,
                        bgColorFallback = R.color.sushi_grey_100,
                        textColorFallback = R.color.sushi_grey_400,
                    )

                    tagView2.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        0,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        0,
                    )
                } else {
                    tagView2.visibility = View.GONE
                }
            }

            // A click on the whole row passes the card's clickAction and the item to the holder.
            // bindSubtext then gets the active tag data, which may be null.
            val clickAction = item.data.clickAction
            itemView.setOnClickListener { onItemClick(clickAction, item) }
            bindSubtext(item.data.tagData)
            // renderer was set to this item at the top, so this reads the current card's
            // accessibility text.
            itemView.contentDescription = renderer?.data?.contentDescription?.accessibilityText

            // Saturation 0 renders the image in greyscale for inactive cards. Saturation 1 is the
            // identity matrix, which removes the grey left on a recycled row.
            if (data.inactive) {
                iconImage?.colorFilter =
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            } else {
                iconImage?.colorFilter =
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
            }

            (renderer?.data?.bgGradient)?.let { gradient ->
                containerView.applyGradient(
                    gradient = gradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    cornerRadiusRes = R.dimen.sushi_spacing_macro,
                )
                // With a gradient, the container gets the gradient drawn left to right with macro
                // corners, mini side margins, and base end and micro bottom padding. The image
                // card gets mini start, macro top and micro bottom margins.
                // setRoundedRectBackground is also called with the macro radius, 0 and the
                // container.
                ViewUtils2.setRoundedRectBackground(
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                    0,
                    containerView,
                )
                ViewUtils2.setMargins(containerView,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    end = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                )
                containerView.setPadding(
                    0,
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                )
                ViewUtils2.setMargins(imageCard,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                )
            } ?: run {
                // Without a gradient, each of those values is reset: background cleared, femto
                // radius and side margins, mini bottom padding, and a base start margin on the
                // image card. No gradient layout survives recycling.
                containerView.background = null
                ViewUtils2.setRoundedRectBackground(
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                    0,
                    containerView,
                )
                ViewUtils2.setMargins(containerView,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    end = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                )
                containerView.setPadding(
                    0,
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                )
                ViewUtils2.setMargins(imageCard,
                    start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                )
            }
        }
    }

    /**
     * Builds the holder that bindView expects, passing null as the second argument.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AutoSuggestViewHolder(parent, null)

    /**
     * The card itself supplies the tracking data, since GenericCard is a UiTrackingData.
     */
    override fun getTrackingDataProvider(item: AutoSuggestionItem): UiTrackingData = item.data
}
