/*
 * Turns one V2ImageTextSnippetType80Data into a tappable card by inflating a fixed layout into
 * this ConstraintLayout and caching its child views in init. setData then passes the same data
 * through four setters for the top tag, title and subtitle, vertical subtitles, and left image.
 * Each setter reads only its own fields and only shows or hides its own views, so the setters can
 * run in any order. The cached views exist only after init, so the card must be constructed before
 * setData runs. A null setData call changes nothing, so the last bound content stays on screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.showSubtitleView

/**
 * JvmOverloads generates the shorter Java constructors, including (Context, AttributeSet), which
 * layout inflation calls; the omitted arguments take the defaults shown here.
 */
class V2ImageTextSnippetType80 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    defStyleRes: Int = 0,
    interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetType80Data?> {

    /**
     * Each of these views is assigned exactly once in init from the layout inflated there.
     */
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val leftImageView: ZRoundedImageView
    private val topTagView: ZTag
    private val verticalSubtitleTextView: ZTextView
    private val verticalSubtitleView: VerticalSubtitleView
    private val verticalSubtitlesContainer: LinearLayout
    private val verticalSubtitlesOuterContainer: LinearLayout

    interface Interaction {
    }

    /**
     * Passed unchanged to showSubtitleView as its variant argument.
     */
    private val variant = 1

    init {
        // Because attachToRoot is true, the inflated views become children of this view, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_80, this, true)

        // Full width and wrapped height are set here, and margins from dimen_10 are then applied
        // on all four sides.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ViewUtils2.setMarginsFromResources(this, R.dimen.dimen_10, R.dimen.dimen_10, R.dimen.dimen_10, R.dimen.dimen_10)

        // Gives the card the animation from the scale_animator resource as its view state changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftImageView = findViewById(R.id.left_image)
        topTagView = findViewById(R.id.top_tag)
        verticalSubtitleTextView = findViewById(R.id.vertical_subtitle)
        verticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_ll)
        verticalSubtitlesOuterContainer = findViewById(R.id.vertical_subtitles_container)

        // This view and the number 15 are passed to SnippetClickListener as they stand.
        setOnClickListener(SnippetClickListener(this, 15))

        // Every corner uses the same radius, so the eight-value array (an x and y radius for each
        // of the four corners) repeats it eight times.
        val radius = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat()

        // Gives the image a white fill and a grey_200 border that is pico spacing wide.
        ViewUtils2.setCornerRadiiBackground(
            leftImageView,
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context),
            null,
            null
        )
    }

    /**
     * The tag is shown only when tagData, its title and the title text are all non-null. An empty
     * string still counts as present, while a tag with a null title is set to GONE.
     */
    private fun setTopTag(data: V2ImageTextSnippetType80Data?) {
        val dataSnippet = data?.tagData
        dataSnippet?.title?.text?.let {
            topTagView.visibility = View.VISIBLE
            topTagView.setZTagData(TextLayoutData.create(dataSnippet))
        } ?: run { topTagView.visibility = View.GONE }
    }

    /**
     * The title is limited to one line in color_text_default and the subtitle to two lines in
     * sushi_grey_600. The type codes 44 and 13 are passed as they stand, and null text data goes
     * straight into bindTextWithOptions.
     */
    private fun setTitleSubTitle(data: V2ImageTextSnippetType80Data?) {
        ViewUtils2.bindTextWithOptions(
            titleView,
            TextData3.create(
                textType = 44,
                textData = data?.titleData,
                colorAttr = R.attr.color_text_default,
                maxLines = 1
            )
        )

        ViewUtils2.bindTextWithOptions(
            subtitleView,
            TextData3.create(
                textType = 13,
                textData = data?.subtitleData,
                color = R.color.sushi_grey_600,
                maxLines = 2
            )
        )
    }

    /**
     * The list is read through the ClickableCard cast, which V2ImageTextSnippetType80Data
     * implements, so the cast succeeds for any non-null data. A null list hides both views, while
     * an empty but non-null list is still passed to showSubtitleView.
     */
    private fun setVerticalSubtitlesData(data: V2ImageTextSnippetType80Data?) {
        val subtitles = (data as? ClickableCard)?.verticalSubtitles
        if (subtitles != null) {
            verticalSubtitlesContainer.context.showSubtitleView(
                listData = subtitles,
                type = 23,
                titleColorAttr = R.attr.color_base_grey_800,
                verticalSubtitlesContainer = verticalSubtitlesContainer,
                verticalMargin = R.dimen.sushi_spacing_micro,
                verticalSubtitleView = verticalSubtitleView,
                variant = variant
            )
        } else {
            verticalSubtitlesContainer.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }
    }

    /**
     * The raw image data is first wrapped by ResolvedImageData.create and then given to
     * setImageOrHide with no third argument.
     */
    private fun setLeftImage(data: V2ImageTextSnippetType80Data?) {
        val resolvedImageData = ResolvedImageData.create(data?.imageData)
        ViewUtils2.setImageOrHide(leftImageView, resolvedImageData, null)
    }

    override fun setData(data: V2ImageTextSnippetType80Data?) {
        // Returning early keeps the earlier bindings, so a null item does not clear a recycled
        // card.
        if (data == null) return

        setTopTag(data)
        setTitleSubTitle(data)
        setVerticalSubtitlesData(data)
        setLeftImage(data)
    }

    companion object {
        /**
         * Used as the default defStyleAttr, so no style attribute is used unless a caller passes
         * one.
         */
        const val DEFAULT_STYLE = 0
    }
}
