/*
 * Renders a rating tag: a rounded, colored container holding a title, an icon and a subtitle, with
 * an optional separator line beneath. A size key from the constructor, or from the data's size on
 * each bind, is mapped by setDimenConfig onto text types and dimension resource IDs held in
 * mutable fields. setRatingData then resolves those IDs to pixels and applies them along with the
 * data's colors, texts and icon, so the mapping must run before anything reads the fields. Null
 * data still binds, using default colors and the constructor's size key.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults

/**
 * Defaults to SIZE_100 when no size key is passed; the other constructor arguments go straight to
 * ConstraintLayout.
 */
class SubtitleRatingView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    resId: Int = 0,
    dimenConfig: String? = RATING_DIMEN_TYPES.SIZE_100
) : ConstraintLayout(ctx, set, defStyle, resId), RatingDataReceiver {

    /**
     * Fallback size key, used on every bind whose data carries no size of its own.
     */
    val dimenConfig: String? = dimenConfig
    /**
     * These fields hold text type numbers and dimension resource IDs, not pixels; setDimenConfig
     * overwrites all of them together, and setRatingData converts the IDs at bind time.
     */
    private var titleTextType = 30
    private var subtitleTextType = 30
    private var starIconSize = R.dimen.sushi_textsize_050
    private var ratingPaddingEnd = R.dimen.sushi_spacing_micro
    private var paddingHorizontal = R.dimen.sushi_spacing_micro
    private var paddingVertical = R.dimen.sushi_spacing_micro
    private var iconSpacing = R.dimen.sushi_spacing_micro
    private var minWidth = R.dimen.rating_100_min_width
    private var minHeight = R.dimen.rating_100_min_height

    private val ratingContainer: LinearLayout
    private val ratingIcon: ZIconFontTextView
    private val ratingSubtitle: ZTextView
    private val ratingText: ZTextView
    private val subtitleSeparator: ZSeparator

    init {
        // The findViewById lookups below depend on the children this inflation attaches to this
        // view.
        inflate(context, R.layout.layout_rating_type_tag_subtitle_v2, this)
        ratingContainer = findViewById(R.id.ratingContainer)
        ratingIcon = findViewById(R.id.ratingIcon)
        ratingSubtitle = findViewById(R.id.ratingSubtitle)
        ratingText = findViewById(R.id.ratingText)
        subtitleSeparator = findViewById(R.id.subtitleSeparator)
        // Applies the constructor size before any bind so the fields match it from the start.
        setDimenConfig(dimenConfig)
        // Gives the container a rounded green background before any data arrives; setRatingData
        // later replaces it with one that also has a border.
        val defaultBgColor = ContextCompat.getColor(context, R.color.sushi_green_500)
        ViewUtils.setCornerRadiusBackground(
            ViewUtils.getDimenPixels(
                R.dimen.sushi_spacing_mini,
                context
            ).toFloat(), defaultBgColor, ratingContainer
        )
    }

    /**
     * Maps a size key to text types and dimension resources. SIZE_SMALL, SIZE_100 and any
     * unrecognized or null key all produce identical values, so an unknown key yields the smallest
     * style rather than an error.
     */
    private fun setDimenConfig(sizeType: String?) {
        when (sizeType) {
            RATING_DIMEN_TYPES.SIZE_SMALL -> {
                titleTextType = 30
                subtitleTextType = 30
                starIconSize = R.dimen.star_icon_100
                ratingPaddingEnd = R.dimen.sushi_spacing_nano
                iconSpacing = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.sushi_spacing_nano
            }

            RATING_DIMEN_TYPES.SIZE_100 -> {
                titleTextType = 30
                subtitleTextType = 30
                starIconSize = R.dimen.star_icon_100
                ratingPaddingEnd = R.dimen.sushi_spacing_nano
                iconSpacing = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.sushi_spacing_nano
            }

            RATING_DIMEN_TYPES.SIZE_200 -> {
                titleTextType = 32
                subtitleTextType = 32
                starIconSize = R.dimen.star_icon_200
                ratingPaddingEnd = R.dimen.sushi_spacing_nano
                iconSpacing = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_200_min_width
                minHeight = R.dimen.rating_200_min_height
                paddingHorizontal = R.dimen.sushi_spacing_micro
                paddingVertical = R.dimen.sushi_spacing_nano
            }

            RATING_DIMEN_TYPES.SIZE_300 -> {
                titleTextType = 33
                subtitleTextType = 33
                starIconSize = R.dimen.star_icon_300
                ratingPaddingEnd = R.dimen.sushi_spacing_nano
                iconSpacing = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_300_min_width
                minHeight = R.dimen.rating_300_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.size_3
            }

            RATING_DIMEN_TYPES.SIZE_400 -> {
                titleTextType = 34
                subtitleTextType = 34
                starIconSize = R.dimen.star_icon_400
                ratingPaddingEnd = R.dimen.sushi_spacing_micro
                iconSpacing = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
                paddingHorizontal = R.dimen.sushi_spacing_micro
                paddingVertical = R.dimen.sushi_spacing_micro
            }

            // Shares SIZE_400's text types and star icon and differs only in its minimum width and
            // height resources.
            RATING_DIMEN_TYPES.SIZE_500 -> {
                titleTextType = 34
                subtitleTextType = 34
                starIconSize = R.dimen.star_icon_400
                ratingPaddingEnd = R.dimen.sushi_spacing_micro
                iconSpacing = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_500_min_width
                minHeight = R.dimen.rating_500_min_height
                paddingHorizontal = R.dimen.sushi_spacing_micro
                paddingVertical = R.dimen.sushi_spacing_micro
            }

            // Keeps the 300 text and icon sizes but uses page-side horizontal padding and general
            // size resources for its minimum dimensions.
            RATING_DIMEN_TYPES.SIZE_WIDE -> {
                titleTextType = 33
                subtitleTextType = 33
                starIconSize = R.dimen.star_icon_300
                ratingPaddingEnd = R.dimen.sushi_spacing_nano
                iconSpacing = R.dimen.sushi_spacing_macro
                minWidth = R.dimen.size_44
                minHeight = R.dimen.size_30
                paddingHorizontal = R.dimen.sushi_spacing_page_side
                paddingVertical = R.dimen.sushi_spacing_micro
            }

            else -> {
                titleTextType = 30
                subtitleTextType = 30
                starIconSize = R.dimen.star_icon_100
                ratingPaddingEnd = R.dimen.sushi_spacing_nano
                iconSpacing = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                paddingHorizontal = R.dimen.size_3
                paddingVertical = R.dimen.sushi_spacing_nano
            }
        }
    }

    /**
     * Every property this method touches is reassigned on each call, including when data is null.
     * Example: data.size = SIZE_300 with titleData lacking textSizeData gives title type 33, icon
     * size star_icon_300 and size_3 padding on all four container sides; with data null the
     * constructor key applies again.
     */
    override fun setRatingData(data: V2TagRatingData?) {
        // Must run first, because everything below reads the fields it assigns.
        setDimenConfig(data?.size ?: dimenConfig)
        ViewUtils.bindTextData(ratingText, data?.titleData, R.color.sushi_white)
        // An explicit text size in the title data takes precedence over the size key's title type.
        ratingText.setTextViewType(data?.titleData?.textSizeData?.buildTextSize() ?: titleTextType)

        // Falls back to green whenever resolveColorData yields null, including when bgColor is
        // absent.
        val defaultBgColor = ViewUtils.resolveColorData(
            context, data?.bgColor
        ) ?: ContextCompat.getColor(context, R.color.sushi_green_500)

        // Without a border color, the pico-width border is drawn in the background color and
        // blends into the fill.
        ratingContainer.setSolidBackgroundWithDefaults(
            defaultBgColor,
            ViewUtils.getDimenPixels(iconSpacing, context).toFloat(),
            ViewUtils.resolveColorData(context, data?.borderColor) ?: defaultBgColor,
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)
        )

        ratingContainer.minimumHeight = ViewUtils.getDimenPixels(minHeight, ratingContainer.context)
        ratingContainer.minimumWidth = ViewUtils.getDimenPixels(minWidth, ratingContainer.context)
        val pH = ViewUtils.getDimenPixels(paddingHorizontal, ratingContainer.context)
        val pV = ViewUtils.getDimenPixels(paddingVertical, ratingContainer.context)
        // Horizontal padding goes on both sides and vertical padding on top and bottom; the bottom
        // is resolved again from the same resource, so it equals the top.
        ratingContainer.setPadding(pH, pV, pH, ViewUtils.getDimenPixels(paddingVertical, ratingContainer.context))
        // Only the end side gets padding; the other three sides are reset to zero.
        ratingText.setPadding(
            0,
            0, ViewUtils.getDimenPixels(ratingPaddingEnd, context), 0
        )

        ViewUtils.bindIconText(
            ratingIcon, data?.rightIcon, colorDefault = ContextCompat.getColor(
                context, R.color.sushi_white
            )
        )
        // The size is given in raw pixels, so the resolved dimension is applied with no further
        // scaling.
        ratingIcon.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewUtils.getDimenPixels(starIconSize, context).toFloat()
        )

        // Unlike the title, the subtitle's text type comes only from the size key, with grey as
        // the default color.
        ViewUtils.setTextData(
            ratingSubtitle, TextData3.factory.fromTextModel(
                textType = subtitleTextType,
                textData = data?.subtitleData,
                colorRes = R.color.sushi_grey_600
            )
        )

        subtitleSeparator.apply {
            // showUnderline is nullable; both null and false hide the separator and remove its
            // space.
            visibility = if (data?.showUnderline == true) { View.VISIBLE } else { View.GONE }
        }
    }
}
