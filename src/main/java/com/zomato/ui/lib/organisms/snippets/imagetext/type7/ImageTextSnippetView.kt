/*
 * Renders the image-text snippet as a FrameLayout holding a full-size rounded image with a
 * gradient foreground. Over the image sits a vertical column of title, subtitle and description
 * text, anchored to the bottom edge. The constructor builds and styles every child once. setData
 * then loads the image and binds the three texts, and keeps the data object so that a click on the
 * whole view can pass it to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

import androidx.core.content.ContextCompat

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: ImageTextInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType7> {

    /**
     * Only setData assigns this, and a null passed to setData leaves the last bound value in
     * place.
     */
    var data: ImageTextSnippetDataType7? = null
        private set

    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subTitleView: ZTextView = ZTextView(context)
    private val descriptionView: ZTextView = ZTextView(context)
    /**
     * This single params instance is passed to all three text views' addView calls, so the gravity
     * set in setDescription lands on the same object the title and subtitle were added with.
     */
    private val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val defaultSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        // Root Layout
        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The listener reads data at click time, so it reports whatever setData last stored, which
        // is null before the first non-null bind. Nothing happens when interaction is null.
        setOnClickListener {
            interaction?.onImageTextType7Click(data)
        }

        // Image View
        imageView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT)
        // Black shows wherever the image itself draws nothing, for example when no image has
        // loaded.
        imageView.setBackgroundColor(Color.BLACK)
        imageView.apply {
            cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
            // This must match the 1.46f passed to loadImage in setData, because the two values are
            // set separately.
            aspectRatio = 1.46f
            foreground = imageView.context.getDrawable(R.drawable.gradient_bottom_rounded)
        }
        addView(imageView)

        // Text View Layout
        val textViewLayout = LinearLayout(context)
        val textViewLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textViewLayoutParams.setMargins(
            defaultSpacing, defaultSpacing, defaultSpacing, defaultSpacing
        )

        // Bottom gravity inside this FrameLayout pins the text column to the lower edge of the
        // image, inset by defaultSpacing on every side.
        textViewLayoutParams.gravity = Gravity.BOTTOM
        textViewLayout.layoutParams = textViewLayoutParams
        textViewLayout.orientation = LinearLayout.VERTICAL
        // The call order sets the vertical stacking: title on top, then subtitle, then
        // description.
        setTitleView(textViewLayout)
        setSubTitle(textViewLayout)
        setDescription(textViewLayout)
        addView(textViewLayout)
    }

    private fun setDescription(textViewLayout: LinearLayout) {
        descriptionView.setTextColor(
            ContextCompat.getColor(
                descriptionView.context,
                R.color.sushi_grey_300
            )
        )
        // Types 12, 11 and 25 set in these helpers are repeated in setData's TextData3 calls, so a
        // style change must be made in both places.
        descriptionView.setTextViewType(12)
        layoutParams.gravity = Gravity.BOTTOM
        textViewLayout.addView(descriptionView, layoutParams)
    }

    private fun setSubTitle(textViewLayout: LinearLayout) {
        subTitleView.setTextColor(
            ContextCompat.getColor(
                subTitleView.context,
                R.color.sushi_white
            )
        )
        subTitleView.setTextViewType(11)
        textViewLayout.addView(subTitleView, layoutParams)
    }

    private fun setTitleView(textViewLayout: LinearLayout) {
        titleView.setTextColor(
            ContextCompat.getColor(
                titleView.context,
                R.color.sushi_white
            )
        )
        titleView.setTextViewType(25)
        textViewLayout.addView(titleView, layoutParams)
    }

    override fun setData(data: ImageTextSnippetDataType7?) {
        // A null argument returns before anything is touched, so the views keep their previous
        // content.
        data ?: return
        this.data = data

        imageView.loadImage(data.imageData, 1.46f)

        // The title is capped at one line and the subtitle at two.
        titleView.bindTextData(
            TextData3.fromTextModel(
                type = 25,
                textModel = data.titleData,
                color = R.color.sushi_white,
                maxLines = 1
            )
        )
        subTitleView.bindTextData(
            TextData3.fromTextModel(
                type = 11,
                textModel = data.subtitleData,
                color = R.color.sushi_white,
                maxLines = 2
            )
        )
        // The description passes no maxLines, leaving its line limit to the default of
        // fromTextModel. Its grey color matches the one set in setDescription.
        descriptionView.bindTextData(
            TextData3.fromTextModel(
                type = 12,
                textModel = data.subtitle2Data,
                color = R.color.sushi_grey_300
            )
        )
    }

}
