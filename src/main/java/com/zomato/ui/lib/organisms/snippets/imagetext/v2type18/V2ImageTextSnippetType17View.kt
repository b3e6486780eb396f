/*
 * Renders one snippet of the V2ImageTextSnippetDataType17 model: a ProgressiveImageView with a
 * border gradient and a seen state, a title and a bottom image. The init block inflates the layout
 * and looks up the child views, and it registers a single click handler on the progressive image.
 * setData stores the model for that handler and then binds the gradient, the images, the title and
 * the status. Clicks are reported through the optional listener, using whichever model setData
 * stored most recently.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val clickListener: V2ImageTextSnippetType17ItemClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType17> {
    /**
     * Declared non-null, so the inflated layout must contain pImageView; the title and bottom
     * image may be absent and are only used through safe calls.
     */
    private val imageView: ProgressiveImageView
    private val titleView: ZTextView?
    private val bottomImageView: ZRoundedImageView?
    var snippetData: V2ImageTextSnippetDataType17? = null

    interface V2ImageTextSnippetType17ItemClickListener {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_17, this)
        imageView = findViewById<ProgressiveImageView>(R.id.pImageView)
        titleView = findViewById<ZTextView>(R.id.title)
        bottomImageView = findViewById<ZRoundedImageView>(R.id.bottomImage)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Nothing is reported until setData has stored a non-null model, or when no listener was
        // passed.
        imageView.setOnClickListener {
            snippetData?.let { data -> clickListener?.onV2ImageTextSnippetType17ItemClicked(data) }
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType17?) {
        // Stored before the null check, so binding null also stops later clicks from reporting the
        // previous item.
        snippetData = data
        if (data == null) {
            return
        }
        val imageData = data.progressiveImageData
        val pImageView: ProgressiveImageView = imageView
        imageData?.borderGradient?.let {
            // Colors are applied only when the list has exactly two entries. With one or three
            // colors the view keeps whatever start and end colors it already had.
            if (!(it.colors == null || it.colors?.size != 2)) {
                val startColor: ColorData? = it.colors?.let { colors -> getOrNull(0, colors) }
                if (startColor != null) {
                    val sColor = getColorFromData(pImageView.context, startColor)
                    // Falls back to the view's default when the ColorData cannot be resolved to a
                    // color.
                    pImageView.setStartColor(sColor ?: ProgressiveImageView.DEFAULT_START_COLOR)
                } else {
                    pImageView.setStartColor(ProgressiveImageView.DEFAULT_START_COLOR)
                }
                val endColor: ColorData? = it.colors?.let { colors -> getOrNull(1, colors) }
                if (endColor != null) {
                    val eColor = getColorFromData(pImageView.context, endColor)
                    pImageView.setEndColor(eColor ?: ProgressiveImageView.DEFAULT_END_COLOR)
                } else {
                    pImageView.setEndColor(ProgressiveImageView.DEFAULT_END_COLOR)
                }
            }
        }
        setImageData(pImageView, imageData, null)
        pImageView.setStatus(ProgressiveImageView.Status.UNCLICKED)
        setImageData(bottomImageView, data.bottomImageData, null)
        // The title color is fixed to the sushi_white resource whatever the title data holds.
        titleView?.setTextData(
            TextData3.fromTextModel(
                11,
                data.titleData,
                textColorRes = R.color.sushi_white
            )
        )
        // Sets the final status. A hasSeen of true shows CLICKED, while false, null or a missing
        // image shows UNCLICKED.
        if (data.progressiveImageData?.hasSeen == true) {
            imageView.setStatus(ProgressiveImageView.Status.CLICKED)
        } else {
            imageView.setStatus(ProgressiveImageView.Status.UNCLICKED)
        }
    }

    companion object {
        /**
         * Used as the default for both style arguments; 0 tells Android to apply no default style
         * attribute or resource.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
