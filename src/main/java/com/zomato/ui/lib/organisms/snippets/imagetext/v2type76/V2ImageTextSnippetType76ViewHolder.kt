package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener

/**
 * The v2 image text type 76 snippet: a background image under the top images, the title row with
 * its image and right title, the subtitle, a right button and a bottom strip. With should_animate
 * the right title and then the bottom strip title grow to their width once per item.
 */
class V2ImageTextSnippetType76ViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetType76ClickCallback? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType76Data> {

    interface V2ImageTextSnippetType76ClickCallback {
        fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
        fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    }

    var data: V2ImageTextSnippetType76Data? = null
        private set

    var lifecycleOwner: LifecycleOwner? = null

    private val bgImage = ZRoundedImageView(context)
    private val topLeftImage = ZRoundedImageView(context)
    private val topRightImage = ZRoundedImageView(context)
    private val imagesContainer = LinearLayout(context)
    private val titleImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightButton = ZButton(context)
    private val bottomTitle = ZTextView(context)

    init {
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val topRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        topRow.addView(topLeftImage)
        topRow.addView(imagesContainer, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        topRow.addView(topRightImage)
        content.addView(topRow)
        val titleRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        titleRow.addView(titleImage)
        titleRow.addView(title, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        titleRow.addView(rightTitle)
        content.addView(titleRow)
        content.addView(subtitle)
        content.addView(rightButton)
        content.addView(bottomTitle)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        setOnClickListener(V2ImageTextSnippetType76ClickListener(this, V2ImageTextSnippetType76ClickListener.CLICK_TYPE_SNIPPET))
        rightButton.setOnClickListener(ImageTextSnippetClickListener(this, 2))
    }

    override fun setData(data: V2ImageTextSnippetType76Data?) {
        this.data = data
        data ?: return
        bindImage(bgImage, data.bgImage)
        bindImage(topLeftImage, data.topLeftImageData)
        bindImage(topRightImage, data.topRightImage)
        bindImage(titleImage, data.titleImage)
        imagesContainer.removeAllViews()
        data.images?.forEach { imageData ->
            val image = ZRoundedImageView(context)
            imagesContainer.addView(image)
            bindImage(image, imageData)
        }
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        rightButton.setButtonData(data.rightButton)
        ViewUtils2.setTextData(bottomTitle, data.bottomContainer?.title)
        bottomTitle.setBackgroundColor(ViewUtils2.resolveColorData(context, data.bottomContainer?.bgColor) ?: 0)
        ViewUtils2.setSolidBackgroundWithDefaults(
            this,
            ViewUtils2.resolveColorData(context, data.bgColor) ?: 0,
            data.cornerRadius ?: 0f,
            ViewUtils2.resolveColorData(context, data.borderColor) ?: 0,
            if (data.borderColor != null) 1 else 0
        )
        if (data.shouldAnimate == true && data.isAnimated != true && rightTitle.visibility == VISIBLE) {
            post { animateViewWidth(rightTitle, if (bottomTitle.visibility == VISIBLE) bottomTitle else null, null) }
        }
    }

    /**
     * Grows [view] from no width to its measured width; at the end [nextView] grows the same way,
     * or, when there is none, the item is marked as animated so later binds skip it.
     * [duration] in ms, the default animation duration when null.
     */
    fun animateViewWidth(view: View, nextView: ZTextView?, duration: Int?) {
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val targetWidth = view.measuredWidth
        ValueAnimator.ofInt(0, targetWidth).apply {
            duration?.let { setDuration(it.toLong()) }
            addUpdateListener(V2ImageTextSnippetType76AnimationListener(view, targetWidth, nextView, this@V2ImageTextSnippetType76ViewHolder, duration))
            start()
        }
    }

    private fun bindImage(view: ZRoundedImageView, imageData: com.zomato.ui.atomiclib.data.image.ImageData?) {
        view.visibility = if (imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(view, imageData)
    }
}
