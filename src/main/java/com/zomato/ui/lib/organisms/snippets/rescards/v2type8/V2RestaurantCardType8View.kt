/*
 * A restaurant card view that binds one V2RestaurantCardDataType8 into its texts, tags, a media
 * carousel or a fallback image, a rating, a price box, a toggle button, a bottom tag and a timer.
 * Child views are looked up in onViewInflated, so every binder null-checks them and does nothing
 * until that lookup has run. setData stores the data in currentData and then calls one private
 * binder per section. Click listeners are attached once and read currentData when the click
 * happens, so they always report the latest bound data. onDraw paints an optional gradient border
 * from the same data, and the Lottie animation plays only while the view is attached.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.zomato.ui.lib.utils.show
import com.zomato.ui.lib.utils.hide
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.IconDrawableHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselAlignment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.ViewUtils2 as ViewUtilsLib
import java.lang.ref.WeakReference

class V2RestaurantCardType8View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    interaction: V2RestaurantCardType8View.Interaction? = null
) : BaseDeferredInflateView(ctx, set, i), DataBindable<V2RestaurantCardDataType8>, AttachAwareViewRenderer {

    /**
     * Each view reference stays null until onViewInflated assigns it from the inflated layout.
     */
    var title: StaticTextView? = null
    var subtitle: StaticTextView? = null
    var subtitle2: StaticTextView? = null
    var subtitle3: StaticTextView? = null
    var subtitle4: StaticTextView? = null
    var topLeftTag: ZTag? = null
    var imageTopContainerView: ImageBottomContainerView? = null
    var imageTopContainerView1: ImageBottomContainerView? = null
    var imageTopContainerView2: ImageBottomContainerView? = null
    private var bottomRightAnimation: ZLottieAnimationView? = null
    private var bottomRightText: ZTextView? = null

    var priceTitle: StaticTextView? = null
    var priceSubtitle: StaticTextView? = null
    var topTitle: StaticTextView? = null
    var horizontalScrollView: HorizontalScrollView? = null
    var imageView: ZRoundedImageView? = null
    var subtitleImage: ZRoundedImageView? = null
    private var mediaViewStub: ViewStub? = null
    var bottomTitle: StaticTextView? = null
    var ratingSnippet: RatingSnippetItem? = null
    var priceBoxContainer: LinearLayout? = null
    var topRightAction: ZButton? = null
    private var topRightActionContainer: FrameLayout? = null

    private var bottomTag: ZTag? = null
    /**
     * Spacing values are resolved from resources once, at construction, and reused on every bind
     * and draw.
     */
    private val extraSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, context)
    private val macroSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_macro, context)
    var timerSnippet: TimerSnippetType6? = null

    /**
     * The last bound data. Click listeners read it lazily, and setMediaCarousel writes
     * carouselInitialised and galleryData back into it, so the data object itself carries carousel
     * state across rebinds.
     */
    var currentData: V2RestaurantCardDataType8? = null

    private var mediaLayout: FrameLayout? = null
    var carousel: CarouselGalleryView? = null
    private var carouselInteractionListener: CarouselInteractionListener? = null
    /**
     * Path, clip rectangle and stroke paint are allocated once and handed to drawBorder on every
     * onDraw, so drawing does not allocate.
     */
    private val path: Path = Path()
    private val clipRect: Rect = Rect()
    private val borderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val nanoSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano, context)
    /**
     * The resource id goes to the gallery config as radiusDimenRes, and the resolved pixel value
     * clips the image and media layout, so carousel pages and card corners share one radius.
     */
    private val cornerRadiusRes = R.dimen.dimen_20
    private val cornerRadius = context.resources.getDimension(R.dimen.dimen_20)
    /**
     * Eight entries, one x and one y radius for each of the four corners, all set to the same
     * dimen_20 radius.
     */
    private val cornerRadii = FloatArray(8) { cornerRadius }
    private val layoutId = R.layout.v2_res_snippet_layout_type_8
    /**
     * Cached border gradient: drawBorder receives the previous value and returns the one to keep
     * for the next draw.
     */
    private var borderGradient: LinearGradient? = null
    var interaction: Interaction? = null

    /**
     * Callbacks the host implements; each receives the ActionItemData of the element tapped, or
     * null when that element has none.
     */
    interface Interaction {
        fun onV2ResCardType8Clicked(actionItemData: ActionItemData?)
        fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?)
        fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?)
        fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?)
        fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?)
    }

    private val picoSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)

    /**
     * Copies the constructor argument; the property stays public so a host can replace the
     * listener later.
     */
    init {
        this.interaction = interaction
    }

    /**
     * Yields page 0 whether or not the carousel has items, so every bind starts the carousel on
     * its first page.
     */
    private fun getNormalisedCurrentIndex(): Int {
        val size = currentData?.mediaCarousel?.size ?: 0
        return if (size > 0) {
            0
        } else {
            0
        }
    }

    /**
     * Shows the Lottie animation and its overlay text only when bottomRightImage has
     * overlayTextData. isSet turns true only when the text view also exists; otherwise both views
     * are hidden. The animation is clickable only when the image has a clickAction.
     */
    private fun setLottieImage(item: V2RestaurantCardDataType8) {
        // setup Bottom Right Image and Text
        val bottomImage = item.bottomRightImage
        var isSet = false
        if (bottomImage?.overlayTextData != null) {
            bottomRightAnimation?.visibility = View.VISIBLE
            // The animation is loaded from a URL; with no animation data the url argument is null.
            bottomRightAnimation?.setAnimationFromUrl(bottomImage.animation?.url)
            bottomRightText?.let {
                // Overlay text defaults to white.
                ViewUtils2.setTextData(
                    it,
                    TextData3.create(32, bottomImage.overlayTextData, textColorRes = R.color.sushi_white)
                )
                isSet = true
            }
        }

        // Covers both missing overlay data and a missing text view, so a reused card never keeps
        // the previous item's animation.
        if (!isSet) {
            bottomRightAnimation?.visibility = View.GONE
            bottomRightText?.visibility = View.GONE
        }

        val bottomRightImage = item.bottomRightImage
        // The click listener re-reads item.bottomRightImage when tapped rather than capturing the
        // clickAction now.
        if (bottomRightImage != null && bottomRightImage.clickAction != null) {
            bottomRightAnimation?.apply {
                isClickable = true
                isFocusable = true
                // Scale animator gives press feedback only when the image is tappable.
                stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
                setOnClickListener {
                    interaction?.onV2ResCardType8StoryOpenClicked(item.bottomRightImage?.clickAction)
                }
            }
        } else {
            // Every click property is reset here, so a recycled card whose new data has no
            // clickAction loses the old listener and press animation.
            bottomRightAnimation?.apply {
                isClickable = false
                isFocusable = false
                stateListAnimator = null
                setOnClickListener(null)
            }
        }
    }

    /**
     * Shows the carousel when mediaCarousel has items and the carousel view exists; otherwise
     * hides the stub and loads imageData into the static image view. Gallery data is built once
     * per data object and cached on it.
     */
    private fun setMediaCarousel(item: V2RestaurantCardDataType8) {
        // Flags the data the first time it is bound; a value that is already set is left alone.
        if (currentData?.carouselInitialised == null && currentData != null) {
            this.currentData?.carouselInitialised = true
        }
        // The block evaluates to true only when the media list is non-empty and the carousel view
        // is present; every other path yields false and triggers the image fallback below.
        val isMediaCarouselSet: Boolean = item.mediaCarousel.let { mediaCarousel ->
            if (!mediaCarousel.isNullOrEmpty()) {
                this.imageView?.visibility = GONE
                val mediaViewStub = this.mediaViewStub
                if (mediaViewStub == null) {
                    inflateMediaCarousel()
                    this.mediaViewStub?.visibility = VISIBLE
                } else {
                    mediaViewStub.visibility = VISIBLE
                }
                val carousel = this.carousel
                if (carousel != null) {
                    carousel.visibility = VISIBLE
                }
                // One listener is created per view and reused. The carousel holds it only through
                // a WeakReference, so this field is what keeps it alive.
                val listener = carouselInteractionListener ?: CarouselInteractionListener(this)
                carouselInteractionListener = listener
                this.carousel?.interaction = WeakReference(listener)
                // Gallery items are built only when the data has none cached. Media type "video"
                // maps to view type media_video_1, "image" to media_image_1, and anything else to
                // a null view type. For example, an image followed by a video gives two items in
                // that order.
                if (currentData?.galleryData == null) {
                    val items = ArrayList<ZCarouselGalleryRvDataItem>()
                    item.mediaCarousel?.forEach { cardData ->
                        val viewType = when (cardData.media?.mediaType) {
                            "video" -> "media_video_1"
                            "image" -> "media_image_1"
                            else -> null
                        }
                        val viewItem = ZCarouselGalleryRvDataItem(viewType, cardData)
                        items.add(viewItem)
                    }
                    // Carousel config: infinite paging, auto-scroll every 5000 ms, scroll speed
                    // 1500, page corners from the card radius, and starting page 0.
                    currentData?.galleryData =
                        ZCarouselGalleryRvData(
                            items,
                            false,
                            0,
                            CarouselAlignment.inside,
                            extraSideMargin = R.dimen.dimen_0,
                            currentSelectedPage = 0,
                            isInfinitePagerEnabled = true,
                            carouselScrollSpeed = 1500,
                            autoScrollTime = 5000L,
                            radiusDimenRes = cornerRadiusRes,
                            marginPageSideDimenRes = R.dimen.sushi_spacing_page_side
                        )
                } else {
                    currentData?.galleryData?.animationData = null
                }
                // Animation data is cleared on every bind before the data is passed to the
                // carousel.
                currentData?.galleryData?.animationData = null
                this.carousel?.setCurrentPageValue(getNormalisedCurrentIndex())
                // Falls back to the static image when the carousel view is missing
                this.carousel?.let {
                    it.setData(currentData?.galleryData)
                    true
                } ?: false
            } else false
        }

        // Fallback path: stub hidden, static image shown, sized using visibleCards (1 when absent)
        // and a base aspect ratio of 1.145, the same ratio passed to loadImage.
        if (!isMediaCarouselSet) {
            this.mediaViewStub?.visibility = GONE
            this.imageView?.visibility = VISIBLE
            item.imageData?.let { imageData ->
                ImageLoadUtils.applyVisibleCardsAspectRatio(imageData, item.visibleCards ?: 1F, 1.145f)
                this.imageView?.let { imageView ->
                    ViewUtils2.loadImage(
                        imageView,
                        imageData,
                        1.145f
                    )
                }
            }
        }
        // The carousel gradient overlay is hidden on every bind, whichever branch ran.
        this.carousel?.setGradientVisibility(GONE)
    }

    /**
     * Binds the title and four subtitles as static texts, each with a fixed default color, loads
     * the subtitle icon, adjusts the first subtitle's margins and applies the top-left tag.
     */
    private fun setTitleAndSubtitles(item: V2RestaurantCardDataType8) {
        // Setup Title
        this.title?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.create(36, item.title, textColorRes = R.color.sushi_grey_900)
            )
        }
        // Setup Subtitle 1
        this.subtitle?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.create(13, item.subtitle1, textColorRes = R.color.sushi_grey_600)
            )
        }
        // Setup Subtitle 2
        this.subtitle2?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.create(13, item.subtitle2, textColorRes = R.color.sushi_grey_600)
            )
        }
        // Setup Subtitle 3
        this.subtitle3?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.create(13, item.subtitle3, textColorRes = R.color.sushi_grey_600)
            )
        }
        // Setup Subtitle 4
        this.subtitle4?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.create(13, item.subtitle4, textColorRes = R.color.sushi_grey_600)
            )
        }
        // Setup Icon Image
        this.subtitleImage?.let {
            ViewUtils2.loadImage(
                it,
                item.subtitleImage,
                null
            )
        }

        // Null or empty subtitle3 text adds extraSpacing as the first subtitle's bottom margin;
        // otherwise only the leading margin values are set, so the bottom margin falls to the
        // helper's default.
        if (item.subtitle3?.text.isNullOrEmpty()) {
            this.subtitle?.let {
                ViewUtils2.setMargins(
                    it,
                    0,
                    macroSpacing,
                    bottom = extraSpacing
                )
            }
        } else {
            this.subtitle?.let {
                ViewUtils2.setMargins(
                    it,
                    0,
                    macroSpacing
                )
            }
        }
        // Setup Top Left Tag
        topLeftTag?.setTagData(
            item.topLeftTag,
            R.color.sushi_black,
            R.color.sushi_white
        )
        // Tag opacity is the inverse of the data's transparency. A transparency of 0.3 gives alpha
        // 0.7, and a missing value gives 1, fully opaque.
        topLeftTag?.alpha = 1f - (item.topLeftTag?.transparency?.toFloat() ?: 0f)
    }

    /**
     * Forces the BOTTOM_TAG size on the incoming tag data before binding it, so the data object is
     * changed in place. Prefix and suffix icon sizes come from each icon's size type, mapped
     * through text-size dimensions.
     */
    private fun setupBottomTag(item: V2RestaurantCardDataType8) {
        item.bottomTagData?.size = TagDataSize.BOTTOM_TAG
        this.bottomTag?.let {
            it.setTagData(item.bottomTagData)
            it.setStartIcon(
                it,
                item.bottomTagData?.title?.prefixIcon?.code,
                AtomicLibUtils.getDimensionPixelSize(
                    ZTextView.Companion.getTextSizeDimen(
                        ViewUtils2.getIconSizeType(
                            item.bottomTagData?.title?.prefixIcon
                        )
                    )
                )
            )
            // End icon color comes from the title color, falling back to grey 900 when it is
            // missing or unresolvable.
            IconDrawableHelper.setEndIcon(
                it,
                item.bottomTagData?.title?.suffixIcon?.code,
                AtomicLibUtils.getDimensionPixelSize(
                    ZTextView.Companion.getTextSizeDimen(
                        ViewUtils2.getIconSizeType(
                            item.bottomTagData?.title?.suffixIcon
                        )
                    )
                ),
                ViewUtils2.getColorFromData(
                    it.context,
                    item.bottomTagData?.title?.color
                ) ?: ThemeUtils.getColor(it.context, R.color.sushi_grey_900)
            )
            // Drawable tint prefers the prefix icon color, then the suffix icon color, then red
            // 500.
            it.setCompoundDrawableColor(
                ViewUtils2.getColorFromData(
                    it.context,
                    item.bottomTagData?.title?.prefixIcon?.color
                ) ?: ViewUtils2.getColorFromData(
                    it.context,
                    item.bottomTagData?.title?.suffixIcon?.color
                ) ?: ThemeUtils.getColor(it.context, R.color.sushi_red_500)
            )
        }

        this.bottomTag?.let {
            // Fixed padding is reapplied on every bind.
            ViewUtils2.setPaddingDimens(
                it,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.dimen_10,
                R.dimen.sushi_spacing_macro
            )
        }
        // Background color or gradient comes from the same tag data.
        bottomTag?.setBackgroundColorOrGradient(item.bottomTagData)
    }

    /**
     * Items 0 and 1 of imageTagBottomContainer fill imageTopContainerView1 and
     * imageTopContainerView2, and item 0 of imageTagTopContainer fills imageTopContainerView;
     * further items are ignored. A null or empty container hides its views.
     */
    private fun setupImageTags(item: V2RestaurantCardDataType8) {
        var targetView: ImageBottomContainerView? = null

        // setup top 1
        item.imageTagBottomContainer?.takeIf {
            // To check if imageTagData item size is Zero
            !it.items.isNullOrEmpty()
        }?.let {
            // When getOrNull yields null for an index, as index 1 does for a one-item list, the
            // matching view is hidden.
            val imageTagData1 = ListUtils.getOrNull(0, it.items)
            if (imageTagData1 != null) {
                targetView = this.imageTopContainerView1
                this.imageTopContainerView1?.visibility = View.VISIBLE
                targetView?.apply {
                    // Each tag is marked as being in a top container before it is bound.
                    imageTagData1.setInTopContainer(true)
                    setData(imageTagData1)
                } ?: run {
                    this.imageTopContainerView1?.visibility = View.GONE
                }
            } else {
                this.imageTopContainerView1?.visibility = View.GONE
            }

            val imageTagData2 = ListUtils.getOrNull(1, it.items)
            if (imageTagData2 != null) {
                targetView = this.imageTopContainerView2
                this.imageTopContainerView2?.visibility = View.VISIBLE
                targetView?.apply {
                    imageTagData2.setInTopContainer(true)
                    setData(imageTagData2)
                } ?: run {
                    this.imageTopContainerView2?.visibility = View.GONE
                }
            } else {
                this.imageTopContainerView2?.visibility = View.GONE
            }

        } ?: run {
            this.imageTopContainerView1?.visibility = View.GONE
            this.imageTopContainerView2?.visibility = View.GONE
        }


        // setup top 0
        item.imageTagTopContainer?.takeIf {
            // To check if imageTagData item size is Zero
            !it.items.isNullOrEmpty()
        }?.also {
            // Only the first item of the top container is shown.
            val imageTagData = ListUtils.getOrNull(0, it.items)
            if (imageTagData != null) {
                targetView = this.imageTopContainerView
                this.imageTopContainerView?.visibility = View.VISIBLE
                targetView?.apply {
                    imageTagData.setInTopContainer(true)
                    setData(imageTagData)
                } ?: run {
                    this.imageTopContainerView?.visibility = View.GONE
                }
            } else {
                this.imageTopContainerView?.visibility = View.GONE
            }
        } ?: run {
            this.imageTopContainerView?.visibility = View.GONE
        }
    }

    /**
     * Shows the price box when priceBoxContainer data exists and binds its title and subtitle. It
     * then draws a rounded background: bg color defaulting to white, corner radius
     * sushi_spacing_mini, border color defaulting to grey 200, border width sushi_spacing_pico.
     */
    private fun setupPriceContainer(item: V2RestaurantCardDataType8) {
        item.priceBoxContainer?.let {
            priceBoxContainer?.visibility = View.VISIBLE
            // Default Title
            priceTitle?.let { it1 ->
                StaticViewBinder.bindText(
                    it1,
                    TextData3.create(45, it.title, textColorAttr = R.attr.color_text_default)
                )
            }
            // Default Subtitle
            priceSubtitle?.let { it1 ->
                StaticViewBinder.bindText(
                    it1,
                    TextData3.create(11, it.subtitle, textColorRes = R.color.sushi_grey_400)
                )
            }
            priceBoxContainer?.apply {
                ViewUtils2.setRoundedBackgroundWithBorder(
                    this,
                    ViewUtils2.getColorFromData(
                        this@V2RestaurantCardType8View.context,
                        it.bgColor
                    ) ?: ContextCompat.getColor(this@V2RestaurantCardType8View.context, R.color.sushi_white),
                    this@V2RestaurantCardType8View.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        .toFloat(),
                    ViewUtils2.getColorFromData(
                        this@V2RestaurantCardType8View.context,
                        it.borderColor
                    ) ?: ContextCompat.getColor(this@V2RestaurantCardType8View.context, R.color.sushi_grey_200),
                    this@V2RestaurantCardType8View.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                ) // (the trailing null dash argument has no parameter in the built helper)
            }
        } ?: run {
            // Without price data the whole box is hidden.
            this.priceBoxContainer?.visibility = View.GONE
        }
    }

    /**
     * Only the first rating item is shown; a null or empty list hides the rating view.
     */
    private fun setupRatingView(item: V2RestaurantCardDataType8) {
        // setup Rating View
        item.ratingSnippetItemData?.takeIf {
            // To check if the rating list is empty
            it.isNotEmpty()
        }?.let {
            val ratingData = it.firstOrNull()
            if (ratingData != null) {
                this.ratingSnippet?.visibility = View.VISIBLE
                ratingSnippet?.apply {
                    setRatingSnippetItem(ratingData)
                } ?: run {
                    this.ratingSnippet?.visibility = View.GONE
                }
            } else {
                this.ratingSnippet?.visibility = View.GONE
            }
        } ?: run {
            this.ratingSnippet?.visibility = View.GONE
        }
    }

    /**
     * Binds the top and bottom label containers. Each gets a rounded background only when its
     * bgColor is present, with purple 400 and white as the fallbacks for colors that cannot be
     * resolved. The bottom scroll view is shown whenever bottomContainerData exists, even if it
     * has no title.
     */
    private fun setupTopAndBottomContainer(item: V2RestaurantCardDataType8) {
        // setup Top container
        item.topContainerData?.bgColor?.let { topBgData ->
            topTitle?.let { topContainerBg ->
                ViewUtils2.setRoundedBackground(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ViewUtils2.getColorFromData(context, topBgData)
                        ?: ContextCompat.getColor(context, R.color.sushi_purple_400),
                    topContainerBg
                )
            }
        } ?: run {
            // Clears the background so a recycled card keeps no previous color.
            topTitle?.background = null
        }
        // setup Top Text
        item.topContainerData?.title?.let { topText ->
            this.topTitle?.let { topTextView ->
                StaticViewBinder.bindText(
                    topTextView,
                    TextData3.create(13, topText, textColorRes = R.color.sushi_white)
                )
            }
        } ?: run {
            // This path hides the top title, and this method never sets it back to visible.
            topTitle?.visibility = View.GONE
        }
        // Setup bottom container
        item.bottomContainerData?.bgColor?.let { topBgData ->
            bottomTitle?.let { topContainerBg ->
                ViewUtils2.setRoundedBackground(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    ViewUtils2.getColorFromData(context, topBgData)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    topContainerBg
                )
            }
        } ?: run {
            bottomTitle?.background = null
        }
        // setup Bottom Text
        item.bottomContainerData?.let { bottomTagData ->
            horizontalScrollView?.visibility = View.VISIBLE
            // The bottom text is bound only when a title is present; the scroll view was already
            // shown above.
            bottomTagData.title?.let { bottomText ->
                bottomTitle?.let { bottomTextView ->
                    StaticViewBinder.bindText(
                        bottomTextView,
                        TextData3.create(13, bottomText, textColorRes = R.color.sushi_blue_500)
                    )
                }
            }
        }
            ?: run {
                // Missing bottom data hides both the scroll container and its text.
                horizontalScrollView?.visibility = View.GONE
                bottomTitle?.visibility = View.GONE
            }
    }

    /**
     * Looks up every child view, inflates the carousel stub straight away and wires ripples,
     * strokes and click listeners. The card and media-layout clicks both report
     * currentData.clickAction read at click time. The bottom tag receives a supplier of
     * currentData rather than a snapshot.
     */
    override fun onViewInflated(parent: View) {
        imageTopContainerView = findViewById(R.id.image_tag_top_container)
        imageTopContainerView1 = findViewById(R.id.image_tag_top_container_1)
        imageTopContainerView2 = findViewById(R.id.image_tag_top_container_2)

        bottomRightAnimation = findViewById(R.id.bottom_right_image)
        bottomRightText = findViewById(R.id.bottom_right_text)

        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)

        topRightActionContainer = findViewById(R.id.top_right_action_container)
        topRightAction = findViewById(R.id.top_right_action)

        imageView = findViewById(R.id.image)
        mediaViewStub = findViewById(R.id.media_container_view_stub)
        ratingSnippet = findViewById(R.id.rating_snippet)
        bottomTitle = findViewById(R.id.bottom_text)

        topTitle = findViewById(R.id.topTitle)
        horizontalScrollView = findViewById(R.id.horizontalScrollVIew)
        topLeftTag = findViewById(R.id.topLeftTag)
        priceBoxContainer = findViewById(R.id.price_box)
        priceTitle = findViewById(R.id.price_title)
        priceSubtitle = findViewById(R.id.price_subtitle)
        subtitleImage = findViewById(R.id.note_image)
        bottomTag = findViewById(R.id.bottom_tag)
        timerSnippet = findViewById(R.id.timer_type_6)

        // This has to run before the mediaLayout click listener below, because it is the call that
        // assigns mediaLayout.
        inflateMediaCarousel()
        ViewUtils2.applyRipple(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        // The top-right action container gets a white fill and a white stroke of
        // sushi_stoke_width_small.
        topRightActionContainer?.let { container -> ViewUtils2.setBackgroundWithStroke(
            container,
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        ) }
        setOnClickListener {
            interaction?.onV2ResCardType8Clicked(currentData?.clickAction)
        }

        bottomTag?.let {
            ViewUtils2.setClickListenerWithData(
                it,
                { currentData },
                {
                    interaction?.onV2ResCartType8BottomTagClicked(currentData?.bottomTagData?.clickAction)
                }
            )
        }
        mediaLayout?.setOnClickListener {
            interaction?.onV2ResCardType8Clicked(currentData?.clickAction)
        }
        bottomRightText?.let {
            it.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
        }
        // Lets children draw outside their own bounds.
        clipChildren = false
        // The horizontal scroll view is clipped with the femto radius; the image is clipped with
        // the card radius and a pico value.
        ViewUtils2.clipToRoundedCorners(
            context.resources.getDimension(R.dimen.sushi_spacing_femto),
            0,
            horizontalScrollView
        )
        ViewUtils2.clipToRoundedCorners(
            cornerRadius,
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            imageView
        )
    }

    /**
     * Inflates the media stub into a FrameLayout, finds the carousel inside it, rounds the layout
     * to the card radius, sets a 300 ms custom scroll duration and hides both swipe buttons.
     * ViewStub.inflate works only once per stub; a second call throws IllegalStateException
     * because the stub has already left its parent.
     */
    fun inflateMediaCarousel() {
        // If the stub is null or its root is not a FrameLayout, mediaLayout becomes null, and so
        // do carousel and every later lookup.
        this.mediaLayout = (this.mediaViewStub?.inflate() as? FrameLayout)
        this.carousel = this.mediaLayout?.findViewById(R.id.media)
        ViewUtils2.clipToRoundedCorners(
            cornerRadius,
            0,
            this.mediaLayout
        )
        this.carousel?.setCustomScrollDuration(300)
        val leftSwipeBtn =
            this.mediaLayout?.findViewById<StaticIconView>(R.id.left_swipe_button)
        val rightSwipeBtn =
            this.mediaLayout?.findViewById<StaticIconView>(R.id.right_swipe_button)
        leftSwipeBtn?.visibility = View.GONE
        rightSwipeBtn?.visibility = View.GONE
        this.carousel?.viewPager
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Placeholder view: full width (-1 is MATCH_PARENT) and height equal to 80% of screen width,
     * so a 1080 px screen gives 864 px. It is rounded with size_20, has a grey ripple and a white
     * background.
     */
    override fun getShimmerView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dummy_res_card_shimmer, this, false)
        view.layoutParams = FrameLayout.LayoutParams(-1, (ViewUtils2.getScreenWidth() * 0.8).toInt())
        ViewUtils2.clipToRoundedCorners(view.resources.getDimension(R.dimen.size_20), 0, view)
        ViewUtils2.applyRipple(
            view,
            ContextCompat.getColor(view.context, R.color.sushi_grey_100),
            ContextCompat.getColor(view.context, R.color.sushi_grey_400)
        )
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.sushi_white))
        return view
    }

    /**
     * The Lottie animation plays only while the card is attached and pauses on detach.
     */
    override fun onAttachToWindow() {
        bottomRightAnimation?.playAnimation()
    }

    override fun onDetachFromWindow() {
        bottomRightAnimation?.pauseAnimation()
    }

    /**
     * When the data has a border, drawBorder paints it before super.onDraw, using an inset of
     * nanoSpacing and start offsets of -picoSpacing with right set to measuredWidth + picoSpacing,
     * so the border reaches pico spacing past the left and right edges.
     */
    override fun onDraw(canvas: Canvas) {
        currentData?.border?.let { border ->
            borderGradient = ViewUtils2.drawBorder(
                this,
                canvas,
                border,
                borderPaint,
                path,
                clipRect,
                borderGradient,
                nanoSpacing,
                cornerRadii,
                -picoSpacing,
                -picoSpacing,
                right = measuredWidth + picoSpacing
            )
        }
        super.onDraw(canvas)
    }

    /**
     * currentData is stored first because the binders and the carousel read it rather than their
     * argument. With null data, only currentData is cleared and the views keep their previous
     * content.
     */
    override fun setData(data: V2RestaurantCardDataType8?) {
        currentData = data
        data?.let {
            setLottieImage(it)
            setTitleAndSubtitles(it)
            setupTopAndBottomContainer(it)
            setMediaCarousel(it)
            setupRatingView(it)
            // The top-right container is visible only when toggle data exists.
            if (currentData?.toggleButton != null) {
                this.topRightActionContainer?.visibility = View.VISIBLE
            } else {
                this.topRightActionContainer?.visibility = View.GONE
            }
            val clickListener = this.interaction
            // The interaction is passed to the toggle helper only if it also implements
            // SnippetInteraction; otherwise null is passed.
            ToggleButtonHelper.bindToggleButton(
                this.topRightAction,
                currentData?.toggleButton,
                clickListener as? SnippetInteraction
            )
            setupImageTags(it)
            setupPriceContainer(it)
            setupBottomTag(it)
            // With no timer data the timer is hidden. Otherwise a fresh TimerTagListener wrapping
            // this card replaces the timer's listener and the timer is shown; the timer receives
            // its data, possibly null, in both cases.
            if (currentData?.timerSnippetType6Data == null) {
                timerSnippet?.let { timer -> timer.hide() }
            } else {
                timerSnippet?.apply {
                    interaction = null
                    interaction = TimerTagListener(this@V2RestaurantCardType8View)
                    show()
                }
            }
            timerSnippet?.setData(currentData?.timerSnippetType6Data)
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
