/*
 * Binds an ImageTextSnippetDataType14 into a card that is inflated once in init, where every child
 * view is looked up and kept in a field. setData is the only entry point. It stores the item in
 * currentData and then fills the regions in turn: title and subtitle, rating, tag, main image,
 * horizontal and vertical subtitles, left image, separator, selection dimming, toggle and bottom
 * image. currentData is shared with the click listener, which reports it through Type14Listener.
 * Because a view can be bound again with different data, most sections set visibility in both
 * branches, and the reused verticalSubtitleBuilder is cleared before each bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.getDimensionOffset
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindSeparatorConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setAlphaExcluding
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOvalBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedImageSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleListProvider
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.appendSubtitles
import com.zomato.ui.lib.utils.buildSubtitleText
import com.zomato.ui.lib.utils.isSubtitleStyleUniform
import com.zomato.ui.lib.utils.resizeImageToData
import com.zomato.ui.lib.utils.setVerticalSubtitles

/**
 * interaction is a public var, and the click listener reads it at click time, so it can be set or
 * swapped after construction.
 */
class ZImageTextSnippetType14 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Type14Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType14>, ItemBindable {

    /**
     * Reused across binds to avoid a new builder per bind, which is why setData clears it before
     * appending.
     */
    private val verticalSubtitleBuilder = SpannableStringBuilder()
    private val bottomSeparator: ZSeparator
    private val bottomImage: ZRoundedImageView
    private val topTag: ZTag
    private val horizontalSubtitle: ZTextView
    private val secondHorizontalSubtitle: ZTextView
    private val imageContainer: FrameLayout
    private val imageView: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val ratingSnippet: RatingSnippetItem
    private val rootContainer: ConstraintLayout
    private val subtitle: ZTextView
    private val textContainer: LinearLayout
    private val title: ZTextView
    private val verticalSubtitle: ZTextView
    private val verticalSubtitleView: VerticalSubtitleView
    private val verticalSubtitlesContainer: LinearLayout
    /**
     * Ratio passed to sizeRoundedImage for leftImage together with R.dimen.dimen_17.
     */
    private val cornerRatio = 2.5f
    private val rightActionContainer: FrameLayout
    private val rightAction: ZButton
    private val lottieAnimationView: ZLottieAnimationView
    /**
     * Set before the null check in setData, so binding null clears it and a later click reports
     * null.
     */
    var currentData: ImageTextSnippetDataType14? = null

    init {
        View.inflate(getContext(), R.layout.layout_image_text_snippet_type_14, this)
        bottomSeparator = findViewById(R.id.bottomSeperator)
        bottomImage = findViewById(R.id.bottom_image)
        horizontalSubtitle = findViewById(R.id.horizontalSubtitles)
        secondHorizontalSubtitle = findViewById(R.id.horizontalSubtitles1)
        imageContainer = findViewById(R.id.imageContainer)
        imageView = findViewById(R.id.image_view)
        leftImage = findViewById(R.id.left_image)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rootContainer = findViewById(R.id.root_container)
        subtitle = findViewById(R.id.subtitle)
        textContainer = findViewById(R.id.textContainer)
        title = findViewById(R.id.title)
        topTag = findViewById(R.id.topTag)
        verticalSubtitle = findViewById(R.id.vertical_subtitle)
        verticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_ll)
        rightActionContainer = findViewById(R.id.rightActionContainer)
        rightAction = findViewById(R.id.rightAction)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)

        // The state-list animator is attached to this whole view, while the click listener below
        // is on rootContainer, which sits inside it.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
        rootContainer.setOnClickListener {
            // Passes whatever was bound most recently, which may be null if setData(null) was the
            // last call.
            interaction?.onType14ItemClicked(currentData)
        }
    }

    /**
     * All subtitles go into horizontalSubtitle when multi-line mode is off. When the first line is
     * marked multi-line, or there are fewer than three subtitles, all of them go into
     * secondHorizontalSubtitle. Otherwise the first two go in the first view and the rest in the
     * second; for example, five subtitles split as indices 0–1 and 2–4.
     */
    private fun setHorizontalSubtitlesData(data: ImageTextSnippetDataType14) {
        (data as? SubtitleListProvider)?.subtitles?.takeIf { it.isNotEmpty() }?.apply {

            // Multi-line mode splits the subtitles over the two text views
            val (firstSubtitleList, subList) = when {
                !data.isHorizontalSubtitlesInMultiLine -> this to null
                // In the else branch, subList(0, 2) calls the List method, because the
                // destructured name subList only exists after this when finishes.
                data.isFirstHorizontalSubtitleMultiline || size < 3 -> null to this
                else -> subList(0, 2) to subList(2, size)
            }

            firstSubtitleList?.takeIf { it.isNotEmpty() }?.let {
                horizontalSubtitle.visibility = View.VISIBLE
                // Empty lists and null halves fall through to the run block, so a view never stays
                // visible with stale text.
                horizontalSubtitle.text = buildSubtitleText(context, it, null, null, " ", true)
            } ?: run {
                horizontalSubtitle.visibility = View.GONE
            }

            subList?.takeIf { it.isNotEmpty() }?.let {
                secondHorizontalSubtitle.visibility = View.VISIBLE
                secondHorizontalSubtitle.text = buildSubtitleText(context, it, null, null, " ", true)
            } ?: run {
                secondHorizontalSubtitle.visibility = View.GONE
            }
        } ?: run {
            horizontalSubtitle.visibility = View.GONE
            secondHorizontalSubtitle.visibility = View.GONE
        }
    }

    private fun setSubtitleData(data: ImageTextSnippetDataType14) {
        subtitle.setTextData(ZTextData.create(22, data.subtitle))
    }

    private fun setTagData(data: ImageTextSnippetDataType14?) {

        topTag.run {
            // The tag is shown only when its title text is non-empty; a tag object whose title is
            // missing or blank is hidden.
            data?.tag?.title?.takeIf { !it.text.isNullOrEmpty() }?.let {
                visibility = View.VISIBLE
                // R.color.color_black_alpha_fifty is passed as the second argument to
                // TextLayoutData.create together with the tag.
                setZTagDataWithVisibility(TextLayoutData.create(data?.tag, R.color.color_black_alpha_fifty))
            } ?: run {
                visibility = View.GONE
            }
        }

    }

    override fun setData(item: ImageTextSnippetDataType14?) {
        currentData = item
        // A null item returns right after clearing currentData, so the views keep whatever the
        // previous bind put in them.
        if (item == null) return
        title.setTextData(ZTextData.create(44, item.title))

        setSubtitleData(item)

        // Ratings appear only when the data is a SnippetDataProvider with non-null ratingItems; an
        // empty list still makes the rating view visible.
        val ratingItemDataList = (currentData as? SnippetDataProvider)?.ratingItems
        ratingItemDataList?.let {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.bindRatingSnippetItems(RATING_DIMEN_TYPES.SNIPPET_DIMEN, it)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }
        setTagData(item)
        imageView.run {
            loadImageOrHide(currentData?.imageData, null)
            resizeImageToData(currentData?.imageData, R.dimen.size_70, R.dimen.size_70)
            // A non-null bgColorHex switches the image to macro padding and draws a rounded
            // coloured background on imageContainer. A null value uses femto padding and removes
            // that background.
            val bgColorHexString = currentData?.imageData?.bgColorHex
            if (bgColorHexString != null) {
                setPaddingDimens(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro
                )
                val colorHex = currentData?.imageData?.bgColorHex!!
                // A value without a leading # gets one prepended before parsing. An empty string,
                // or one that Color.parseColor rejects with IllegalArgumentException, gives color
                // int 0, which is fully transparent.
                val bgColor = if (colorHex.isNotEmpty()) {
                    try {
                        Color.parseColor(if (!colorHex.startsWith("#")) "#$colorHex" else colorHex)
                    } catch (e: IllegalArgumentException) {
                        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                        0
                    }
                } else {
                    0
                }
                setCornerRadiusBackground(
                    getDimenPixels(R.dimen.sushi_corner_radius_large, this@ZImageTextSnippetType14.context).toFloat(),
                    bgColor,
                    imageContainer
                )
            } else {
                setPaddingDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                imageContainer.background = null
            }
            // RECTANGLE images get square corners; every other shape, including null type, gets
            // the large corner radius.
            if (currentData?.imageData?.type == ImageShape.RECTANGLE) {
                setCornerRadius(0f)
            } else {
                setCornerRadius(
                    R.dimen.sushi_corner_radius_large.getDimensionOffset().toFloat()
                )
            }
        }

        leftImage.loadImageOrHide(currentData?.leftImageData, null)

        setHorizontalSubtitlesData(item)

        // Without this clear, each rebind would append to the text left by the previous one.
        verticalSubtitleBuilder.clear()
        val clickableCard = currentData
        // The result is non-null only when the data is a ClickableCard with non-empty
        // verticalSubtitles and the target view has a context. A null result leads to the block
        // below hiding all three vertical-subtitle views.
        val verticalSubtitleData = (clickableCard as? ClickableCard)
            ?.verticalSubtitles
            ?.takeIf { it.isNotEmpty() }
            ?.let { verticalSubtitles ->
                if (!currentData?.verticalSubtitles.isSubtitleStyleUniform) {
                    verticalSubtitlesContainer.context?.let { context ->
                        verticalSubtitle.visibility = View.GONE
                        verticalSubtitlesContainer.visibility = View.VISIBLE
                        verticalSubtitleView.visibility = View.VISIBLE
                        verticalSubtitles.forEach { subtitleData ->
                            subtitleData.horizontalTags?.forEach {
                                // This writes into the bound data objects, so a tag without a
                                // corner radius keeps 1000 on every later bind of the same data.
                                it.cornerRadius = it.cornerRadius ?: 1000
                            }
                        }
                        setVerticalSubtitles(
                            context,
                            verticalSubtitles,
                            verticalSubtitlesContainer,
                            21,
                            R.attr.color_base_grey_600,
                            R.dimen.size_4,
                            R.dimen.size_6,
                            verticalSubtitleView = verticalSubtitleView,
                            tagSpacing = R.dimen.size_6,
                            spacingGap = R.dimen.dimen_10
                        )
                        // Makes this branch yield a non-null value whatever setVerticalSubtitles
                        // returns, so the hide block below does not undo it.
                        Unit
                    }
                } else {
                    verticalSubtitle.context?.let { context ->
                        verticalSubtitle.visibility = View.VISIBLE
                        verticalSubtitlesContainer.visibility = View.GONE
                        verticalSubtitleView.visibility = View.GONE
                        appendSubtitles(
                            verticalSubtitleBuilder,
                            context,
                            verticalSubtitles,
                            resources.getDimension(ZTextView.getTextSizeDimenRes(21))
                        )
                        // The builder itself is assigned, so its contents must stay unchanged
                        // until the next bind clears it.
                        verticalSubtitle.text = verticalSubtitleBuilder
                    }
                }
            }

        if (verticalSubtitleData == null) {
            verticalSubtitle.visibility = View.GONE
            verticalSubtitlesContainer.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }

        leftImage.run {
            sizeRoundedImage(this, currentData?.leftImageData, cornerRatio, R.dimen.dimen_17)
            setMarginsDefaults(end = R.dimen.sushi_spacing_macro)
        }

        var newLeadingMargin = 0
        // A negative leading offset is applied as a shift after layout instead of a margin
        var leadingOffset = 0

        // Worked case: if dpIntToPixels turns the leadingOffset into -16 px, then the margin
        // becomes 0 and leadingOffset becomes 16, and the image is later shifted by -16. A
        // positive result such as 16 px becomes a start margin of 16 with no shift.
        currentData?.leftImageData?.leadingOffset?.let {
            newLeadingMargin =
                currentData?.leftImageData?.leadingOffset?.let { dpIntToPixels(it) } ?: 0

            if (newLeadingMargin < 0) {
                leadingOffset = newLeadingMargin * -1
                newLeadingMargin = 0
            }
        }
        leftImage.setMargins(start = newLeadingMargin)

        leftImage.loadImageOrHide(currentData?.leftImageData, null)
        // The shift is posted to run after setData returns. Setting translationX on every bind,
        // even to 0, also removes a shift left by an earlier item.
        imageContainer.post {
            leftImage.translationX = -leadingOffset.toFloat()
        }

        bindSeparatorConfig(bottomSeparator, item.bottomSeparator)
        // The text column gets a start gap only when a main image URL is present, so it does not
        // leave space next to an empty image slot.
        if (!currentData?.imageData?.url.isNullOrEmpty()) {
            textContainer.setMarginsDefaults(start = R.dimen.sushi_spacing_macro)
        } else {
            textContainer.setMarginsDefaults(start = R.dimen.dimen_0)
        }

        rootContainer.let {
            val uncheckedAlpha = 1.0f
            val checkAlpha = 0.7.toFloat()
            // A selected item gets a fully desaturated main image and alpha 0.7 on rootContainer.
            // verticalSubtitle, horizontalSubtitle and leftImage are passed to setAlphaExcluding
            // as exclusions. An unselected item restores saturation 1 and alpha 1.0, which undoes
            // a previous selected bind.
            if (currentData?.isSelected == true) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f) //0 means grayscale // 1 means normal color
                val filter = ColorMatrixColorFilter(matrix)
                imageView.colorFilter =filter
                setAlphaExcluding(it as? ViewGroup, checkAlpha, null, verticalSubtitle, horizontalSubtitle, leftImage)
            } else {
                val matrix = ColorMatrix()
                matrix.setSaturation(1f) //0 means grayscale // 1 means normal color
                val filter = ColorMatrixColorFilter(matrix)
                imageView.colorFilter =filter
                setAlphaExcluding(it as? ViewGroup, uncheckedAlpha, null, verticalSubtitle, horizontalSubtitle, leftImage)
            }
        }

        // The toggle appears only when primaryToggle is non-null, drawn on an oval with a white
        // fill and a grey_200 stroke of sushi_stoke_width_small.
        if (currentData?.primaryToggle != null) {
            rightActionContainer.visibility = View.VISIBLE
            setOvalBackground(rightActionContainer,
                ContextCompat.getColor(context, R.color.sushi_white),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
            ToggleButtonHelper.bindToggleButton(
                rightAction,
                currentData?.primaryToggle,
                interaction as? SnippetInteraction,
                animationView = lottieAnimationView
            )
        } else {
            rightActionContainer.visibility = View.GONE
        }
        bottomImage.loadImageOrHide(item.bottomImageData, null)
    }

    /**
     * Extends SnippetInteraction so that one listener handles both the card click and the toggle
     * passed to ToggleButtonHelper.
     */
    interface Type14Listener : SnippetInteraction {
        fun onType14ItemClicked(item: Any?)
    }

    companion object {
        const val initialValue = 0
    }


}
