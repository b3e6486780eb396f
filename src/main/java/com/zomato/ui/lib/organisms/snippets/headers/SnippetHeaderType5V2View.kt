package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2

/**
 * The type 5 section header: its title at the start and its animation at the end, on the
 * header's background colour and layout config, inside the root container's colour. With shouldOverlapLottie the
 * animation is laid over the title row instead of beside it.
 */
class SnippetHeaderType5V2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetHeaderType5DataV2> {

    var data: SnippetHeaderType5DataV2? = null
        private set

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val title = ZTextView(context)
    private val rightAnimation = ZLottieAnimationView(context)

    init {
        container.addView(title, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: SnippetHeaderType5DataV2?) {
        this.data = data
        data ?: return
        setBackgroundColor(ViewUtils2.resolveColorData(context, data.rootContainerColorData) ?: 0)
        container.setBackgroundColor(ViewUtils2.resolveColorData(context, data.bgColorData) ?: 0)
        ViewUtils2.setLayoutConfig(container, data.layoutConfigData)
        ViewUtils2.setTextData(title, data.titleData)

        // The animation sits beside the title, or over the row's end when it may overlap it.
        (rightAnimation.parent as? android.view.ViewGroup)?.removeView(rightAnimation)
        if (data.shouldOverlapLottie) {
            addView(rightAnimation, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        } else {
            container.addView(rightAnimation)
        }
        rightAnimation.visibility = if (data.rightAnimationData != null) VISIBLE else GONE
        ZLottieAnimationView.applyAnimationData(rightAnimation, data.rightAnimationData)
    }
}
