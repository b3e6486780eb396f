/*
 * Shows a snackbar title in a TextSwitcher that slides new titles in and can later pulse the title
 * color. setData colors both children, swaps the text only when the title changes, and may post a
 * color animation a second later on animationHandler. TextColorAnimationListener writes colors
 * back through the public textSwitcher and animationHandler.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextSwitcher
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SnackbarSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = UNUSED_FLAG,
    val interaction: SnackbarSnippetType4View.Interaction? = null):
    FrameLayout(context, attrs, defStyleAttr),DataBindable<SnackbarSnippetDataType4> {

    private var snippetData: SnackbarSnippetDataType4? = null
    /**
     * Fallback title color, replaced by the title's own color when one is set.
     */
    private var defaultTextColor: ColorData = ColorData(
        "white",
        "500")
    val textSwitcher: TextSwitcher?
    private var previousTitle: String?
    val animationHandler = Handler(Looper.getMainLooper())

    init {
        View.inflate(context, R.layout.layout_snackbar_snippet_type_4, this)
        textSwitcher = findViewById(R.id.snack_bar_v2)
        previousTitle = null
        // Children are ZTruncatedTextView, which the casts below rely on.
        textSwitcher?.setFactory {
            ZTruncatedTextView(context)
        }
    }


    /**
     * Null data changes nothing and sends no impression.
     */
    override fun setData(data: SnackbarSnippetDataType4?) {
        if(data != null) {
            snippetData = data
            val colorData = data.titleData?.colorData
            defaultTextColor = if (colorData != null) {
                colorData
            } else
                ColorData("white", "500")
            (textSwitcher?.currentView as? ZTruncatedTextView)?.setTextColor(ViewUtils2.getColorFromData(context,
                data.titleData?.colorData) ?: ViewUtils2.getColorFromData(context, defaultTextColor)
                ?: resources.getColor(R.color.sushi_white))
            (textSwitcher?.nextView as? ZTruncatedTextView)?.setTextColor(ViewUtils2.getColorFromData(context,
                data.titleData?.colorData) ?: ViewUtils2.getColorFromData(context, defaultTextColor)
                ?: resources.getColor(R.color.sushi_white))
            // The check ignores case and handles null: changing "Order placed" to "ORDER PLACED"
            // does not slide, while going from null to any text does.
            if(!snippetData?.titleData?.text.equals(previousTitle,true)) {
                setTextSwitcherAnimation(textSwitcher)
                // The hidden child gets the new title too, so both children match.
                textSwitcher?.setText(data.titleData?.text)
                (textSwitcher?.nextView as? ZTruncatedTextView)?.text = data.titleData?.text
                previousTitle = data.titleData?.text
            }
            // Needs the flag to be true and a config to be present; a null flag counts as off.
            if (snippetData?.shouldShowAnimation == true && snippetData?.animationConfig != null) {
                val textColor = snippetData?.animationConfig?.titleColor
                    ?: defaultTextColor
                // End color is the title's own color or the default, so the pulse returns to it.
                val bgColor = snippetData?.titleData?.colorData
                    ?: defaultTextColor
                animationHandler.postDelayed({ setTextColorAnimation(textColor, bgColor) },
                    (1 * 1000).toLong()
                )
            }
            interaction?.onSnackbarType4SnippetImpression(data)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the delayed start from setData and the delayed reset from the listener, so
        // neither touches a detached view.
        animationHandler.removeCallbacksAndMessages(null)
    }

    private fun setTextColorAnimation(startColorData: ColorData, endColorData: ColorData) {
        val colorTypeEvaluator = ColorTypeEvaluator(
            ViewUtils2.getColorFromData(
                context, startColorData
            ), ViewUtils2.getColorFromData(context, endColorData))
        colorTypeEvaluator.apply {
            handler = this@SnackbarSnippetType4View.animationHandler
            type = ColorTypeEvaluator.TYPE_TWIN_ANIMATION
            forward = ValueAnimator().apply {
                duration = 1000
            }
            playCycle()
        }
        // Colors cross over: the listener's text color is endColorData and its reset color is
        // startColorData. The text takes the end color at start and the start color one second
        // after the end.
        colorTypeEvaluator.addListener(TextColorAnimationListener(this@SnackbarSnippetType4View, endColorData, startColorData))
    }

    private fun setTextSwitcherAnimation(textSwitcher: TextSwitcher?) {
        textSwitcher?.inAnimation = null
        textSwitcher?.outAnimation = null
        // Flipped mode enters with slide_out_bottom and leaves with slide_in_top. The default
        // enters with slide_in_bottom and leaves with slide_out_top. Each runs 300 ms, whatever
        // the resource says.
        if(snippetData?.shouldSwitchAnimationDirection == true) {
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_out_bottom
            ).also {
                it.duration = 300
                textSwitcher?.inAnimation = it
                textSwitcher?.outAnimation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_top
                ).apply {
                    duration = 300
                }
            }
        } else {
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_bottom
            ).also {
                it.duration = 300
                textSwitcher?.inAnimation = it
                textSwitcher?.outAnimation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_out_top
                ).apply {
                    duration = 300
                }
            }
        }
    }

    /**
     * Called on every setData with non-null data, so rebinds report again.
     */
    interface Interaction {
        fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)
    }

    companion object {
        /**
         * Passed as defStyleAttr; zero means no default style attribute.
         */
        const val UNUSED_FLAG = 0
    }

}
