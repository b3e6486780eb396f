/*
 * Shows one tag (a TagSnippetData) as an image, an optional Lottie animation and a text label
 * inside a horizontal LinearLayout, in one of three styles. The companion bind sizes the image and
 * animation to a given width and height and gives the label its own background. bindData, through
 * bindCentered, sizes the image with TagViewHelper and paints the background, border and padding
 * on the whole view. bindTextOnlySnippetTag shows the title alone. Every instance bind method
 * hands off to these paths, and the animation view is inflated from its stub on first use and then
 * reused.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyOutlineOffset
import com.zomato.ui.atomiclib.utils.bind
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxExact
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsOnly
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsOnlyDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataDefaults
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.utils.setThemedGradientBackground

@Suppress("MemberVisibilityCanBePrivate")
open class ZImageTagView @JvmOverloads constructor(
    context: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = DEFAULT_VALUE,
    open val defStyleRes: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Fallback side in px passed to TagViewHelper.computeImageSize in bindImageAndText.
     */
    private val defaultImageSize = getDimenPixels(R.dimen.dimen_10, context)

    /** The default image side (px), as the hosts that size the tag's image read it. */
    val imageSize: Int get() = defaultImageSize
    /**
     * Used as the default image and animation width and height in bind, not as a margin.
     */
    private val defaultMargin = getDimenPixels(R.dimen.dimen_15, context)
    private val textElevation =
        getDimenPixels(R.dimen.sushi_spacing_micro_negative, context).toFloat()
    private val textHorizontalPadding =
        getDimenPixels(R.dimen.sushi_spacing_mini, context)
    private val textMarginStart =
        getDimenPixels(R.dimen.sushi_spacing_nano_negative, context)
    /**
     * Passed to applyOutlineOffset for the label in the companion bind, not used as compound
     * drawable padding.
     */
    private val textDrawablePadding =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    /**
     * Fill used when the tag's bgColor does not resolve: for the label in bind and for the whole
     * view in bindData.
     */
    private val defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_500)
    val image: ZRoundedImageView
    val text: ZTextView
    /**
     * A ViewStub can be inflated only once, so bindLottieAnimation inflates it only while
     * lottieAnimationView is still null.
     */
    val lottieAnimationStub: ViewStub
    var lottieAnimationView: ZLottieAnimationView? = null

    /**
     * The three views must be looked up after inflate, which attaches the layout's children to
     * this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this)
        image = findViewById(R.id.ztag_image)
        text = findViewById(R.id.ztag_text)
        lottieAnimationStub = findViewById(R.id.ztag_anim_view_stub)
    }

    /**
     * Shows the image only when the themed data has a non-empty url and hides it otherwise. Size
     * is compared with the measured width and height, which are 0 before the first layout, so the
     * first bind always sets new params. New LayoutParams drop any gravity set earlier through
     * setImageGravity.
     */
    fun bindImage(imageData: ImageData2?, width: Int, height: Int) {
        imageData?.resolveThemedData().takeIf { !it?.url.isNullOrEmpty() }?.let {
            with(image) {
                scaleType = ImageView.ScaleType.FIT_CENTER
                if (this.height != height || this.width != width) {
                    layoutParams = LinearLayout.LayoutParams(width, height)
                }
                loadImageOrHide(it, null)
                setMarginsOnlyDefaults(0, 0, 0)
            }
        } ?: image.setVisibility(View.GONE)
    }

    /**
     * Binds [tag] into this view as the companion's bindCentered does (padding on, CENTER_INSIDE).
     */
    fun bindCentered(tag: TagSnippetData?) = bindCentered(this, tag)

    /**
     * Binds [tag] into this view as the companion's bind does (image and lottie at [width] x
     * [height], single-line label).
     */
    fun bind(tag: TagSnippetData?, width: Int = defaultMargin, height: Int = defaultMargin) = bind(this, tag, width, height)

    /**
     * [bind] with the default image size.
     */
    fun setTagData(tag: TagSnippetData?) = bind(this, tag)

    /** [setTagData] under the name the tag rows call. */
    fun setData(tag: TagSnippetData?) = bind(this, tag)

    /**
     * Binds only [tag]'s title (single line, ellipsized); the image and animation are hidden.
     */
    fun bindTextOnlySnippetTag(tag: TagSnippetData?) {
        // Only hides the image and any inflated animation. The view's own visibility, background
        // and padding stay as the last bind left them.
        image.visibility = View.GONE
        lottieAnimationView?.visibility = View.GONE
        val title = tag?.title
        // A null or empty title hides the label and returns early.
        if (title?.text.isNullOrEmpty()) {
            text.visibility = View.GONE
            return
        }
        text.visibility = View.VISIBLE
        text.bind(TextData3.TextDataFactory.fromTextModel(21, title, maxLines = 1, ellipsize = TextUtils.TruncateAt.END))
    }

    /**
     * A null tag, or a tag with neither image nor title, hides the whole view. Background, border
     * and padding are applied only when the title text is non-empty, so an image-only tag keeps
     * whatever background and padding this view already had.
     */
    fun bindData(tag: TagSnippetData?, shouldAddPadding: Boolean, imageScaleType: ScaleType) =
            with(tag) {
                if (this != null && (image != null || title != null)) {
                    setVisibility(View.VISIBLE)
                    bindImageAndText(this, imageScaleType)
                    val tagText = title?.text
                    if (!tagText.isNullOrEmpty()) {
                        // Precedence is tag.cornerRadius (int dp), then border.cornerRadius (dp),
                        // then sushi_spacing_micro in px. For example, with cornerRadius 4 the
                        // border radius is ignored and the result is dpIntToPixels(4).
                        val cornerRadius: Float = (this.cornerRadius?.let { dpIntToPixels(it) }
                        ?: border?.cornerRadius?.let { dpToPixels(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                            .toFloat()
                        // Expands cornerConfig into the 8-value radii array (an x,y pair per
                        // corner: top-left, top-right, bottom-right, bottom-left). A null corner
                        // becomes 0f, so topLeftRadius 8 alone gives [px(8), px(8), 0, 0, 0, 0, 0,
                        // 0]. Without cornerConfig, the uniform cornerRadius fills all 8 values.
                        val radius = cornerConfig?.let {
                            listOf(
                                it.topLeftRadius,
                                it.topLeftRadius,
                                it.topRightRadius,
                                it.topRightRadius,
                                it.bottomRightRadius,
                                it.bottomRightRadius,
                                it.bottomLeftRadius,
                                it.bottomLeftRadius
                            ).map { it?.let { dpToPxExact(it) } ?: 0f }
                                .toFloatArray()
                        }

                        val gradientColor: Int = resolveColorData(context, bgColor)
                            ?: defaultColor
                        // Border color precedence: the tag's borderColor, then the first of
                        // border.colors, then the transparent color token.
                        val borderColor =
                            resolveColorData(context, this.borderColor)
                                ?: resolveColorData(context, border?.colors?.let { getOrNull(0, it) })
                                ?: context.getColorForToken(ColorToken.COLOR_BASE_TRANSPARENT)

                        // strokeWidth goes through toInt only, with no dp conversion here. The
                        // default is dimen_point_five in px.
                        val borderWidth = border?.strokeWidth?.toInt()
                            ?: resources.getDimensionPixelSize(R.dimen.dimen_point_five)

                        // The gradient path takes the uniform cornerRadius only, so cornerConfig's
                        // per-corner radii apply only to the solid-color branch.
                        gradientColorData?.let {
                            setThemedGradientBackground(
                                this@ZImageTagView,
                                it,
                                cornerRadius,
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                borderColor,
                                borderWidth
                            )
                        } ?: kotlin.run {
                            setCornerRadiiBackground(
                                gradientColor,
                                radius ?: FloatArray(8) { cornerRadius },
                                borderColor,
                                borderWidth,
                                null,
                                null
                            )
                        }

                        // Padding is reset to 0 when not requested, so a reused view does not keep
                        // padding from an earlier centered bind.
                        if (shouldAddPadding) {
                            setPadding(
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                                resources.getDimensionPixelOffset(R.dimen.corner_radius_nano),
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                                resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
                            )
                        } else {
                            setPadding(0, 0, 0, 0)
                        }
                        // Gives both branches a Unit value, so the with-expression, and so
                        // bindData, stays Unit.
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    setVisibility(View.GONE)
                }
            }

    /**
     * Unlike bindImage, this changes the image's existing LayoutParams in place, so margins and
     * gravity survive. A null scale type falls back to CENTER_INSIDE.
     */
    fun bindImageAndText(tag: TagSnippetData, imageScaleType: ScaleType?) {
        val imageData = tag.image?.resolveThemedData()
        val (width, height) = TagViewHelper.computeImageSize(
            imageData, defaultImageSize, defaultImageSize
        )
        image.takeIf { (it.width != width || it.height != height) }?.let {
            it.layoutParams = it.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }

        val imageScaleType: ScaleType = imageScaleType ?: ScaleType.CENTER_INSIDE
        with(image) {
            scaleType = imageScaleType
            loadImageOrHide(imageData, null)
        }

        text.setTextDataDefaults(TextData3.TextDataFactory.fromTextModel(21, tag.title))

        // The check reads the unresolved tag.image's animation url, while the data bound comes
        // from the themed resolution. With no url, an already inflated animation view is hidden.
        tag.image?.animation?.url?.takeIf { it.isNotEmpty() }?.let {
            bindLottieAnimation(imageData?.animation, width, height, true)
        } ?: lottieAnimationView?.setVisibility(View.GONE)

        // Icons on either side of the title get the wider sushi_spacing_between gap, and otherwise
        // sushi_spacing_femto.
        with(text) {
            if (tag.title?.iconStart != null || tag.title?.iconEnd != null) {
                compoundDrawablePadding =
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            } else {
                compoundDrawablePadding =
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }
        // larger gap below the image when the text is shown
        image.setMarginsDefaults(
            bottom =
                if (text.visibility == VISIBLE) R.dimen.size_3 else R.dimen.sushi_spacing_femto
        )
    }

    /**
     * Inflates the stub lazily on the first call, then resizes and rebinds the same view on later
     * calls. When the view has no LayoutParams yet, new LinearLayout params of width x height are
     * made.
     */
    fun bindLottieAnimation(
        animation: AnimationData?,
        width: Int,
        height: Int,
        textVisible: Boolean
    ) {
        val animationData = animation
        if (lottieAnimationView == null) {
            val animationStub = lottieAnimationStub.inflate()
            lottieAnimationView = animationStub as? ZLottieAnimationView
        }
        lottieAnimationView?.let {
            if (it.height != height || it.width != width) {
                it.layoutParams = (it.layoutParams?.apply {
                    this.width = width
                    this.height = height
                } ?: LayoutParams(width, height))
            }

            it.applyAnimationData(
                animationData
            )
            // The larger bottom gap applies only when the caller says text follows and the label
            // is actually visible. The companion bind passes false, so it always gets femto.
            it.setMarginsDefaults(
                bottom =
                    if (textVisible && text.visibility == VISIBLE) R.dimen.size_3 else R.dimen.sushi_spacing_femto
            )
        }
    }

    /**
     * A gradient takes precedence. Without one, a background is drawn only when tag.cornerRadius
     * is set, so a tag with only bgColor leaves the current background unchanged.
     */
    fun setBackgroundColorOrGradient(tag: TagSnippetData?) {
        tag?.gradientColorData?.let {
            // A gradient radius of 0 is filled from tag.cornerRadius (dp to px). This writes into
            // the gradient data object itself, so later readers of it see the new radius.
            if (it.cornerRadius == 0f) {
                val cornerRadius = tag.cornerRadius?.let { dpIntToPixels(it).toFloat() } ?: 0f
                it.cornerRadius = cornerRadius
            }
            setGradientBackground(it)
        } ?: tag?.cornerRadius?.let {
            val bgColor =
                resolveColorData(context, tag.bgColor) ?: context.resources.getColor(
                    R.color.color_transparent
                )
            val borderRadius = tag.cornerRadius?.let { dpIntToPixels(it).toFloat() } ?: 0f
            val borderColor = resolveColorData(context, tag.borderColor) ?: context.resources.getColor(
                R.color.color_transparent
            )
            // The border is sushi_spacing_pico wide when the tag names a border color, and
            // otherwise sushi_spacing_femto.
            val borderWidth = context.resources.getDimensionPixelOffset(
                if (tag.borderColor != null) R.dimen.sushi_spacing_pico else R.dimen.sushi_spacing_femto
            )
            setSolidBackgroundWithDefaults(
                bgColor,
                borderRadius,
                borderColor,
                borderWidth,
                null
            )
        }
    }

    /**
     * Has effect only when the image holds LinearLayout params. Reassigning them requests a new
     * layout, and a later bindImage that changes size replaces them and drops this gravity.
     */
    fun setImageGravity(gravity: Int) {
        image.let {
            (it.layoutParams as? LayoutParams)?.apply {
                this.gravity = gravity
                it.layoutParams = this
            }
        }
    }

    fun setTextViewType(textViewType: Int) {
        text.setTextViewType(textViewType)
    }

    companion object {
        /**
         * 0 as defStyleAttr or defStyleRes means no default style is applied.
         */
        const val DEFAULT_VALUE = 0

        /**
         * [bind] with the default image size.
         */
        @JvmStatic
        fun setTagData(view: ZImageTagView, tag: TagSnippetData?) = bind(view, tag)

        /** [setTagData] under the name the res cards call. */
        @JvmStatic
        fun setImageTagData(view: ZImageTagView, tag: TagSnippetData?) = bind(view, tag)

        /**
         * A null tag hides the view. Inside tag?.run, unqualified image, title and bgColor are the
         * tag's own, since the nested receiver wins. The label gets its own background with corner
         * radius 0, and the view itself gets none here.
         */
        @JvmStatic
        fun bind(
            view: ZImageTagView,
            tag: TagSnippetData?,
            width: Int = view.defaultMargin,
            height: Int = view.defaultMargin
        ) = view.run {
            tag?.run {
                setVisibility(View.VISIBLE)
                val imageData = image?.resolveThemedData()
                bindImage(imageData, width, height)
                image?.animation?.url?.takeIf { it.isNotEmpty() }?.let {
                    bindLottieAnimation(imageData?.animation, width, height, false)
                } ?: lottieAnimationView?.setVisibility(View.GONE)

                // Captured before entering text.run, where the ZTextView is the receiver and its
                // members would be found first.
                val tText = title
                val color = bgColor
                tText?.text?.takeIf { it.isNotEmpty() }?.let {
                    text.setVisibility(View.VISIBLE)
                    text.run {
                        // view's fields are qualified because inside text.run an unqualified
                        // elevation or padding refers to the ZTextView.
                        elevation = view.textElevation
                        setMarginsOnly(view.textMarginStart, 0, 0, 0)
                        setPadding(view.textHorizontalPadding, 0, view.textHorizontalPadding, 0)

                        // This is the ZTextView's own bind with TextData3, not the companion bind.
                        // The label is one line, cut at the end.
                        this.bind(
                            TextData3.TextDataFactory.fromTextModel(
                                21,
                                tText,
                                maxLines = 1,
                                ellipsize = TextUtils.TruncateAt.END
                            )
                        )
                        val finalColor = resolveColorData(view.context, color) ?: view.defaultColor
                        // The label's fill is the tag's bgColor, or the grey default when it does
                        // not resolve.
                        setCornerRadiusBackground(0f, finalColor, this)
                        applyOutlineOffset(this, view.textDrawablePadding)
                    }
                    Unit
                } ?: text.setVisibility(View.GONE)
            } ?: setVisibility(View.GONE)
        }

        /**
         * Turns padding on and uses CENTER_INSIDE. Unlike bind, this paints the tag's background
         * on the whole view.
         */
        @JvmStatic
        fun bindCentered(view: ZImageTagView, tag: TagSnippetData?) {
            view.bindData(tag, true, ScaleType.CENTER_INSIDE)
        }
    }
}
