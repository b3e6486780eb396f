/*
 * Inflates a fixed layout of background image, left image, title, subtitle and bottom tag, then
 * fills it from a ZV3ImageTextSnippetDataType53 in setData. The view is built once per holder and
 * rebound on reuse, and a click listener is attached at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener

class ZV3ImageTextType53View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: ZV3ImageTextType53Interaction? = null
) : ConstraintLayout(ctx, set, defStyle), DataBindable<ZV3ImageTextSnippetDataType53> {

    /**
     * Callback type the renderer passes in through the constructor.
     */
    interface ZV3ImageTextType53Interaction {
        fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?)
    }

    /**
     * Fallback corner radius in pixels, used when the data gives no cornerRadius.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.dimen_16)

    /**
     * Kotlin runs initializers in declaration order, so this inflation must stay above the
     * findViewById properties below, or they would find no children. Attaching to this makes the
     * layout's views children of this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_53, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Stored even when null, so the value read back always matches the last bind.
     */
    var data: ZV3ImageTextSnippetDataType53? = null
        private set

    private val bgImageView: ZRoundedImageView? = findViewById(R.id.bg_image)
    private val leftImageView: ZRoundedImageView? = findViewById(R.id.left_image)
    private val titleView: StaticTextView? = findViewById(R.id.title)
    private val subtitleView: StaticTextView? = findViewById(R.id.subtitle)
    private val bottomTagView: ZTag? = findViewById(R.id.bottom_tag)

    init {
        // The listener receives this view together with the fixed value 12.
        setOnClickListener(ImageTextSnippetClickListener(this, 12))
    }

    override fun setData(data: ZV3ImageTextSnippetDataType53?) {
        this.data = data
        // Null data leaves the previous images, text and tag on screen.
        if (data == null) return

        // Rounds only the background image; the other views keep their own shape.
        ViewUtils.applyCornerRadius(
            data.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: cornerRadius,
            DEFAULT_VALUE,
            bgImageView as? View
        )
        // this.data is the same object as the data argument here, so title and subtitle always
        // come from the current item.
        titleView?.let {
            StaticViewBinder.bindText(it,
                ZTextData.fromTextModel(
                    type = 13,
                    colorResId = R.color.sushi_purple_500,
                    textModel = this.data?.titleData
                )
            )
        }
        subtitleView?.let {
            StaticViewBinder.bindText(it,
                ZTextData.fromTextModel(
                    type = 46,
                    colorResId = R.color.sushi_purple_700,
                    textModel = this.data?.subtitleData
                )
            )
        }
        ViewUtils.loadImage(leftImageView, this.data?.leftImage, null)
        ViewUtils.loadImage(bgImageView, this.data?.bgImage, null)
        // Binding the tag and then its background lets the data's color or gradient set the tag's
        // look.
        bottomTagView?.let { ZTag.bindTag(it, this.data?.bottomTag) }
        bottomTagView?.setBackgroundColorOrGradient(this.data?.bottomTag)
        // Padding is set again on every bind, so the tag keeps the same spacing on recycled views.
        ViewUtils.setPaddingDimens(
            bottomTagView,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_micro
        )
    }

    companion object {
        /**
         * Serves both as the default style attribute and as the second argument to
         * applyCornerRadius.
         */
        const val DEFAULT_VALUE = 0
    }
}
