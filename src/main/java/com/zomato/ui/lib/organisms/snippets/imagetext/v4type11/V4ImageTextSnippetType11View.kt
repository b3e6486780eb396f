/*
 * Renders one snippet card from V4ImageTextSnippetType11Data and reports taps to a
 * V4ImageTextSnippetType11Interaction. The constructor inflates the layout, caches every child
 * view once and sets up a single click listener. setData then fills an optional top container
 * (rating, title, separator) and a middle container (three texts and two images). The click
 * listener reads the current data and interaction only when a tap happens, so it always uses
 * whatever was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText as setText
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage as setImageRatio
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindSeparator as setSeparatorConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V4ImageTextSnippetType11View : ConstraintLayout, DataBindable<V4ImageTextSnippetType11Data> {
    /**
     * Only setData writes this, and the click listener reads clickAction from it.
     */
    var data: V4ImageTextSnippetType11Data? = null
        private set
    var interaction: V4ImageTextSnippetType11Interaction? = null

    /**
     * These are nullable because findViewById returns null when the inflated layout has no view
     * with that id, so every use goes through a safe call.
     */
    private val topContainerTitle: StaticTextView?
    private val topContainerRating: RatingSnippetItem?
    private val topContainerSeparator: ZSeparator?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val subtitle1View: StaticTextView?
    private val leftImageView: ZRoundedImageView?
    private val rightImageView: ZRoundedImageView?

    @JvmOverloads
    constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: V4ImageTextSnippetType11Interaction? = null
    ) : super(ctx, attributeSet, defStyleAttr) {
        // Stored before the listener below is set, although the listener reads the field only when
        // a tap arrives.
        this.interaction = interaction
        val defaultRadius = resources.getDimension(R.dimen.dimen_12)
        val view = inflate(context, R.layout.layout_v4_image_text_snippet_type_11, this)

        topContainerTitle = view.findViewById(R.id.top_container_title)
        topContainerRating = view.findViewById(R.id.top_container_rating)
        topContainerSeparator = view.findViewById(R.id.top_container_separator)

        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        subtitle1View = view.findViewById(R.id.subtitle1)
        leftImageView = view.findViewById(R.id.left_image)
        rightImageView = view.findViewById(R.id.right_image)

        // The right image gets its rounded corners once here, not on each bind, so a recycled view
        // keeps the same radius.
        applyCornerRadius(defaultRadius, 0, rightImageView)

        // Inside this lambda, this is the snippet view, so a new data or interaction assigned
        // later is still picked up.
        setOnClickListener {
            this.interaction?.onV4ImageTextSnippetType11Clicked(this.data?.clickAction)
        }
    }

    override fun setData(data: V4ImageTextSnippetType11Data?) {
        // A null payload is still stored before the early return, so a later tap passes a null
        // click action.
        this.data = data

        // The non-null local shadows the parameter for the rest of the method.
        val data = data ?: return

        // When topContainerData is present, each part decides its own visibility. When it is
        // absent, the branch at the end hides all three parts.
        data.topContainerData?.let { topContainerData ->
            // Top Container
            topContainerData.ratingData
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The rating row is shown only for a non-empty list. Both a null list and an
                    // empty one fall through to the GONE branch.
                    topContainerRating?.visibility = VISIBLE
                    topContainerRating?.bindRatingSnippetItems(null, it)
                }
                ?: kotlin.run { topContainerRating?.visibility = GONE }

            topContainerTitle?.setText(
                TextData3.fromTextModel(14, topContainerData.titleData))

            topContainerData.bottomSeparator
                ?.let {
                    // The separator is shown and styled only when bottomSeparator is set.
                    // Otherwise it is hidden.
                    topContainerSeparator?.visibility = VISIBLE
                    topContainerSeparator?.setSeparatorConfig(it)
                }
                ?: kotlin.run {
                    topContainerSeparator?.visibility = GONE
                }
        } ?: kotlin.run {
            topContainerRating?.visibility = GONE
            topContainerTitle?.visibility = GONE
            topContainerSeparator?.visibility = GONE
        }

        // Middle Container
        titleView?.setText(
            TextData3.fromTextModel(14, data.middleContainerData?.titleData))

        subtitleView?.setText(
            TextData3.fromTextModel(25, data.middleContainerData?.subtitleData))

        subtitle1View?.setText(
            TextData3.fromTextModel(25, data.middleContainerData?.subtitle1Data))

        // Each image is sized before it is loaded. The left and right images use different ratios
        // and dimension resources, and a null middleContainerData gives null image data to both
        // calls.
        setImageRatio(leftImageView,
            data.middleContainerData?.leftImageData,
            1.0f,
            R.dimen.dimen_16)

        leftImageView?.loadImage(
            data.middleContainerData?.leftImageData,
            null)

        setImageRatio(rightImageView,
            data.middleContainerData?.rightImageData,
            0.96f,
            R.dimen.size_60)

        rightImageView?.loadImage(
            data.middleContainerData?.rightImageData,
            null)
    }
}
