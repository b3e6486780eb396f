/*
 * Renders a card-style snippet from V3ImageTextSnippetDataType41. It has a top container frame, a
 * main card frame, several text lines, an optional rating, a top tag and up to three bottom pill
 * tags. Construction inflates the layout, caches each child view and attaches click handlers to
 * the two frames. setData must then be called to store the data and style every view. Clicks on
 * the frames and pills go to the optional listener, and the frame handlers read snippetData when
 * the click happens, so they always see the latest bound value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindIconFont
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setLinearWeight
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedOutline
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.setGradientBackgroundRadius

class V3ImageTextType41Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: V3ImageTextType41Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType41> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds whatever setData last received, including null; the frame click handlers read this
     * field rather than a captured copy.
     */
    var snippetData: V3ImageTextSnippetDataType41? = null

    val interaction: V3ImageTextType41Listener? = listener
    /**
     * The float spacingExtra is the shared corner radius for both frames, while spacingNano is an
     * int pixel offset used as the subtitles' compound drawable padding.
     */
    private val spacingExtra = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val spacingNano = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val topTitle: ZTextView
    private val topImage: ZRoundedImageView
    private val firstFrame: FrameLayout
    private val title: ZTextView
    private val image: ZRoundedImageView
    private val topTag: ZTag
    private val subtitle: StaticTextView
    private val subtitle2: ZTextView
    private val secondFrame: FrameLayout
    private val thirdFrame: FrameLayout
    private val ratingItem: RatingSnippetItem
    private val bottomTagsContainer: LinearLayout

    init {
        // Inflating must come before the findViewById calls below, because the ids only exist once
        // the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type41, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        topTitle = findViewById(R.id.top_title)
        topImage = findViewById(R.id.top_image)
        firstFrame = findViewById(R.id.fl1)
        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        secondFrame = findViewById(R.id.fl2)
        thirdFrame = findViewById(R.id.fl3)
        ratingItem = findViewById(R.id.rating)
        bottomTagsContainer = findViewById(R.id.ll_bottom_tags)

        setRoundedOutline(spacingExtra, 0, image)

        // Both frames report the same click to the listener; the first lambda supplies the current
        // snippetData lazily, so rebinding does not require re-registering listeners.
        firstFrame.setLazyTrackedClickListener({ snippetData }) {
            interaction?.onV3ImageTextSnippetType41Click(snippetData)
        }
        secondFrame.setLazyTrackedClickListener({ snippetData }) {
            interaction?.onV3ImageTextSnippetType41Click(snippetData)
        }
    }

    /**
     * snippetData is assigned before the null check, so a null bind clears the stored data but
     * leaves the views showing the previous bind.
     */
    override fun setData(data: V3ImageTextSnippetDataType41?) {
        snippetData = data
        data ?: return

        firstFrame.visibility = View.VISIBLE
        // A gradient on the top container takes precedence; otherwise the container's bgColor is
        // used, falling back to the primary background token when it does not resolve.
        val containerGradient = snippetData?.getTopContainerData()?.bgGradient
        if (containerGradient != null) {
            firstFrame.setGradientBackgroundRadius(containerGradient, spacingExtra)
        } else {
            val bgColor = context.resolveColorData(snippetData?.getTopContainerData()?.bgColor)
                ?: getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            setCornerRadiusBackground(spacingExtra, bgColor, firstFrame)
        }

        secondFrame.visibility = View.VISIBLE
        // Colour precedence for the main card is: the hex string if present (dark grey if it fails
        // to parse), else the bgColor data, else dark grey.
        val sntData = snippetData?.getBgColorHex()
        val bgColor = if (sntData != null) {
            parseColorOrDefault(
                ContextCompat.getColor(context, R.color.sushi_color_dark_grey),
                sntData
            )
        } else {
            context.resolveColorData(snippetData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_color_dark_grey)
        }

        setSolidBackgroundWithDefaults(
            view = secondFrame,
            bgColor = bgColor,
            radius = spacingExtra,
            strokeColor = context.resolveColorData(snippetData?.borderColor)
                ?: resources.getColor(R.color.sushi_grey_200),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        // The main image comes from the snippet itself, while the top image comes from the top
        // container data.
        val imageData = snippetData?.image
        image.loadImageOrHide(imageData, null)

        val topImageData = snippetData?.getTopContainerData()?.image
        topImage.loadImageOrHide(topImageData, null)

        title.setTextData(
            ZTextData.create(
                type = 23,
                data = snippetData?.titleData,
                textColorRes = R.color.sushi_white
            )
        )

        subtitle.bindText(
            ZTextData.create(
                type = 2,
                data = snippetData?.subtitleData,
                textColorRes = R.color.sushi_grey_400
            ),
            isGeometricShapeRequired = true
        )
        // The padding is set after binding on each call, which keeps the drawable-to-text gap
        // fixed for both subtitles.
        subtitle.compoundDrawablePadding = spacingNano

        subtitle2.setTextData(
            ZTextData.create(
                type = 2,
                data = snippetData?.subtitle2Data,
                textColorRes = R.color.sushi_grey_400
            )
        )
        subtitle2.compoundDrawablePadding = spacingNano

        topTitle.setTextData(
            ZTextData.create(
                type = 12,
                data = snippetData?.getTopContainerData()?.titleData,
                textColorRes = R.color.sushi_white
            )
        )

        val rating = snippetData?.getRating()
        // The rating view is shown only when rating data exists, and it is hidden again on
        // rebinding without it.
        if (rating != null) {
            ratingItem.visibility = View.VISIBLE
            ratingItem.setRatingSnippetItem(rating)
        } else {
            ratingItem.visibility = View.GONE
        }

        setUpBottomTags(snippetData?.getTags())

        // A height of 0 means no fixed height; the container then wraps its content.
        val thirdFrameParams = thirdFrame.layoutParams
        // Int.MIN_VALUE is treated like 0. For example, 240 gives a fixed height of 240, while 0,
        // MIN_VALUE or a missing value gives WRAP_CONTENT.
        val containerHeight = snippetData?.totalContainerHeight?.takeIf { it != 0 && it != Int.MIN_VALUE }
        // Reassigning layoutParams triggers a new layout pass, so it is skipped when a fixed
        // height already matches; the wrap case is always reassigned.
        if (containerHeight == null || thirdFrameParams.height != containerHeight) {
            thirdFrameParams.height = containerHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            thirdFrame.layoutParams = thirdFrameParams
        }

        topTag.bindTagIfTextPresent(snippetData?.getTopTag(), R.color.color_black_alpha_eighty)
        // transparency is subtracted from full opacity, so 0.3 gives an alpha of 0.7 and a missing
        // tag or value gives 1.0.
        topTag.alpha = 1.0f - (snippetData?.getTopTag()?.transparency?.toFloat() ?: 0f)
    }

    /**
     * Fills up to three fixed pill slots from tags. Slot i is bound when tagsList has an element
     * at index i, and hidden otherwise; list entries beyond the third are ignored. For example,
     * two tags show tag1 and tag2 and hide tag3. A null tags object hides the whole row.
     */
    private fun setUpBottomTags(tags: TagsDataWithWeight?) {
        if (tags != null) {
            bottomTagsContainer.visibility = View.VISIBLE
            val tagsContainerList = arrayListOf(
                bottomTagsContainer.findViewById<View?>(R.id.tag1),
                bottomTagsContainer.findViewById<View?>(R.id.tag2),
                bottomTagsContainer.findViewById<View?>(R.id.tag3))
            val maxTags = 3

            for (i in 0 until maxTags) {
                val tagData = getOrNull(i, tags.tagsList)
                tagData?.let { customTag ->
                    val tag = getOrNull(i, tagsContainerList)
                    // The weight is looked up by the same index, so it is null when the weights
                    // list is shorter than the tag list.
                    val weight = getOrNull(i, tags.weights)
                    tag?.setLinearWeight(weight)
                    tag?.findViewById<ZTextView>(R.id.title)
                        ?.setTextData(
                            ZTextData.create(
                                type = 24,
                                data = customTag.title,
                                textColorRes = R.color.sushi_grey_900,
                                maxLines = 1
                            )
                        )

                    // The spacer between icon and title is shown only when both are present, so a
                    // single icon or title sits without a gap.
                    if (customTag.title != null && customTag.icon != null) {
                        tag?.findViewById<View>(R.id.custom_tag_dummy_space)?.visibility = View.VISIBLE
                    } else {
                        tag?.findViewById<View>(R.id.custom_tag_dummy_space)?.visibility = View.GONE
                    }

                    tag?.findViewById<ZIconFontTextView>(R.id.icon)
                        ?.bindIconFont(customTag.icon)

                    // An impression is sent for each bound pill on every setData call, so binding
                    // the same data again records it again.
                    SharedAppState.uiInitProvider?.let { provider ->
                        val tracker = provider.getTrackingHelper()
                        customTag.trackingDataList?.let {
                            tracker.trackEvents(it, "impression", null)
                        }
                    }

                    // The listener is replaced on each bind, so a recycled pill forwards the
                    // clickAction of its current tag.
                    tag?.setOnClickListener { interaction?.handleV341PillsClickAction(customTag.clickAction) }

                    if (tag != null) {
                        // The slot is set visible explicitly because an earlier bind with fewer
                        // tags may have hidden it.
                        tag.visibility = View.VISIBLE
                        val tagBgColor = context.resolveColorData(customTag.bgColor) ?: resources.getColor(R.color.sushi_white)
                        // Using size_48 as the radius rounds the pill's ends; background and
                        // border fall back to white and cider 300 when their colour data does not
                        // resolve.
                        val radius = context.resources.getDimension(R.dimen.size_48)
                        val borderColor = context.resolveColorData(customTag.borderColor) ?: resources.getColor(R.color.sushi_cider_300)
                        setSolidBackgroundWithDefaults(
                            view = tag,
                            bgColor = tagBgColor,
                            radius = radius,
                            strokeColor = borderColor,
                            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        )
                    }
                } ?: getOrNull(i, tagsContainerList)?.let { it.visibility = View.GONE }
            }
        } else {
            bottomTagsContainer.visibility = View.GONE
        }
    }
}
