/*
 * Shows an ImageTextSnippetDataType41 inside a FrameLayout. The init block inflates the layout,
 * finds the image, title, subtitle and two dummy text views, and attaches a scale state-list
 * animator. setData binds the image and both texts, sets the dummy views' minimum lines and
 * visibility, and picks a background colour. It then wires clicks to the interaction callback and
 * stores the data last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: ImageTextType41Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType41> {
    /**
     * Assigned only at the end of setData. The click listener reads it at click time, so it
     * reports whatever was bound most recently.
     */
    var snippetData: ImageTextSnippetDataType41? = null

    private val imageView : ZRoundedImageView
    private val titleView : ZTextView
    private val subtitleView : ZTextView
    /**
     * In this class only the dummy views' minLines and visibility change, never their text.
     */
    private val dummyTitleView : ZTextView
    private val dummySubtitleView : ZTextView

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_41, this)
        imageView = findViewById(R.id.imageContainer)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitleTextView)
        dummyTitleView = findViewById(R.id.dummyTitle)
        dummySubtitleView = findViewById(R.id.dummySubtitleTextView)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator
        )
        // Lets children draw past this view's bounds.
        clipChildren = false
    }

    /**
     * A null argument changes nothing, so the view keeps its earlier image, texts, listener and
     * snippetData.
     */
    override fun setData(data: ImageTextSnippetDataType41?) {
        // early return if data is null
        if (data == null) return

        ViewUtils.bindImage(imageView, data.imageData, null)
        ViewUtils.setTextAndResetVisibility(
            titleView,
            ZTextData.create(23, data.titleData, textColorAttr = R.attr.color_text_default)
        )
        // A titleMinLines of 3 sets minLines to 3, while the Int.MIN_VALUE sentinel falls through
        // to 1. Resetting to 1 keeps a value from an earlier bind from lingering.
        data.titleMinLines.takeIf { it != Int.MIN_VALUE }?.run {
            dummyTitleView.minLines = this
        } ?: run {
            dummyTitleView.minLines = 1
        }

        ViewUtils.setTextAndResetVisibility(
            subtitleView,
            ZTextData.create(22, data.subtitleData, textColorRes = R.color.sushi_grey_500)
        )
        // The elvis operator binds tighter than the comparison, so this reads as (length ?: 0) >
        // 0. A subtitle "abc" gives 3, so the dummy becomes INVISIBLE and still takes space. A
        // null or empty subtitle gives 0, so the dummy becomes GONE.
        if (data.subtitleData?.text?.length ?: 0 > 0) {
            dummySubtitleView.visibility = INVISIBLE
        } else {
            dummySubtitleView.visibility = GONE
        }

        if (data.bgColor != null) {
            // When the colour can't be resolved, the background becomes transparent rather than
            // the default background colour used below.
            val bgColor = ViewUtils.resolveColor(imageView.context, data.bgColor)
                ?: ContextCompat.getColor(imageView.context, R.color.color_transparent)
            setBackgroundColor(bgColor)
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    imageView.context,
                    R.color.z_color_background
                )
            )
        }

        // The listener passes snippetData rather than the local data, and both refer to the same
        // object once this method returns.
        if (data.clickAction != null) {
            setOnClickListener { interaction?.onImageTextType41Click(snippetData) }
        } else {
            isClickable = false
        }

        snippetData = data
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
