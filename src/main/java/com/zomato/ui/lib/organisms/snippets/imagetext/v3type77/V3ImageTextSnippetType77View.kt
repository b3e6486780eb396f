package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v3 image text type 77 snippet on its background image: a top container (title, subtitle,
 * right image) over a bottom container (left images, title, subtitle, and a right container with
 * its own texts and a button that can show a loader).
 */
class V3ImageTextSnippetType77View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextType77ClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType77> {

    interface V3ImageTextType77ClickListener {
        fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?)
        fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?)
    }

    var data: V3ImageTextSnippetDataType77? = null
        private set

    private val bgImage = ZRoundedImageView(context)
    private val topTitle = ZTextView(context)
    private val topSubtitle = ZTextView(context)
    private val topRightImage = ZRoundedImageView(context)
    private val bottomLeftImage = ZRoundedImageView(context)
    private val bottomTitle = ZTextView(context)
    private val bottomSubtitle = ZTextView(context)
    private val bottomBottomLeftImage = ZRoundedImageView(context)
    private val rightTitle = ZTextView(context)
    private val rightSubtitle = ZTextView(context)
    private val rightButton = ZButtonWithLoader(context)

    init {
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        val topRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val topTexts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        topTexts.addView(topTitle)
        topTexts.addView(topSubtitle)
        topRow.addView(topTexts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        topRow.addView(topRightImage)
        content.addView(topRow)

        val bottomRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val leftImages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        leftImages.addView(bottomLeftImage)
        leftImages.addView(bottomBottomLeftImage)
        bottomRow.addView(leftImages)
        val bottomTexts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        bottomTexts.addView(bottomTitle)
        bottomTexts.addView(bottomSubtitle)
        bottomRow.addView(bottomTexts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val rightContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        rightContainer.addView(rightTitle)
        rightContainer.addView(rightSubtitle)
        rightContainer.addView(rightButton)
        bottomRow.addView(rightContainer)
        content.addView(bottomRow)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        setOnClickListener { interaction?.onV3ImageTextSnippetType77Clicked(data?.clickAction) }
        rightButton.setOnClickListener {
            interaction?.onV3ImageTextSnippetType77ButtonClicked(data?.bottomContainer?.rightContainer?.buttonData?.clickAction)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType77?) {
        this.data = data
        data ?: return
        bindImage(bgImage, data.bgImageData)
        setBackgroundColor(ViewUtils2.resolveColorData(context, data.bgColor) ?: 0)
        val top = data.topContainer
        ViewUtils2.setTextData(topTitle, top?.titleData)
        ViewUtils2.setTextData(topSubtitle, top?.subtitleData)
        bindImage(topRightImage, top?.rightImage)
        val bottom = data.bottomContainer
        bindImage(bottomLeftImage, bottom?.leftImageData)
        bindImage(bottomBottomLeftImage, bottom?.bottomLeftImageData)
        ViewUtils2.setTextData(bottomTitle, bottom?.titleData)
        ViewUtils2.setTextData(bottomSubtitle, bottom?.subtitleData)
        ViewUtils2.setTextData(rightTitle, bottom?.rightContainer?.titleData)
        ViewUtils2.setTextData(rightSubtitle, bottom?.rightContainer?.subtitleData)
        ZButtonWithLoader.setButtonData(rightButton, bottom?.rightContainer?.buttonData)
        rightButton.setLoading(data.isLoading)
    }

    /**
     * Shows or hides the right button's loader and keeps the state in the bound data, so a later
     * full bind shows the same state.
     */
    fun updateLoadingState(payload: LoadingStatePayload) {
        data?.isLoading = payload.shouldShowLoader
        rightButton.setLoading(payload.shouldShowLoader)
    }

    private fun bindImage(view: ZRoundedImageView, imageData: com.zomato.ui.atomiclib.data.image.ImageData2?) {
        view.visibility = if (imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(view, imageData)
    }
}
