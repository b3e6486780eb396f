/*
 * Binds a V2ImageTextSnippetDataType19 into a deferred-inflated card view. The card has a main
 * image or Lottie animation, an optional overlay grid of one to four small images, a static or
 * rotating title, two subtitles, and a bottom tag or image plus a top tag. After inflation,
 * onViewInflated looks up every child view and wires the click listeners, and it must run before
 * setData. Each setData call then diffs and rebuilds the overlay, stores snippetData, and sizes
 * and borders the image container. It then starts the animation, sets pressed states, binds the
 * texts, the invisible min-line placeholders and the tags, and installs a press-scale animator.
 * snippetData is the shared state: the click listeners, updateLottieView and updateTopTagWidth
 * read it later. mainHandler carries the delayed runnables that rotate the title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Clicks are forwarded to interaction. While it is null, every click listener set in
 * onViewInflated does nothing.
 */
class V2ImageTextSnippetType19View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0,
    var interaction: ImageTextType19Listener? = null,
) : BaseDeferredInflateView(context, attributeSet, i), DataBindable<V2ImageTextSnippetDataType19> {

    private lateinit var titleSwitcher: TextSwitcher
    /**
     * Lives as long as this view, so runnables scheduled by one bind stay queued on it until
     * setupTextSwitcher clears them on a later bind.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val microSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val femtoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val bottomImageRadius = 2.5f
    private val cornerScale = 1f

    companion object {
        val DEFAULT_POSITION = 0

        // places the bottom image so that it overlaps the bottom edge of the image container by half its height
        private fun alignBottomImage(view: V2ImageTextSnippetType19View) {
            val iconHeight = view.bottomImage.height
            // Example: a 200px-tall container and a 24px icon give a top margin of 188, so half
            // the icon (12px) hangs below the container's bottom edge. Both heights are zero
            // before layout, which is why setData calls this from a post.
            val yValue = view.imageContainer.height - (iconHeight / 2)
            val bottomImageParam = view.bottomImage.layoutParams as? ViewGroup.MarginLayoutParams
            if (bottomImageParam != null) {
                bottomImageParam.setMargins(bottomImageParam.marginStart, yValue,
                    bottomImageParam.marginEnd, bottomImageParam.bottomMargin)
                view.bottomImage.layoutParams = bottomImageParam
            }
        }
    }

    lateinit var title: com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
    lateinit var subtitle: com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
    private lateinit var subtitle2: com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
    private lateinit var bottomTag: com.zomato.ui.lib.snippets.ZFontExtraMarginTagView
    private lateinit var bottomImage: ZRoundedImageView
    private lateinit var image: ZRoundedImageView
    private lateinit var imageContainer: androidx.constraintlayout.widget.ConstraintLayout
    private lateinit var subtitle2Dummy: com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
    private lateinit var subtitleDummy: com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
    private lateinit var titleDummy: com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
    private lateinit var overlayContainer: FrameLayout
    private lateinit var titleSuffixImage: ZRoundedImageView
    private lateinit var topTagTitle: ZTextView
    private lateinit var topTagBgImage : ZRoundedImageView
    private lateinit var topTagContainer : View
    /**
     * Last bound data, or null after setData(null). Click listeners read it when tapped, not when
     * bound, so they always report the current bind.
     */
    var snippetData: V2ImageTextSnippetDataType19? = null

    lateinit var lottieView: ZLottieAnimationView

    override fun getLayoutId(): Int = R.layout.layout_v2_image_text_snippet_type_19

    /**
     * Places the bottom image over the bottom edge of the image container (see the companion's
     * alignBottomImage); run after layout.
     */
    fun alignBottomImage() = alignBottomImage(this)

    /**
     * Every lateinit child is assigned here. Calling setData or any helper before inflation
     * finishes throws UninitializedPropertyAccessException.
     */
    override fun onViewInflated(view: View) {
        // Unconfined starts the block on the calling thread, and runBlocking waits for it to
        // finish, so all lookups are done before the listeners below use the fields.
        runBlocking(Dispatchers.Unconfined) {
            bottomImage = findViewById(R.id.bottomImage)
            bottomTag = findViewById(R.id.bottomTag)
            image = findViewById(R.id.image)
            imageContainer = findViewById(R.id.imageContainer)
            lottieView = findViewById(R.id.lottie_view)
            subtitle = findViewById(R.id.subtitle)
            subtitle2 = findViewById(R.id.subtitle2)
            subtitle2Dummy = findViewById(R.id.subtitle2Dummy)
            subtitleDummy = findViewById(R.id.subtitleDummy)
            title = findViewById(R.id.title)
            titleSwitcher = findViewById(R.id.title_switcher)
            titleDummy = findViewById(R.id.titleDummy)
            overlayContainer = findViewById(R.id.type_19_overlay_container)
            titleSuffixImage = findViewById(R.id.title_suffix_image)
            topTagTitle = findViewById(R.id.top_tag)
            topTagBgImage = findViewById(R.id.top_tag_image)
            topTagContainer = findViewById(R.id.top_tag_container)
        }

        //remove all clip properties
        clipToPadding = false
        // Turning off clipping lets children placed partly outside their parent still draw, such
        // as the top tag container pulled up by a negative margin in setData.
        clipChildren = false

        // The root and overlay report the whole snippet and the tapped view. The image reports
        // only its own clickAction, which is null when imageData is null.
        setOnClickListener { interaction?.onZV2ImageTextSnippetType19Clicked(snippetData, this) }
        image.setOnClickListener { interaction?.onZV2ImageTextSnippetType19ImageClicked(snippetData?.imageData?.clickAction) }
        overlayContainer.setOnClickListener { interaction?.onZV2ImageTextSnippetType19Clicked(snippetData, overlayContainer) }

        image.setScaleType(ImageView.ScaleType.FIT_CENTER)
        image.setAspectRatio(1f)
        // setData's no-background-colour branch later replaces this padding with femtoSpacing. The
        // background-colour branch never resets it.
        image.setPadding(microSpacing, microSpacing, microSpacing, microSpacing)
    }

    /**
     * Placeholder shown before inflation: a size_90 square with a grey fill, a size_35 corner
     * radius and a transparent pico-width stroke.
     */
    override fun getShimmerView(): View {
        val view = View(context)
        view.layoutParams = FrameLayout.LayoutParams(
            view.context.resources.getDimensionPixelOffset(R.dimen.size_90),
            view.context.resources.getDimensionPixelOffset(R.dimen.size_90)
        )
        view.id = R.id.ghost_view
        val color = view.context.resources.getColor(R.color.sushi_grey_100)
        // (radius, colour, stroke width, stroke colour, view) -> the built (view, bg, radius, stroke, width) form.
        ViewUtils.setRoundedBackgroundWithStroke(
            view,
            color,
            view.context.resources.getDimensionPixelOffset(R.dimen.size_35),
            ContextCompat.getColor(view.context, R.color.color_transparent),
            view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        return view
    }

    /**
     * Must run before setData overwrites snippetData, because the previous bind's images are the
     * baseline it compares against.
     */
    private fun setOverlayData(newSnippet: V2ImageTextSnippetDataType19) {
        var shouldUpdate = true
        val oldImages = snippetData?.overlayContainerData?.images
        val newImages = newSnippet.overlayContainerData?.images

        // Check if old and new images are the same
        if (oldImages != null && newImages != null && oldImages.size == newImages.size) {
            // Rebuilds only if some URL differs at the same index. Example: old [a,b] and new
            // [a,c] differ at index 1, so it rebuilds. Old [a,b] and new [a,b] return early and
            // keep the existing child views. Two empty lists also count as unchanged. A null list
            // on either side, or different sizes, always rebuilds.
            shouldUpdate = oldImages.withIndex().any { (index, oldImage) ->
                oldImage.url != newImages.getOrNull(index)?.url
            }
        }

        if (!shouldUpdate) return

        // Old children are removed before the empty check, so a snippet without overlay images
        // leaves the container empty as well as GONE.
        overlayContainer.removeAllViews()

        // If no images, hide the container
        if (newSnippet.overlayContainerData?.images.isNullOrEmpty()) {
            overlayContainer.visibility = View.GONE
            return
        }

        // A size of 0 cannot reach this point because of the check above, so the else branch
        // handles four or more images. Only indices 0 to 3 are used, and anything past the fourth
        // image is not shown.
        val childView: View? = when (newSnippet.overlayContainerData?.images?.size ?: 0) {
            1 -> {
                overlayContainer.visibility = View.VISIBLE
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(0))
            }
            2 -> {
                overlayContainer.visibility = View.VISIBLE
                LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }.apply {
                    addView(
                        createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(0))
                            ?.apply {
                                // The nano end margin on the left image is the gap between the two
                                // side-by-side images.
                                ViewUtils.updateMargins(this, end = ViewUtils.applyDimen(R.dimen.sushi_spacing_nano, context))
                            })
                    addView(createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(1)))
                }
            }
            3 -> {
                overlayContainer.visibility = View.VISIBLE
                // For three images, row one is centred and holds image 0, and row two holds images
                // 1 and 2 with a nano gap between them. The rows are stacked vertically with a
                // nano top margin on the second row.
                val stackedImagesRow1 = LinearLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                }
                val stackedImagesRow2 = LinearLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                }
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(0))?.let {
                    stackedImagesRow1.addView(it)
                }
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(1))?.let {
                    stackedImagesRow2.addView(it.apply {
                        ViewUtils.updateMargins(this, end = ViewUtils.applyDimen(R.dimen.sushi_spacing_nano, context))
                    })
                }
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(2))?.let {
                    stackedImagesRow2.addView(it)
                }
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(stackedImagesRow1)
                    ViewUtils.updateMargins(stackedImagesRow2, top = ViewUtils.applyDimen(R.dimen.sushi_spacing_nano, context))
                    addView(stackedImagesRow2)
                }
            }
            else -> {
                overlayContainer.visibility = View.VISIBLE
                // For four or more images, a 2×2 grid: images 0 and 1 on top, 2 and 3 below. Each
                // left cell gets a nano end margin and the lower row a nano top margin.
                val horizontalLayoutRow1 = LinearLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                }
                val horizontalLayoutRow2 = LinearLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                }
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(0))?.let {
                    horizontalLayoutRow1.addView(it.apply {
                        ViewUtils.updateMargins(this, end = ViewUtils.applyDimen(R.dimen.sushi_spacing_nano, context))
                    })
                }
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(1))?.let {
                    horizontalLayoutRow1.addView(it)
                }
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(2))?.let {
                    horizontalLayoutRow2.addView(it.apply {
                        ViewUtils.updateMargins(this, end = ViewUtils.applyDimen(R.dimen.sushi_spacing_nano, context))
                    })
                }
                createOverlayImage(newSnippet.overlayContainerData?.images?.getOrNull(3))?.let {
                    horizontalLayoutRow2.addView(it)
                }
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(horizontalLayoutRow1)
                    ViewUtils.updateMargins(horizontalLayoutRow2, top = ViewUtils.applyDimen(R.dimen.sushi_spacing_nano, context))
                    addView(horizontalLayoutRow2)
                }
            }
        }

        childView?.let {
            overlayContainer.addView(it)
        }
    }

    /**
     * Returns null for null data, and every caller skips a null result, so a missing entry just
     * leaves a gap in its row. Each image is size_36 tall with wrap-content width, grey-100 as the
     * placeholder colour, and CENTER_CROP when the data gives no scale mode.
     */
    fun createOverlayImage(imageData: ImageData2?): ZRoundedImageView? {
        return imageData?.let {
            ZRoundedImageView(context).apply {
                val imageSize = resources.getDimensionPixelSize(R.dimen.size_36)
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    imageSize
                )
                ViewUtils.applyImageStyle(this, it, cornerScale, ColorData("grey", "100"))
                ViewUtils.applyScaleMode(
                    this,
                    it.scaleMode,
                    ImageView.ScaleType.CENTER_CROP
                )
                ViewUtils.loadImage(
                    this,
                    it,
                    cornerScale,
                    R.dimen.size_36
                )
            }
        }
    }

    override fun setData(newSnippet: V2ImageTextSnippetDataType19?) {
        newSnippet?.let {
            // The overlay is left untouched when newSnippet is null, so it keeps its previous
            // children.
            setOverlayData(newSnippet)
        }
        snippetData = newSnippet
        // A null snippet clears snippetData and stops here. Every other view keeps whatever the
        // previous bind set.
        if (newSnippet == null) {
            return
        }

        ViewUtils.applyImageStyle(
            image,
            newSnippet.imageData,
            cornerScale,
            ColorData("grey", "100")
        )

        //adjusting the sizing / scaleMode of the main image if bg color is existing
        if (newSnippet.imageData?.bgColorHex != null && newSnippet.imageData?.bgColorHex?.isNotEmpty() == true) {
            // The width and height are changed on the existing params object only when the width
            // is not already MATCH_PARENT.
            if (imageContainer.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                imageContainer.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            image.setScaleType(ImageView.ScaleType.FIT_CENTER)
            val surfacePrimaryColor =
                ViewUtils.resolveThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val bgColor = newSnippet.imageData?.bgColorHex
            val colorToBeSet = ViewUtils.parseColorOrDefault(surfacePrimaryColor, bgColor)
            ViewUtils.setMarginsFromDimens(
                image,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico
            )
            if (newSnippet.removeBorder == true) {
                imageContainer.background = null
            } else {
                ViewUtils.handleBorders(
                    imageContainer,
                    colorToBeSet,
                    ViewUtils.applyDimen(R.dimen.dimen_10, image.context).toFloat(),
                    ContextCompat.getColor(image.context, R.color.sushi_grey_200),
                    ViewUtils.applyDimen(R.dimen.sushi_spacing_pico, image.context)
                )
            }
            image.setCornerRadius(ViewUtils.applyDimen(R.dimen.dimen_0, image.context).toFloat())
            imageContainer.setPadding(microSpacing, microSpacing, microSpacing, microSpacing)
        }
        //changing the scale type in case there is no bg color valid and scaleMode is getting set
        else {
            // Without a background colour, the image uses the data's scale mode, defaulting to
            // FIT_XY. singleItemWidth is the width of one item in a two-column span, fitting
            // visibleCards items per screen or the dimension resource when visibleCards is null.
            ViewUtils.applyScaleMode(image, newSnippet.imageData?.scaleMode, ImageView.ScaleType.FIT_XY)
            var singleItemWidth = ViewUtils.getSingleItemWidth(
                context = context,
                spanCount = 2,
                itemsPerScreen = newSnippet.visibleCards?.toFloat() ?: ViewUtils.getFloatDimen(
                    R.dimen.items_per_screen_image_text_v2_type_19,
                    context,
                )
            )

            //sizing the image container if w / h is there in image data
            if (newSnippet.imageData?.width != null && newSnippet.imageData?.height != null) {
                singleItemWidth = sizeImageContainer(newSnippet, singleItemWidth)
            } else if (newSnippet.imageData?.width == null && newSnippet.imageData?.height == null) {
                if (imageContainer.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                    imageContainer.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            } else if (newSnippet.imageData?.aspectRatio == null) {
                if (imageContainer.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                    imageContainer.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            } else {
                singleItemWidth = sizeImageContainer(newSnippet, singleItemWidth)
            }

            //handling removeBorder related features
            val imageWidthAfterPadding: Int
            //if Remove border is true, making padding equal to femtoSpacing
            if (newSnippet.removeBorder == true) {
                imageContainer.setPadding(
                    femtoSpacing,
                    femtoSpacing,
                    femtoSpacing,
                    femtoSpacing
                )
                imageWidthAfterPadding = singleItemWidth
            } else {
                //if border is there, using the border width for the padding else adding the pico spacing as padding
                val strokeWidth = newSnippet.imageData?.border?.width?.let { ViewUtils.floatDpToPx(it).toInt() }
                    ?: ViewUtils.applyDimen(R.dimen.sushi_spacing_pico, context)
                imageWidthAfterPadding =
                    singleItemWidth - (2 * strokeWidth)
                imageContainer.setPadding(
                    strokeWidth,
                    strokeWidth,
                    strokeWidth,
                    strokeWidth
                )
            }
            //handling removal of corner radius from mainImage
            if (newSnippet.removeCornerRadius == true) {
                image.setCornerRadius(ViewUtils.applyDimen(R.dimen.dimen_0, context).toFloat())
            } else {
                // A circle uses half the inner width, so 292 gives a radius of 146. Other shapes
                // use cornerRadius converted from dp, or dimen_10.
                val imageRadius =
                    if (newSnippet.imageData?.type == ImageShape.CIRCLE) (imageWidthAfterPadding / 2).toFloat()
                    else (newSnippet.cornerRadius?.let { ViewUtils.dpToPx(it) }
                        ?: ViewUtils.applyDimen(R.dimen.dimen_10, context)).toFloat()
                image.setCornerRadius(imageRadius)
            }
            image.setPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
            ViewUtils.setMarginsFromDimens(
                image,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0
            )
            if (newSnippet.removeBorder != true) {
                val surfacePrimaryColor = ViewUtils.resolveThemeColor(imageContainer.context, ColorToken.COLOR_SURFACE_PRIMARY)
                // The outer radius is the image radius plus the stroke width, so the container's
                // curve stays concentric with the image's corner that sits one stroke inside it.
                // Example: a 20px image radius plus a 4px stroke gives 24. A circle uses half of
                // singleItemWidth instead. The stroke colour is the first border colour, falling
                // back to the surface token.
                val finalRadius = if (newSnippet.imageData?.type == ImageShape.CIRCLE) (singleItemWidth / 2).toFloat()
                else (newSnippet.cornerRadius?.let { ViewUtils.dpToPx(it) }
                    ?: ViewUtils.applyDimen(R.dimen.dimen_10, context)).toFloat() +
                        (newSnippet.imageData?.border?.width?.let { ViewUtils.floatDpToPx(it) }
                            ?: ViewUtils.applyDimen(R.dimen.sushi_spacing_pico, context).toFloat())
                ViewUtils.handleBorders(
                    imageContainer,
                    surfacePrimaryColor,
                    finalRadius,
                    ViewUtils.getColorFromData(context, newSnippet.imageData?.border?.colors?.getOrNull(0))
                        ?: DesignTokenResolver.resolveColorToken(imageContainer.context, ColorToken.COLOR_SURFACE_PRIMARY),
                    newSnippet.imageData?.border?.width?.let { ViewUtils.floatDpToPx(it).toInt() }
                        ?: ViewUtils.applyDimen(R.dimen.sushi_spacing_pico, context)
                )
            } else if (newSnippet.removeBackground == false && newSnippet.removeCornerRadius == false) {
                val surfacePrimaryColor = ViewUtils.resolveThemeColor(imageContainer.context, ColorToken.COLOR_SURFACE_PRIMARY)
                val imageRadius = if (newSnippet.imageData?.type == ImageShape.CIRCLE) singleItemWidth / 2
                else newSnippet.cornerRadius?.let { ViewUtils.dpToPx(it) }
                    ?: ViewUtils.applyDimen(R.dimen.dimen_10, context)
                ViewUtils.handleBorders(
                    imageContainer,
                    surfacePrimaryColor,
                    imageRadius.toFloat(),
                    ContextCompat.getColor(image.context, R.color.color_transparent),
                    ViewUtils.applyDimen(R.dimen.dimen_0, context)
                )
            } else {
                // set the background to null
                imageContainer.background = null
            }
        }

        // setting the lottie animation in the image view
        updateLottieView()


        //setup the container background
        if (newSnippet.removeBackground != true) {
            ViewUtils.addPressedState(
                imageContainer,
                newSnippet.cornerRadius?.let { ViewUtils.dpToPx(it) }
                    ?: ViewUtils.applyDimen(R.dimen.sushi_spacing_pico, context),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                ContextCompat.getColor(context, R.color.sushi_grey_400)
            )
            ViewUtils.linkPressedState(imageContainer, this, listOf(this))
        } else {
            // set transparent bg when background not required
            ViewUtils.addPressedState(
                imageContainer,
                ViewUtils.applyDimen(R.dimen.sushi_spacing_femto, context),
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.color_transparent)
            )
            ViewUtils.linkPressedStateWithoutBackground(imageContainer, this, listOf(this))
        }

        // handles if title data is list of verticalTitles
        val verticalTitles = newSnippet.verticalTitles
        // The TextSwitcher only handles two or more titles. A single vertical title falls to the
        // static path, which shows titleData, not the vertical title.
        if (!verticalTitles.isNullOrEmpty() && verticalTitles.size > 1) {
            setupTextSwitcher(newSnippet)
        } else {
            titleSwitcher.visibility = GONE
            StaticViewBinder.setData(
                title,
                ZTextData.create(23, newSnippet.titleData)
            )
            ViewUtils.setPaddingFromConfig(title, newSnippet.titlePaddingLayoutConfigData)
            ViewUtils.adjustIconWithText(
                titleSuffixImage,
                newSnippet.titleData?.suffixImage,
                null
            )
            // Sized 1:1 at sushi_spacing_base (data's ratio first), then loaded.
            ViewUtils.applyImageAspectRatio(
                titleSuffixImage,
                newSnippet.titleData?.suffixImage,
                1f,
                R.dimen.sushi_spacing_base
            )
            ViewUtils.loadImageData(titleSuffixImage, newSnippet.titleData?.suffixImage, 1f)
        }


        // ----------------- mapping rest of the data ----------------------------------------
        StaticViewBinder.setData(
            subtitle,
            ZTextData.create(12, newSnippet.subtitleData)
        )
        StaticViewBinder.setData(
            subtitle2,
            ZTextData.create(12, newSnippet.subtitle2Data)
        )
        val bottomImageData = newSnippet.bottomImageData
        // A tag takes priority: whenever tagData exists, the bottom image is hidden even if it has
        // a URL.
        if (bottomImageData?.url.isNullOrEmpty() || newSnippet.tagData != null) {
            bottomImage.setVisibility(GONE)
        } else {
            ViewUtils.loadImage(bottomImage, bottomImageData, bottomImageRadius, R.dimen.dimen_12)
            ViewUtils.circularReveal(bottomImage, ResolvedImageData.create(bottomImageData), bottomImageRadius)
            // aligning the bottom image
            //wrapping below code with post as the width and height is still zero at this point and the image alignment is dependent on it
            bottomImage.post { alignBottomImage(this) }
        }

        // The tag's text type comes from its title font, and 23 is used when there is no font.
        val type = newSnippet.tagData?.title?.font
            ?.let { ViewUtils.buildTextSize(it) } ?: 23
        bottomTag.textViewType = type
        val tagData = newSnippet.tagData
        if (tagData != null) {
            bottomTag.bind(tagData, newSnippet.bottomTagMultiTagViewTagType ?: 0)
        } else {
            bottomTag.visibility = if (newSnippet.shouldTagInvisible) INVISIBLE else GONE
        }
        // Transparency is subtracted from full opacity. Example: 0.3 gives alpha 0.7. Without
        // tagData, the alpha is 1.
        val imageAlpha = newSnippet.tagData?.transparency?.toFloat() ?: 0f
        bottomTag.alpha = 1f - imageAlpha

        // updateLayoutParams reassigns the tag's params after its next layout pass, which requests
        // another layout once the tag has been hidden.
        bottomTag.post {
            if (newSnippet.tagData == null) {
                bottomTag.updateLayoutParams<ViewGroup.LayoutParams> { }
            }
        }

        // Each dummy is bound with the same text and a minimum line count, then made INVISIBLE.
        // INVISIBLE views still take layout space, so the dummy reserves at least that many lines.
        // Example: empty title text with titleMinLines 2 still reserves two lines. The dummy is
        // GONE only when its text is empty and the minimum is 0 or less.
        if ((newSnippet.titleData?.text
                .isNullOrEmpty()) && (newSnippet.titleMinLines <= 0)
        ) {
            titleDummy.visibility = View.GONE
        } else {
            StaticViewBinder.setData(
                titleDummy,
                ZTextData.create(23, newSnippet.titleData, colorAttr = R.attr.color_text_default),
                minLines = newSnippet.titleMinLines
            )
            titleDummy.visibility = View.INVISIBLE
        }
        if ((newSnippet.subtitleData?.text
                .isNullOrEmpty()) && (newSnippet.subtitleMinLines <= 0)
        ) {
            subtitleDummy.visibility = View.GONE
        } else {
            StaticViewBinder.setData(
                subtitleDummy,
                ZTextData.create(12, newSnippet.subtitleData, colorAttr = R.attr.color_text_secondary),
                minLines = newSnippet.subtitleMinLines
            )
            subtitleDummy.visibility = View.INVISIBLE
        }
        if ((newSnippet.subtitle2Data?.text
                .isNullOrEmpty()) && (newSnippet.subtitle2MinLines <= 0)
        ) {
            subtitle2Dummy.visibility = View.GONE
        } else {
            StaticViewBinder.setData(
                subtitle2Dummy,
                ZTextData.create(12, newSnippet.subtitle2Data, colorAttr = R.attr.color_text_secondary),
                minLines = newSnippet.subtitle2MinLines
            )
            subtitle2Dummy.visibility = View.INVISIBLE
        }

        // The container shows when there is either an animation URL or an image URL, and is GONE
        // when both are empty.
        if(!newSnippet.imageData?.animation?.url.isNullOrEmpty()){
            imageContainer.visibility = View.VISIBLE
        }else if(!newSnippet.imageData?.url.isNullOrEmpty()){
            imageContainer.visibility = View.VISIBLE
        }else{
            imageContainer.visibility = View.GONE
        }

        // Reads snippetData, which was set to newSnippet earlier in this call. The negative micro
        // top margin pulls the tag container up over the top edge.
        val topTagData = snippetData?.topTagContainerData
        if (topTagData != null) {
            ViewUtils.updateMargins(
                topTagContainer,
                top = ViewUtils.applyDimen(R.dimen.sushi_spacing_micro_negative, context)
            )

            updateTopTagWidth()
            ViewUtils.setTextData(
                topTagTitle,
                ZTextData.create(21, topTagData.title, colorRes = R.color.sushi_white, maxLines = 1)
            )
            // Without a font in the data, the tag title is fixed at 11sp after the text is
            // applied.
            if (topTagData.title?.font == null) {
                topTagTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            }

            val topTagGravity = newSnippet.topTagContainerData?.title?.alignment
                ?.let { ViewUtils.getGravityFromAlignment(it) } ?: 1
            ViewUtils.setLayoutGravity(topTagGravity, topTagContainer)
            // setImageData is called with topTagData.bgImage; updateTopTagWidth has already set
            // that image's width to maxWidthTopTagContainer.
            ViewUtils.setImageData(topTagBgImage, topTagData.bgImage)
            topTagContainer.visibility = View.VISIBLE
        } else {
            topTagContainer.visibility = GONE
        }
        setupStateListAnimator(newSnippet)
    }

    /**
     * Any non-null animation makes the Lottie view visible and starts playback from its URL, even
     * when that URL is empty. Only a null animation hides it. It can be called again to restart
     * from the current snippetData.
     */
    fun updateLottieView() {
        val isAnimationSet = snippetData?.imageData?.animation?.let { anim ->
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimationFromUrl(anim.url)
            // A missing repeat count becomes -1, the value Android's ValueAnimator uses for
            // infinite repetition.
            lottieView.setRepeatCount(anim.repeatCount ?: -1)
            lottieView.playAnimation()
            true
        } ?: false

        if (!isAnimationSet) {
            lottieView.visibility = GONE
        }
    }

    // sizes the image container from the image data and returns the resulting width including the border
    private fun sizeImageContainer(
        newSnippet: V2ImageTextSnippetDataType19,
        singleItemWidth: Int,
    ): Int {
        // Example: width 100dp, no height, aspect ratio 2, and a 1dp border. If dpToPx(100) gives
        // 200 and the border gives 2px, the doubled border adds 4, so the width is 204 and the
        // height is 200/2 + 4 = 104. The returned 204 becomes singleItemWidth for the padding and
        // radius maths.
        return newSnippet.imageData?.let {
            val borderWidth = it.border?.width?.let { width -> (ViewUtils.floatDpToPx(width) * 2).toInt() } ?: 0
            val width = resolveWidthPx(it)?.plus(borderWidth) ?: 0
            val height = resolveHeightPx(it)?.plus(borderWidth) ?: 0
            imageContainer.layoutParams.apply {
                this.height = height
                this.width = width
            }
            width
        } ?: singleItemWidth
    }

    // Resolves the height for the image using the priority:
    // 1. height (direct)
    // 2. width (height = width / aspectRatio)
    // 3. null if neither are present
    private fun resolveHeightPx(data: ImageData2): Int? {
        val height = data.height
        val width = data.width
        return when {
            height != null -> com.google.android.gms.internal.icing.ViewHelpers.dpToPx(height)
            // Example: width 100dp with aspect ratio 0.5 gives dpToPx(100)/0.5, which is twice the
            // width in px. A missing aspect ratio counts as 1.
            width != null -> (ViewUtils.dpToPx(width) / (data.aspectRatio ?: 1f)).toInt()
            else -> null
        }
    }

    // Resolves the width for the image using the priority:
    // 1. width (direct)
    // 2. height (width = height * aspectRatio)
    // 3. null if neither are present
    private fun resolveWidthPx(data: ImageData2): Int? {
        val width = data.width
        val height = data.height
        return when {
            width != null -> com.google.android.gms.internal.icing.ViewHelpers.dpToPx(width)
            // Mirrors the height case by multiplying instead, so the pair keeps width / height
            // equal to the aspect ratio.
            height != null -> (ViewUtils.dpToPx(height) * (data.aspectRatio ?: 1f)).toInt()
            else -> null
        }
    }

    /**
     * Width comes from snippetData, and 0 is used when maxWidthTopTagContainer is null. The params
     * are reassigned only when the width actually changes, which avoids a layout request when it
     * is already right.
     */
    fun updateTopTagWidth(){
        val layoutParams = topTagBgImage.layoutParams
        val maxWidth = snippetData?.maxWidthTopTagContainer ?: 0

        if(layoutParams != null && layoutParams.width != maxWidth) {
            layoutParams.width = maxWidth
            topTagBgImage.layoutParams = layoutParams
        }
    }

    /**
     * Hides the static title and its suffix image and shows the switcher. It then schedules a
     * chain of delayed setText calls on mainHandler that cycles through verticalTitles.
     */
    private fun setupTextSwitcher(newSnippet: V2ImageTextSnippetDataType19) {
        title.visibility = View.GONE
        titleSuffixImage.visibility = View.GONE
        titleSwitcher.visibility = View.VISIBLE
        ViewUtils.setPaddingFromConfig(titleSwitcher, newSnippet.titlePaddingLayoutConfigData)
        // ViewSwitcher accepts at most two children, and setFactory adds two, so clearing first
        // lets a recycled view be bound again without throwing.
        titleSwitcher.removeAllViews() // Remove any existing views

        titleSwitcher.setFactory(VerticalTitleViewFactory(this, newSnippet))

        // Set animations for vertical scrolling effect from bottom to top
        val slideInBottom =
            android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom_with_alpha)
        val slideOutTop =
            android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_out_top_with_alpha)

        titleSwitcher.inAnimation = slideInBottom
        titleSwitcher.outAnimation = slideOutTop

        // Starts at 1, so the first scheduled change shows the second title.
        var index = 1
        var setRepeatCount = 0

        // applying repeat conditions for title switcher
        val firstDelay = (newSnippet.animationConfigData?.delay ?: 1.5f) * 1000 // default to 1.5 sec
        val setsToBeRepeated =
            newSnippet.animationConfigData?.repeatCount ?: 2 // default to 2
        val delayBetweenAnimations = (newSnippet.animationConfigData?.repeatInterval ?: 2.5f) * 1000 // default to 2.5 sec

        val verticalTitles = newSnippet.verticalTitles ?: return
        val verticalTitlesSize = verticalTitles.size
        // Trace with 3 titles and repeatCount 2: the runnable shows 1, 2 (the counter becomes 1),
        // 0, 1, 2 (the counter becomes 2), and then 0, after which it stops without rescheduling.
        // So the rotation always ends on the first title. A repeatCount of 0 stops after a single
        // change.
        val runnable = object : Runnable {
            override fun run() {
                titleSwitcher.setText(newSnippet.verticalTitles?.getOrNull(index)?.text)
                index = (index + 1) % verticalTitlesSize // Loop through the verticalTitles
                if (setRepeatCount == setsToBeRepeated) {
                    return
                } else if (index == 0) {
                    setRepeatCount += 1
                }
                mainHandler.postDelayed(this, delayBetweenAnimations.toLong())
            }
        }
        // Clears runnables left by a previous bind, which would otherwise keep calling setText
        // with the old snippet's titles alongside the new chain.
        mainHandler.removeCallbacksAndMessages(null) // Remove any existing callbacks
        mainHandler.postDelayed(runnable, firstDelay.toLong())
    }

    /**
     * The image and the root each get their own animator instance, and only clickable
     * snippets get the press scale.
     */
    private fun setupStateListAnimator(data: V2ImageTextSnippetDataType19) {
        // The root and the image both get the scale animator only when the snippet has a
        // clickAction. Otherwise, both animators are cleared so a recycled view loses its press
        // effect.
        if (data.clickAction != null) {
            val animator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            image.stateListAnimator = animator
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            image.stateListAnimator = null
            stateListAnimator = null
        }
    }
}
