/*
 * Shows a type 82 image-text snippet as a ConstraintLayout filled from an inflated layout. The
 * init block inflates the layout, looks up the child views and installs click listeners that read
 * the stored data at tap time. setData then stores the item and binds text, images, gradients,
 * corner radius and the right tag, so taps always report the item bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZV3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType82> {
    /**
     * Holds the last item passed to setData. It is null before the first bind and after a null
     * bind, and the click listeners read it on each tap.
     */
    var data: ZV3ImageTextSnippetDataType82? = null
        private set

    private val titleView: ZTextView
    private val bgImageView: ZRoundedImageView
    private val rightTagView: ZTag?
    private val topContainerView: FrameLayout?
    private val gradientBackgroundView: FrameLayout?
    private val topContainerTitleView: ZTextView?

    init {
        // Inflating with attachToRoot true must come before the findViewById calls below, because
        // the child views exist only after this step.
        LayoutInflater.from(context).inflate(
            R.layout.layout_v3_image_text_snippet_type_82,
            this,
            true
        )
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        bgImageView = findViewById(R.id.bg_image)
        rightTagView = findViewById(R.id.right_tag)
        topContainerView = findViewById(R.id.top_container)
        gradientBackgroundView = findViewById(R.id.fl_bg_gradient)
        topContainerTitleView = findViewById(R.id.top_container_title)
        // The tag listener is attached only when the layout has a right tag view. It reports a tap
        // only while the bound item has a rightTag.
        rightTagView?.let { tagView ->
            ViewUtils2.setClickListenerWithData(tagView, { data?.rightTag }) {
                data?.rightTag?.let { rightTag ->
                    interaction?.onV3ImageTextSnippetType82RightTagClicked(data)
                }
            }
        }
        // Whole-view taps are forwarded only when the bound item has a clickAction, and the item
        // itself, not the action, goes to the interaction.
        setOnClickListener {
            data?.clickAction?.let { clickAction ->
                interaction?.onV3ImageTextSnippetType82Clicked(data)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun setData(item: ZV3ImageTextSnippetDataType82?) {
        data = item
        // A null item clears data, which stops both click callbacks. The method then returns
        // before binding, so the views keep the previous item's content.
        if (item == null) return

        ViewUtils2.setupText(
            titleView,
            TextData3.factory.fromTextModel(23, item.titleData, colorRes = R.color.sushi_white)
        )

        ViewUtils2.setupText(
            topContainerTitleView,
            TextData3.factory.fromTextModel(
                12,
                data?.topContainer?.titleData,
                colorRes = R.color.sushi_white
            )
        )

        // cornerRadius is converted from dp to pixels. When it is absent, the 16 dimen is used
        // directly, since getDimension already returns pixels.
        val cornerRadiusValue =
            data?.cornerRadius?.run { ViewUtils2.dpToPx(this).toFloat() } ?: context.resources.getDimension(
                R.dimen.dimen_16)

        ViewUtils2.applyCornerRadius(
            cornerRadiusValue, 0, this
        )
        // Assigning the drawable even when it is null, here and for the top container, clears a
        // gradient left by an earlier item when the view is reused.
        gradientBackgroundView?.background = data?.bgGradient?.createBackgroundDrawable(context = context)
        ViewUtils2.loadImage(bgImageView, data?.bgImage, null)
        topContainerView?.background = data?.topContainer?.gradientColorData?.createBackgroundDrawable(context = context)
        rightTagView?.let { ZTag.bindTag(it, data?.rightTag) }
        rightTagView?.setBackgroundColorOrGradient(data?.rightTag)
        // The tag padding dimens are applied again on every bind, after bindTag and the background
        // call.
        ViewUtils2.setPaddingDimens(
            this.rightTagView,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro
        )

    }
}
