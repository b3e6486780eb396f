/*
 * Builds a white, rounded, grey-stroked card with padding, margins and a state-driven animator,
 * then binds a V2ImageTextSnippetType81Data into it. setData runs two passes in order:
 * setTitleSubtitle fills the single-line title, the optional subtitle pill with its image, and the
 * left image; setRightTagGroups then hands the first two entries of rightViews to bindTagGroup,
 * each paired with its own fixed set of tag views. Every child view is looked up once in init and
 * reused on each bind. Subtitle and tag containers get their visibility set in both branches, so a
 * rebind never keeps a previous item's container visible when the new data lacks it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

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
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.SnippetClickListener
import com.zomato.ui.lib.utils.LibUtils as ViewUtilsKT

class V2ImageTextSnippetType81View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: Listener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetType81Data> {

    private val titleView: ZTextView
    private val leftImageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val subtitleImageView: ZRoundedImageView
    private val subtitleContainer: LinearLayout
    private val tagTitleView1: ZTextView
    private val tagSubtitleView1: ZTextView
    private val tagImageView1: ZRoundedImageView
    private val tagContainer1: LinearLayout
    private val tagTitleView2: ZTextView
    private val tagSubtitleView2: ZTextView
    private val tagImageView2: ZRoundedImageView
    private val tagContainer2: LinearLayout
    /**
     * Computed once per view in pixels and used as the corner radius of the subtitle pill on every
     * bind.
     */
    private val microSpacing =
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context).toFloat()

    init {
        // Attaching to this view makes the layout's children its own, which the findViewById
        // lookups below depend on; they must run after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_81, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(
            ViewUtils.getDimenPx(R.dimen.dimen_10, context),
            ViewUtils.getDimenPx(R.dimen.dimen_10, context),
            ViewUtils.getDimenPx(R.dimen.dimen_10, context),
            ViewUtils.getDimenPx(R.dimen.dimen_10, context),
        )
        ViewUtils.setMargins(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.size22,
            R.dimen.sushi_spacing_base
        )
        // The animator is loaded from a resource and reacts to this view's state changes, such as
        // being pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        titleView = findViewById(R.id.title)
        leftImageView = findViewById(R.id.left_image)
        subtitleView = findViewById(R.id.subtitle)
        subtitleImageView = findViewById(R.id.subtitle_image)
        subtitleContainer = findViewById(R.id.subtitle_container)
        tagTitleView1 = findViewById(R.id.tag_title_1)
        tagSubtitleView1 = findViewById(R.id.tag_subtitle_1)
        tagImageView1 = findViewById(R.id.tag_image_1)
        tagContainer1 = findViewById(R.id.tag_container_1)
        tagTitleView2 = findViewById(R.id.tag_title_2)
        tagSubtitleView2 = findViewById(R.id.tag_subtitle_2)
        tagImageView2 = findViewById(R.id.tag_image_2)
        tagContainer2 = findViewById(R.id.tag_container_2)

        // Eight equal values give every corner the same rounding, here the base spacing in pixels.
        val radius = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context).toFloat()
        ViewUtils.setRoundedBackgroundWithStroke(
            this,
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context),
            null,
            null
        )
        // Click handling is attached once at construction, not on each bind.
        setOnClickListener(SnippetClickListener(this, 10))
    }

    /**
     * getOrNull yields null for a missing index and rightViews may itself be null; bindTagGroup
     * turns null into a hidden container. With a one-entry list the first tag shows and the second
     * hides; entries past the second are never shown.
     */
    private fun setRightTagGroups(data: V2ImageTextSnippetType81Data) {
        bindTagGroup(data.rightViews?.let { getOrNull(0, it) }, tagTitleView1, tagSubtitleView1, tagImageView1, tagContainer1)
        bindTagGroup(data.rightViews?.let { getOrNull(1, it) }, tagTitleView2, tagSubtitleView2, tagImageView2, tagContainer2)
    }

    /**
     * The title is bound on every call whatever titleData holds and is limited to one line.
     */
    private fun setTitleSubtitle(data: V2ImageTextSnippetType81Data) {
        ViewUtils.setTextData(
            titleView,
            ZTextData.fromTextModel(
                34,
                data.titleData,
                defaultColorRes = R.attr.color_text_default,
                maxLines = 1
            )
        )

        // The subtitle image is bound only inside this branch, so without subtitleData the whole
        // pill, image included, is hidden.
        data.subtitleData?.let {
            subtitleContainer.visibility = View.VISIBLE
            // The pill background is rebuilt on every bind with the micro-spacing radius and a
            // pico-width grey stroke.
            ViewUtils.setRoundedBackgroundWithStroke(
                subtitleContainer,
                ContextCompat.getColor(context, R.color.sushi_grey_100),
                floatArrayOf(
                    microSpacing,
                    microSpacing,
                    microSpacing,
                    microSpacing,
                    microSpacing,
                    microSpacing,
                    microSpacing,
                    microSpacing
                ),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context),
                null,
                null
            )
            ViewUtils.setImageData(
                subtitleImageView,
                ResolvedImageData.create(data.subtitleImageData),
                null
            )
            ViewUtils.setTextData(
                subtitleView,
                ZTextData.fromTextModel(16, data.subtitleData, maxLines = 1)
            )
        } ?: run { subtitleContainer.visibility = View.GONE }
        // The left image is bound outside the subtitle branch, so it is set whether or not a
        // subtitle exists.
        ViewUtils.setImageData(
            leftImageView,
            ResolvedImageData.create(data.imageData),
            null
        )
    }

    interface Listener

    /**
     * Null data returns early and leaves whatever the previous bind put on screen.
     */
    override fun setData(data: V2ImageTextSnippetType81Data?) {
        data ?: return
        setTitleSubtitle(data)
        setRightTagGroups(data)
    }

    /**
     * A tag is shown only when it is non-null and has titleData; a tag without a title hides its
     * container even if it has a subtitle or image.
     */
    fun bindTagGroup(
        tags: RightTags?,
        tagTitleView: ZTextView,
        tagSubtitleView: ZTextView,
        tagImageView: ZRoundedImageView,
        tagContainer: LinearLayout,
    ) {
        // The container ends up hidden unless the tag has a title and a resolvable background colour.
        tags?.takeIf { it.titleData != null }?.let { tag ->
            tagContainer.visibility = View.VISIBLE
            ViewUtils.setTextData(
                tagTitleView,
                ZTextData.fromTextModel(35, tag.titleData)
            )
            ViewUtils.setTextData(
                tagSubtitleView,
                ZTextData.fromTextModel(21, tag.subtitleData)
            )
            // Dimensions are applied before the image data, with an 18-unit dimension as the
            // fallback width and height.
            ViewUtilsKT.setImageDimensions(tagImageView, tag.imageData, R.dimen.dimen_18, R.dimen.dimen_18)
            ViewUtils.setImageData(
                tagImageView,
                ResolvedImageData.create(tag.imageData),
                null
            )
            // A missing or unresolvable colour yields null, and then the container's background is
            // left as it was.
            val bgColor = tag.bgColor?.let { ViewUtils.getColorFromData(context, it)?.toInt() }
            // cornerRadius is read as dp and converted to pixels; when absent, the size_50
            // dimension is used instead, so a tag with cornerRadius 4 gets dpToPx(4) on every
            // corner.
            bgColor?.let { color ->
                val radius = tag.cornerRadius?.let { ViewUtils.dpToPx(it) }
                    ?: ViewUtils.getDimenPx(R.dimen.size_50, context)
                ViewUtils.setRoundedBackground(
                    tagContainer,
                    color,
                    floatArrayOf(
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                    )
                )
            }
        } ?: run { tagContainer.visibility = View.GONE }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
