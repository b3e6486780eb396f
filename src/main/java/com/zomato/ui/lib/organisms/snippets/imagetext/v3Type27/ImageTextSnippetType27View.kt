package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundCornerType

/**
 * Horizontal snippet row that binds V3ImageTextSnippetDataType27 through setData: an image, a
 * title and subtitle, a right-hand slot that shows a button, a progress lottie, a text or an icon,
 * and an optional rounded, stroked background.
 */
class ImageTextSnippetType27View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ImageTextSnippetType27Interaction? = null

) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
),
    DataBindable<V3ImageTextSnippetDataType27> {

    /**
     * Holds the last value passed to setData, including null; the click listeners and the
     * background code read it back from here rather than from a parameter.
     */
    var data: V3ImageTextSnippetDataType27? = null
        private set

    // The interaction passed to the constructor is not retained by this view.
    var interaction: ImageTextSnippetType27Interaction?
        get() = null
        set(value) {}

    private val titleText: ZTextView
    private val subtitleText: ZTextView
    private val rightText: ZTextView
    private val image: ZRoundedImageView
    val progressIcon: ZLottieAnimationView

    private val nextIcon: ZIconFontTextView
    val rightButton: ZButton

    /**
     * Fallback stroke in pixels, used whenever the data gives no strokeWidth.
     */
    private val defaultStrokeWidth =
        context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    /**
     * Recomputed on every non-null setData, so one item's stroke does not carry over to the next.
     */
    private var currentStrokeWidth = defaultStrokeWidth
    /**
     * Radii for the image corners, which differ per corner: top-left and bottom-right use femto,
     * top-right mini and bottom-left extra.
     */
    private val spacingFemto = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private val spacingMini = context.resources.getDimension(R.dimen.sushi_spacing_mini)
    private val spacingExtra = context.resources.getDimension(R.dimen.sushi_spacing_extra)

    init {
        // Inflates the layout into this view itself, so every findViewById call below must come
        // after it.
        inflate(
            context,
            R.layout.layout_v3_image_text_snippet_type_27,
            this
        )
        titleText = findViewById(R.id.bannerTitle)
        subtitleText = findViewById(R.id.bannerSubTitle)
        rightText = findViewById(R.id.right_text)
        image = findViewById(R.id.image)
        nextIcon = findViewById(R.id.next_icon)
        rightButton = findViewById(R.id.right_button)
        progressIcon = findViewById(R.id.right_progress_icon)
        rightButton.setOnClickListener {
            this.interaction?.onRightButtonClicked(data)
        }
        // At construction this view has no parent yet, so rootView resolves to this view itself.
        rootView.setOnClickListener {
            this.interaction?.onSnippetClicked(data)
        }
        orientation = HORIZONTAL
        // Square aspect ratio; setData also sets an explicit width and height per item.
        image.setAspectRatio(1f)
        clipChildren = false
        // A state-driven animator is applied to the whole row.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
    }

    /**
     * Stores the data before the null check, so a null bind clears data but leaves the views as
     * the previous item set them. The right slot is resolved in several passes that each may
     * overwrite visibility, and the last one to touch a view decides it.
     */
    override fun setData(type27Data: V3ImageTextSnippetDataType27?) {
        data = type27Data
        if (type27Data == null) return
        ViewUtils2.applyPaddingData(this, type27Data.paddingData)

        ViewUtils2.loadImage(
            imageData = type27Data.imageData,
            view = image
        )
        // Width and height come from imageData in dp, converted to pixels, and each falls back to
        // size_32 on its own; for example a height of 48 and no width gives 48dp by size_32.
        image.layoutParams.apply {
            height = type27Data.imageData?.height?.let {
                ViewUtils2.dpToPx(it)
            } ?: ViewUtils2.getDimenPx(R.dimen.size_32, context)
            width = type27Data.imageData?.width?.let {
                ViewUtils2.dpToPx(it)
            } ?: ViewUtils2.getDimenPx(R.dimen.size_32, context)
        }.also {
            image.layoutParams = it
        }
        type27Data.imageData?.let { imageData ->
            ViewUtils2.setImageCorners(
                imageData = imageData,
                imageView = image,
                topLeft = spacingFemto,
                topRight = spacingMini,
                bottomLeft = spacingExtra,
                bottomRight = spacingFemto
            )
        }
        // CENTER_INSIDE is used when imageData has no scaleMode.
        ViewUtils2.setScaleType(
            image,
            type27Data.imageData?.scaleMode,
            ImageView.ScaleType.CENTER_INSIDE
        )
        // Title is limited to two lines with the default text colour attribute; secondText and
        // text of titleData are passed to the factory separately from titleData itself.
        ViewUtils2.setTextData(
            titleText,
            TextData3.factory.fromTextModel(
                22,
                type27Data.titleData,
                null,
                type27Data.titleData?.secondText,
                type27Data.titleData?.text,
                colorAttr = R.attr.color_text_default,
                maxLines = 2
            )
        )
        ViewUtils2.setTextData(
            subtitleText,
            TextData3.factory.fromTextModel(
                type = 32,
                textData = type27Data.subtitleData
            )
        )

        // A right button hides the icon; otherwise the icon is filled from iconData. Both outcomes
        // are revisited by the blocks that follow.
        type27Data.rightButton?.let {
            rightButton.visibility = View.VISIBLE
            nextIcon.visibility = View.GONE
            rightButton.setData(type27Data.rightButton)
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).let { padding ->
                rightButton.setPadding(padding, padding, padding, padding)
            }
        } ?: run {
            rightButton.visibility = View.GONE
            ViewUtils2.setIconData(nextIcon, type27Data.iconData)
            nextIcon.visibility = View.VISIBLE
        }
        // Overrides the branch above: the icon shows whenever iconData exists and showRightIcon is
        // not exactly false, so a null showRightIcon still shows it, even next to a visible right
        // button.
        if(type27Data.showRightIcon == false || type27Data.iconData == null) {
            nextIcon.visibility = GONE
        }
        else {
            ViewUtils2.setIconData(nextIcon, type27Data.iconData)
            nextIcon.visibility = View.VISIBLE
        }
        // This block runs after the right button branch and overrides its visibility: when the
        // lottie is not shown, the right button is visible only if rightButton data was given.
        val showLottie = type27Data.progressLottieCheck == true
        // The lottie plays only when progressLottieCheck is exactly true, and it replaces the
        // right button.
        if (showLottie) {
            progressIcon.setAnimationFromUrl(type27Data.rightButtonProgressLottie?.url)
            progressIcon.visibility = View.VISIBLE
            rightButton.visibility = View.GONE
        } else {
            progressIcon.visibility = View.GONE
            rightButton.visibility = if (type27Data.rightButton != null) View.VISIBLE else View.GONE
        }
        ViewUtils2.setTextData(
            rightText,
            TextData3.factory.fromTextModel(
                34,
                type27Data.rightTitle,
                null,
                colorId = R.color.sushi_grey_900
            )
        )
        // Right text takes the slot over the button and the lottie only when progressLottieCheck
        // is exactly false; with a null check the text stays hidden even if rightTitle is set.
        if (type27Data.progressLottieCheck == false && type27Data.rightTitle != null) {
            rightText.visibility = View.VISIBLE
            rightButton.visibility = View.GONE
            progressIcon.visibility = View.GONE
        } else {
            rightText.visibility = View.GONE
        }
        // Clickability follows whether a clickAction is present.
        if (data?.clickAction != null) {
            isClickable = true
        } else {
            isClickable = false
        }

        // A custom radius applies only to ROUNDED corners that also carry cornerRadius; every
        // other case uses corner_radius_base.
        val cornerRadius =
            if (data?.cornerType == BackgroundCornerType.ROUNDED) data?.cornerRadius
                ?: (context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base)).toFloat()
            else (context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base)).toFloat()

        // strokeWidth is in dp and becomes whole pixels by truncation, so a converted 2.6 becomes
        // 2.
        currentStrokeWidth = data?.strokeWidth?.let { ViewUtils2.floatDpToPx(it).toInt() }
            ?: defaultStrokeWidth

        // The background is drawn only when snippetBg is present; fill and border each fall back
        // to sushi_grey_100 when their colour does not resolve.
        data?.snippetBg?.let { bg ->
            val bgColor =
                ViewUtils2.resolveColor(context, bg)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
            val borderColor =
                ViewUtils2.resolveColor(context, data?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

            ViewUtils2.setRoundedBackground(
                this,
                bgColor,
                cornerRadius,
                borderColor,
                currentStrokeWidth,
                null
            )
        } ?: run {
            // Clears a background left from a previous bind.
            background = null
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
