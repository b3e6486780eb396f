/*
 * Custom ConstraintLayout that shows a type-2 interactive snippet: title, subtitle, background
 * image, and a right image with a Lottie view. The constructor inflates the layout, finds the
 * child views, attaches click listeners and rounds the corners. setData then stores the data and
 * binds the text and images. snippetData and the right-side views are shared with
 * InteractiveSnippetType2VR. On an API failure it hides the Lottie view, shows the right image and
 * clears isAnimationCompleted.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener

class InteractiveSnippetType2View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle),
    DataBindable<InteractiveSnippetDataType2> {

    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val bgImageView: ZRoundedImageView
    val rightImageView: ZRoundedImageView
    val rightLottieView: ZLottieAnimationView
    /**
     * Set by every setData call, even with null, so it always holds the last bound item.
     */
    var snippetData: InteractiveSnippetDataType2? = null


    init {
        // Must run before the findViewById lookups below, which only find children once this
        // layout is attached.
        inflate(context, R.layout.layout_interactive_snippet_type_2, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        bgImageView = findViewById(R.id.bg_image)
        rightImageView = findViewById(R.id.right_image)
        rightLottieView = findViewById(R.id.right_lottie)


        setOnClickListener(ImageTextClickListener(this, 1))
        ViewUtils2.setTrackedClickListener(
            rightImageView,
            snippetData?.rightImage,
            ImageTextSnippetClickListener(
                this,
                1
            )
        )

        val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        val zeroSpacing = 0
        ViewUtils2.applyRoundedCorners(extraSpacing, zeroSpacing, this)

    }

    override fun setData(data: InteractiveSnippetDataType2?) {
        snippetData = data
        // Null data clears snippetData but returns before binding, so the views keep whatever the
        // previous item showed.
        if (data == null)
            return

        StaticViewBinder.bindText(
            titleView, TextData3
                .factory
                .fromTextModel(
                    type = 36,
                    textData = data.titleData,
                    color = R.color.sushi_grey_900
                )
        )

        StaticViewBinder.bindText(
            subtitleView, TextData3.factory.fromTextModel(
                type = 14,
                textData = data.subtitleData,
                color = R.color.sushi_grey_900,
            )
        )

        ViewUtils2.setImageData(bgImageView, data.bgImage, null)
        // When the animation is done, the right image is hidden and not reloaded. Otherwise it is
        // loaded from data.rightImage, and this branch does not itself set its visibility.
        if (data.isAnimationCompleted == true) {
            rightImageView.visibility = View.GONE
        } else {
            ViewUtils2.setImageData(rightImageView, data.rightImage, null)
        }


    }


    /**
     * Both callbacks take nullable data.
     */
    interface InteractionListener {
        fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)
        fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
