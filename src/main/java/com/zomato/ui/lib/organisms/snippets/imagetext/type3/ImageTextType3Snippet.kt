/*
 * Binds one ImageTextSnippetDataType3 into an inflated layout with a circular image, a title, a
 * subtitle with a prefix image, optional text, a tag under the image and a top image. setData
 * fills the visible views first and then fills invisible copies with the same content, so the
 * copies can hold space through their minLines settings. Tag styling and its top margin are
 * deferred with post until the image wrapper has been measured, and that block reads currentData,
 * which setData assigns near its end. A click on the whole snippet passes the bound data to
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView

class ImageTextType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType3Interaction? = null
) : LinearLayout(context, attrs, defStyle, defStyleRes), DataBindable<ImageTextSnippetDataType3> {

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so the
     * layout must be inflated here, before the findViewById fields below; otherwise the non-null
     * fields would receive null and fail.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_3, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    private val dummySubtitleContainer: LinearLayout = findViewById(R.id.dummySubtitleContainer)
    private val imageWrapper: FrameLayout? = findViewById(R.id.imageWrapper)
    private val image: ZCircularImageView? = findViewById(R.id.image)
    private val subtitleImage: ZCircularImageView? = findViewById(R.id.subtitle_image)
    private val titleText: ZTextView? = findViewById(R.id.title)
    private val subtitleText: ZTextView? = findViewById(R.id.subtitle)
    private val optionalText: ZTextView? = findViewById(R.id.optional)
    private val bottomTag: ZFontExtraMarginTagView = findViewById(R.id.bottomTag)
    private val topImage: ZRoundedImageView? = findViewById(R.id.topImage)

    /**
     * Lazy, so resources are read on first use, which is the image setup in the init block below.
     */
    private val imagePadding by lazy {
        resources.getDimensionPixelSize(R.dimen.dimen_10)
    }

    private val tagPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * Sets up the real image as a padded square; setData later changes scale type and padding
     * depending on whether a background colour is given.
     */
    init {
        image?.run {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            setAspectRatio(1f)
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    /**
     * Corner radius used for both sizing and loading the top image at the end of setData.
     */
    private val cornerRadius = 2.5f

    // Invisible copies of the content views
    private val imageDummyWrapper: FrameLayout? = findViewById(R.id.imageDummyWrapper)
    private val imageDummy: ZCircularImageView? = findViewById(R.id.imageDummy)
    private val titleDummy: ZTextView? = findViewById(R.id.titleDummy)
    private val subtitleDummy: ZTextView? = findViewById(R.id.subtitleDummy)
    private val optionalDummy: ZTextView? = findViewById(R.id.optionalDummy)
    private val subtitleImageDummy: ZCircularImageView? = findViewById(R.id.subtitle_image_dummy)

    /**
     * Assigned only after the visible and copy views are bound, and read later by the posted tag
     * block and the top image step.
     */
    private var currentData: ImageTextSnippetDataType3? = null

    /** The bound data, as the shared click listeners read it. */
    val data: ImageTextSnippetDataType3?
        get() = currentData

    init {
        imageDummy?.run {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            setAspectRatio(1f)
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    /**
     * A null value returns at once and leaves the previously bound content on screen.
     */
    override fun setData(data: ImageTextSnippetDataType3?) {
        data ?: return

        if (data.imageData != null) {

            // The data's aspect ratio is applied only when both ratio and height are set and there
            // is no background colour; with a colour, the square setup from init stays.
            if (data.imageData?.aspectRatio != null && data.imageData?.height != null && data.imageData?.bgColorHex == null) {
                ViewUtils.applyImageAspectRatio(image, data.imageData, 1f, R.dimen.size_51)
            }

            ViewUtils.bindImageDataWithDefaults(image, ResolvedImageData.create(data.imageData), true)

            // The transparent colour is passed as the default for the parse.
            val bgColorHex = data.imageData?.bgColorHex
            val baseColor = ContextCompat.getColor(context, R.color.color_transparent)
            val finalColor = ViewUtils.parseColorOrDefault(baseColor, bgColorHex)

            // Each branch resets what the other one sets, so a view bound again with different
            // data does not keep the old padding, scale type or oval background.
            if (bgColorHex != null) {
                image?.scaleType = ImageView.ScaleType.FIT_CENTER
                image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
                image?.setBackgroundColor(finalColor)
                imageWrapper?.let { wrapper ->
                    ViewUtils.setOvalBackground(
                        wrapper,
                        color = finalColor,
                        strokeColor = image?.context?.let { ContextCompat.getColor(it, R.color.sushi_grey_200) },
                        stroke = image?.context?.let { ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, it) }
                    )
                }
            } else {
                image?.scaleType = ImageView.ScaleType.FIT_XY
                image?.setPadding(0, 0, 0, 0)
                image?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
                imageWrapper?.background = null
            }

            // A null shouldHideShadow counts as false and gives the larger elevation.
            image?.elevation =
                if (data.shouldHideShadow == true) {
                    resources.getDimension(R.dimen.sushi_spacing_femto)
                } else {
                    resources.getDimension(R.dimen.sushi_spacing_nano)
                }
        } else {
            image?.visibility = View.GONE
        }

        (titleText)?.let {
            // The title is shown only when its text is non-null and non-empty; otherwise it is
            // GONE and takes no space.
            if (data.titleData != null && !data.titleData?.text.isNullOrEmpty()) {
                it.visibility = View.VISIBLE
                ViewUtils.setTextData(it, ZTextData.create(23, data.titleData, null, null, null, null, null, R.attr.color_text_default))
            } else {
                it.visibility = View.GONE
            }
        }

        // Here the container is made visible only for a non-empty subtitle; the copy section
        // further down sets it again and has the final say.
        if (data.subtitleData != null && !data.subtitleData?.text.isNullOrEmpty()) {
            dummySubtitleContainer.visibility = View.VISIBLE

            (subtitleImage)?.let { subtitleImage ->
                ViewUtils.setImageOrHide(subtitleImage, ResolvedImageData.create(data.subtitleData?.prefixImage), null)
            }

            subtitleText?.visibility = View.VISIBLE
            ViewUtils.setTextData(subtitleText, ZTextData.create(12, data.subtitleData, null, null, null, null, null, R.attr.color_text_secondary))
        } else {
            dummySubtitleContainer.visibility = View.GONE
            subtitleImage?.visibility = View.GONE
            subtitleText?.visibility = View.GONE
        }

        (optionalText)?.let {
            if (data.optionalTextData != null && !data.optionalTextData?.text.isNullOrEmpty()) {
                it.visibility = View.VISIBLE
                ViewUtils.setTextData(it, ZTextData.create(13, data.optionalTextData, null, null, null, null, null, R.attr.color_text_default))
            } else {
                it.visibility = View.GONE
            }
        }

        // post runs after the current layout pass, so imageWrapper.height is the measured value
        // and not 0 as it would be before layout.
        bottomTag.post {
            // Background precedence: a gradient first, then a solid bgColor, otherwise no
            // background.
            if (currentData?.tagData?.gradientColorData != null) {
                bottomTag?.background =
                    currentData?.tagData?.gradientColorData?.let { gradientColorData ->
                        gradientColorData.cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                        GradientColorData.createBackgroundDrawable(
                            gradientColorData,
                            context,
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            10
                        )
                    }
            } else {
                val bgColorData = currentData?.tagData?.bgColor
                if (bgColorData != null) {
                    ViewUtils.setSolidBackgroundWithDefaults(
                        bottomTag,
                        bottomTag?.context?.let { ViewUtils.resolveColorData(it, currentData?.tagData?.bgColor) }
                            ?: ContextCompat.getColor(context, R.color.sushi_white),
                        bottomTag?.context?.let { ViewUtils.getDimenPixels(R.dimen.corner_radius_base, it).toFloat() } ?: 0f,
                        bottomTag?.context?.let { ViewUtils.resolveColorData(it, currentData?.tagData?.bgColor) }
                            ?: ContextCompat.getColor(bottomTag!!.context, R.color.sushi_white),
                        bottomTag?.context?.let { ViewUtils.getDimenPixels(R.dimen.dimen_0, it) } ?: 0,
                        null
                    )
                }
                else {
                    bottomTag?.background = null
                }
            }

            // Moves the tag down by the image wrapper's height
            val heightOfImageWrapper: Int = imageWrapper?.height ?: 0

            // The safe cast gives null for parameters without margins, and then the margin is left
            // unchanged.
            val layoutParams = bottomTag?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.setMargins(
                layoutParams.marginStart,
                heightOfImageWrapper - tagPadding,
                layoutParams.marginEnd,
                layoutParams.bottomMargin
            )
            // Assigning the parameters back makes the view lay out again with the new margin.
            if (layoutParams != null) {
                bottomTag?.layoutParams = layoutParams
            }
        }

        // The tag's text type comes from the tag title's textSize when both are present; otherwise
        // it falls back to 23.
        bottomTag?.run {
            textViewType = (
                if (data.tagData != null) {
                    if (data.tagData?.title != null && data.tagData?.title?.textSize != null) {
                        ViewUtils.buildTextSize(data.tagData?.title?.textSize!!)
                    } else {
                        23
                    }
                } else {
                    23
                }
            )
            bind(data.tagData, 0)
        }

        // Alpha is one minus transparency; a transparency of 0.3 gives 0.7, and a missing value
        // gives full opacity.
        bottomTag?.alpha = 1f - (data.tagData?.transparency?.toFloat() ?: 0f)


        // INVISIBLE copies still take up their measured space, while GONE copies drop out of the
        // layout entirely.
        if (data.imageData != null) {

            if (data.imageData?.aspectRatio != null && data.imageData?.height != null && data.imageData?.bgColorHex == null) {
                ViewUtils.applyImageAspectRatio(imageDummy, data.imageData, 1f, R.dimen.size_51)
            }

            ViewUtils.loadImage(imageDummy, data.imageData)
            imageDummy?.visibility = View.INVISIBLE
            imageDummyWrapper?.visibility = View.INVISIBLE
        } else {
            imageDummy?.visibility = View.GONE
            imageDummyWrapper?.visibility = View.GONE
        }

        (titleDummy)?.let {
            if (data.titleData != null && !data.titleData?.text.isNullOrEmpty()) {
                // Int.MIN_VALUE marks an unset line count; set values are capped at 2, so 3
                // becomes 2 and 1 stays 1.
                if (data.titleMinLines != Int.MIN_VALUE) {
                    val lineCount = data.titleMinLines
                    if (lineCount < 2) {
                        it.minLines = lineCount
                    } else {
                        it.minLines = 2
                    }
                }
                ViewUtils.setTextData(titleDummy, ZTextData.create(23, data.titleData, null, null, null, null, null, R.attr.color_text_default))
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // The subtitle copy is removed only when the subtitle has no text and its minLines is
        // unset or 0; for example, subtitleMinLines of 2 with an empty subtitle still reserves two
        // lines.
        val subtitle = data.subtitleData
        if (
            (subtitle == null || subtitle.text?.isNotEmpty() != true) &&
            (data.subtitleMinLines == Int.MIN_VALUE || data.subtitleMinLines == 0)
        ) {
            dummySubtitleContainer.visibility = View.GONE
            subtitleDummy?.visibility = View.GONE
            subtitleImageDummy?.visibility = View.GONE
        } else {
            subtitleImageDummy?.let { subtitleImage ->
                ViewUtils.setImageOrHide(subtitleImage, ResolvedImageData.create(data.subtitleData?.prefixImage), null)
            }
            // Unlike the title, the subtitle's minLines is used without a cap.
            if (data.subtitleMinLines != Int.MIN_VALUE) {
                subtitleDummy?.minLines = data.subtitleMinLines
            }
            ViewUtils.setTextData(subtitleDummy, ZTextData.create(12, data.subtitleData, null, null, null, null, null, R.attr.color_text_secondary))
            dummySubtitleContainer.visibility = View.VISIBLE
            subtitleDummy?.visibility = View.INVISIBLE
            // The prefix image copy is dropped only when its URL is present but empty; in every
            // other case it stays INVISIBLE.
            if (subtitle?.prefixImage?.url?.isEmpty() == true) {
                subtitleImageDummy?.visibility = View.GONE
            } else {
                subtitleImageDummy?.visibility = View.INVISIBLE
            }
        }

        (optionalDummy)?.let {
            if (data.optionalTextData != null && !data.optionalTextData?.text.isNullOrEmpty()) {
                ViewUtils.setTextData(optionalDummy, ZTextData.create(13, data.optionalTextData, null, null, null, null, null, R.attr.color_text_default))
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // The listener captures this call's data; setOnClickListener also makes the view clickable
        // again after an earlier bind turned that off.
        if (data.clickAction != null) {
            setOnClickListener { interaction?.onImageTextType3Click(data) }
        } else {
            isClickable = false
        }

        // Stored before the top image step because that step reads currentData rather than the
        // parameter.
        this.currentData = data

        // The aspect ratio is applied before loading, with the shared corner radius for both.
        if (data.topImageData != null) {
            ViewUtils.applyImageAspectRatio(topImage, currentData?.topImageData, cornerRadius, R.dimen.dimen_12)
            ViewUtils.setImageOrHide(topImage, ResolvedImageData.create(currentData?.topImageData), cornerRadius)
        } else {
            topImage?.visibility = View.GONE
        }
    }

}
