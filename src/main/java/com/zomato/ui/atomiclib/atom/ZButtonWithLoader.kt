/*
 * Wraps a ZButton and a ProgressBar, inflated from a layout, into one frame that can swap the
 * button's text for a spinner. setLoading saves or restores the text and toggles the bar,
 * deferring the work until the button has a width. While the bar is visible, clicks on the button
 * are not passed on. The companion helpers bind ButtonData to the inner button, and
 * bindDataAndVisibility also copies the button's visibility onto the frame.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZButtonWithLoader @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    companion object {
        const val DEFAULT_STATE = 0
        @JvmStatic
        fun bindButtonData(loader: ZButtonWithLoader, data: ButtonData?) {
            data?.let {
                // Binds the data without touching visibility, unlike setButtonData.
                loader.button?.bindData(it, R.dimen.dimen_0, bindIcon = true)
            }
        }

        /**
         * Binds [data] to the button of [loader] and shows the loader only when the button has
         * something to show (see [bindDataAndVisibility]).
         */
        @JvmStatic
        fun setButtonData(loader: ZButtonWithLoader?, data: ButtonData?) {
            loader?.let { bindDataAndVisibility(it, data) }
        }

        @JvmStatic
        fun bindDataAndVisibility(loader: ZButtonWithLoader, data: ButtonData?) {
            loader.button?.updateVisibility(data, R.dimen.dimen_0)
            // Copying the visibility lets a hidden button hide the whole frame.
            loader.button?.let { loader.visibility = it.visibility }
        }
    }

    /**
     * Holds the text shown before loading began, or the last text given to setText; it is the last
     * fallback when the text is restored.
     */
    private var savedText: String? = null
    var button: ZButton? = null
    private val progressBar: ProgressBar?

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.button_with_loader_layout, this, true)

        button = findViewById(R.id.buttonFromButtonLoader)
        progressBar = findViewById(R.id.progressBar)

        // The spinner starts hidden and tinted white over the button.
        progressBar?.visibility = View.GONE
        progressBar?.indeterminateDrawable
            ?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.sushi_white), BlendModeCompat.SRC_ATOP)

        // Button clicks are routed through onClick, so the frame's own click listener receives
        // them.
        button?.setOnClickListener(this)
    }

    fun isButtonEnabled(): Boolean? = button?.isEnabled

    fun setButtonEnabled(isEnabled: Boolean) {
        button?.isEnabled = isEnabled
    }

    fun setLoading(loading: Boolean) {
        // Pins the button's minWidth before the text is cleared, so the button keeps its size. The
        // layout width is used unless it is MATCH_PARENT or 0; the laid-out width comes next, then
        // the measured width. For example, MATCH_PARENT on a 320px button gives a minWidth of 320.
        val animateLoading = {
            var minWidth = button?.layoutParams?.width ?: 0
            if (minWidth == FrameLayout.LayoutParams.MATCH_PARENT || minWidth == 0) {
                minWidth = (button?.width ?: 0)
            }
            if (minWidth == FrameLayout.LayoutParams.MATCH_PARENT || minWidth == 0) {
                minWidth = (button?.measuredWidth ?: 0)
            }
            button?.minWidth = minWidth

            if (loading) {
                savedText = button?.text?.toString()
                button?.text = ""
                progressBar?.visibility = View.VISIBLE
            } else {
                // The restored text prefers a non-blank modifiedCharsequence, then the bound text,
                // and only then savedText.
                button?.text = button?.currentData?.modifiedCharsequence?.takeIf { it.isNotBlank() }
                    ?: button?.currentData?.text ?: savedText

                progressBar?.visibility = View.GONE
            }
        }

        // Before layout the width is 0, so the change waits for a run posted to the button.
        if ((button?.width ?: 0) > 0) {
            animateLoading()
        } else {
            button?.post { animateLoading() }
        }
    }

    override fun onClick(view: View?) {
        // Clicks during loading are swallowed; otherwise performClick fires the frame's listener.
        if (progressBar?.visibility == View.VISIBLE) return
        performClick()
    }

    fun setProgressBartColor(color: ColorData) {
        // An unresolvable colour leaves the spinner tint unchanged.
        val colorToBind = ViewUtils2.getColor(context, color)?.toInt() ?: return
        progressBar?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorToBind,
                BlendModeCompat.SRC_ATOP
            )
    }

    fun setText(text: String) {
        // The text is also kept in savedText, so it comes back after loading when no bound text
        // takes priority.
        savedText = text
        button?.text = text
    }

    fun setTextColor(color: Int) {
        button?.setTextColor(color)
    }
}
