/*
 * Renders one snippet row from a V2ImageTextSnippetDataType56 model. The row holds three text
 * lines, a circular left image with an optional label laid over it, and a right slot that shows
 * either an image or a tag. setData stores the model first, because the click listener set in init
 * and the right-tag binding both read the stored data property. It then binds text, images and the
 * left label, and posts the background color. Views are looked up right after the first init block
 * inflates the layout, so that block must stay ahead of the field initializers.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

class V2ImageTextSnippetType56View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ClickListener? = null) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType56>, AttachAwareViewRenderer {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate has
     * to come before the findViewById fields below, or those lookups would find no children.
     */
    init {
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_56, this)
    }

    private val leftText: ZTextView = findViewById(R.id.leftText)
    private val leftImage: ZCircularImageView = findViewById(R.id.leftImage)
    private val titleText: ZTextView = findViewById(R.id.tvTitle1)
    private val subtitleText: ZTextView = findViewById(R.id.tvSubtitle1)
    private val subtitle2Text: ZTextView = findViewById(R.id.tvSubtitle2)
    private val rightTag: ZTag = findViewById(R.id.rightTag)
    private val rightImage: ZRoundedImageView = findViewById(R.id.rightImage)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The model is read when the click happens, so a click before any setData, or after
        // setData(null), does nothing.
        setOnClickListener { data?.let { interaction?.v2ImageTextSnippetType56SnippetClick(it) } }
        clipChildren = false
    }

    /**
     * A null model is stored and disables clicks, but the views keep whatever they last showed.
     */
    override fun setData(data: V2ImageTextSnippetDataType56?) {
        this.data = data
        data?.let {
            setTextData(it)
            setUserImageInfoData(it)
            setBackground(data)
        }
    }

    /**
     * Only setData assigns this; the click handler and setupRightItem read it.
     */
    var data: V2ImageTextSnippetDataType56? = null
        private set

    /**
     * Takes the model as a parameter but is only called from setData, after data has been
     * assigned.
     */
    private fun setBackground(type: V2ImageTextSnippetDataType56?) {
        // This is posted to run after the current layout pass. A null or unresolvable bgColor
        // clears the background to transparent.
        post {
            setBackgroundColor(ViewUtils.resolveColor(context, type?.bgColor) ?: Color.TRANSPARENT)
        }
    }

    /**
     * Each text view is hidden when its model field is null. subtitle2Text is bound from
     * subtitle1Data.
     */
    private fun setTextData(type: V2ImageTextSnippetDataType56?) {
        ViewUtils.bindTextData(titleText, StyledTextData.fromTextModel(35, type?.titleData, maxLines = 1))
        titleText.visibility = if (type?.titleData == null) View.GONE else View.VISIBLE

        ViewUtils.bindTextData(subtitleText, StyledTextData.fromTextModel(22, type?.subtitleData, maxLines = 1))
        subtitleText.visibility = if (type?.subtitleData == null) View.GONE else View.VISIBLE

        ViewUtils.bindTextData(subtitle2Text, StyledTextData.fromTextModel(35, type?.subtitle1Data, maxLines = 1))
        subtitle2Text.visibility = if (type?.subtitle1Data == null) View.GONE else View.VISIBLE
    }

    private fun setUserImageInfoData(data: V2ImageTextSnippetDataType56?) {
        // The right slot is set up first; it reads the tag model from the stored data property
        // rather than from this parameter.
        setupRightItem(data?.rightImageData)
        ViewUtils.setCircularImage(leftImage, data?.leftImageData, null)

        ViewUtils.bindTextData(leftText, StyledTextData.fromTextModel(14, data?.topLeftTagData?.title))
        leftText.visibility = if (data?.topLeftTagData == null) View.GONE else View.VISIBLE
        // The lambda rechecks topLeftTagData after the post, so the label is raised above the left
        // image only when it is shown for this bind.
        leftText.post {
            if (data?.topLeftTagData != null) {
                leftText.bringToFront()
            }
        }
    }

    // Shows the right image when present, otherwise falls back to the right tag
    private fun setupRightItem(rightImageData: ImageData?) {
        rightImageData?.let {
            ViewUtils.loadImage(rightImage, ResolvedImageData.create(it), aspectRatio = 0.7f)
            rightImage.visibility = View.VISIBLE
            rightTag.visibility = View.GONE
        } ?: run {
            rightImage.visibility = View.GONE
            rightTag.visibility = View.VISIBLE
            // The tag model comes from the data property, so setData must assign data before this
            // runs.
            rightTag.bindTagWithStyle(data?.rightTagData)
            val context = this.context
            // The tag color falls back to the theme color when the tag has no bgColor or the color
            // cannot be resolved.
            val bgColor = ViewUtils.resolveColor(context, data?.rightTagData?.bgColor) ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
            ViewUtils.setRoundedBackground(context.resources.getDimension(R.dimen.sushi_spacing_extra), bgColor, rightTag)
            val horizontalPadding = context.resources.getDimension(R.dimen.sushi_spacing_base).toInt()
            val verticalPadding = context.resources.getDimension(R.dimen.sushi_spacing_micro).toInt()
            rightTag.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    /**
     * Attach and detach callbacks are empty for this view.
     */
    override fun onAttachToWindow() {
    }

    override fun onDetachFromWindow() {
    }

    interface ClickListener {

        /**
         * Receives the model stored by the most recent setData call.
         */
        fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    }


    companion object {

        const val DEFAULT_VALUE = 0

    }

}
