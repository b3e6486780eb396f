/*
 * Renders a type-20 snippet from a layout inflated once in init, which supplies an image, a play
 * button and title, subtitle and description text views. setData copies the bound object's image
 * and texts into those views. The view keeps the last non-null object in a private field, and
 * binding null leaves the previous content on screen. Clicks go to an
 * ImageTextSnippetClickListener built with this view, and presses scale the view through a state
 * list animator.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOvalBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener

class ImageTextSnippetType20View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType20> {

    val descriptionView: ZTextView
    val imageView: ZRoundedImageView
    val subtitleView: ZTextView
    val titleView: ZTextView
    /**
     * Last non-null object passed to setData, and the binding calls read their fields back from
     * it.
     */
    private var data: ImageTextSnippetDataType20? = null

    init {
        // Inflation must come first, because the findViewById lookups below only succeed once the
        // layout's children are attached to this view.
        View.inflate(getContext(), R.layout.layout_image_text_snippet_type_20, this)
        descriptionView = findViewById(R.id.descriptionTextView)
        imageView = findViewById(R.id.image)
        // The play button is looked up only to style it once here; it is not stored, and setData
        // never changes it.
        val playButton = findViewById<ZIconFontTextView>(R.id.playButton)
        subtitleView = findViewById(R.id.subtitleTextView)
        titleView = findViewById(R.id.titleTextView)
        setOnClickListener(ImageTextSnippetClickListener(this, 5))

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        imageView.setAspectRatio(1.75f)

        // Gives the play button an oval background from the fill colour, stroke colour and small
        // stroke width passed here.
        setOvalBackground(
            playButton,
            resources.getColor(R.color.color_black_alpha_forty_four),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    /**
     * A null argument returns at once, so the view keeps showing whatever was bound before.
     */
    override fun setData(snippetData: ImageTextSnippetDataType20?) {
        if (snippetData == null) {
            return
        }

        data = snippetData

        // Only marks the object as tracked, with no impression callback, and an object already
        // marked is left as it is.
        if (!snippetData.isTracked) {
            data?.isTracked = true
        }

        // The object is non-null here, but any of its fields may be null; each field is still
        // passed on, so ResolvedImageData.create and TextData3.fromTextModel decide how a missing
        // value looks.
        imageView.loadImage(
            ResolvedImageData.create(
                data?.image,
                android.R.attr.windowBackground
            )
        )

        // The title colour comes from the color_text_default theme attribute, while the subtitle
        // and description use the fixed sushi_grey_700 colour resource under a different parameter
        // name.
        titleView.setTextData(
            TextData3.fromTextModel(
                24,
                data?.title,
                colorResId = R.attr.color_text_default,
            )
        )
        subtitleView.setTextData(
            TextData3.fromTextModel(
                13,
                data?.subtitle,
                textColorRes = R.color.sushi_grey_700,
            )
        )
        descriptionView.setTextData(
            TextData3.fromTextModel(
                23,
                data?.description,
                textColorRes = R.color.sushi_grey_700,
            )
        )
    }

    interface Interaction {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
