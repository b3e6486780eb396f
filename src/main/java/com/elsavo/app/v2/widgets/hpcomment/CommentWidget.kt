/*
 * Shows a header, a hinted input and an editable comment, and fills them from an
 * HPCommentWidgetConfig on each bind. The current text watcher is kept so that a rebind can swap
 * it for one tied to the new config.
 */
package com.elsavo.app.v2.widgets.hpcomment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elsavo.app.databinding.CommentInputBaseBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

internal class CommentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: CommentInputBaseBinding by lazy {
        CommentInputBaseBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * The watcher attached by the last bind, or null before the first one.
     */
    private var textWatcher: CommentTextWatcher? = null

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPCommentWidgetConfig

        with(binding) {
            // The layout's text_header, text_input_comment and edit_text_comment views.
            listView.setText(data.headerText)
            inputLayout.hint = data.hintText
            editText.also {
                // Detached before setText, so filling in the bound text sends no event for the old
                // config; the new watcher is added only afterwards, so only later edits are
                // reported.
                textWatcher?.let { old -> it.removeTextChangedListener(old) }
                it.setText(data.text)
                val watcher = CommentTextWatcher(data)
                it.addTextChangedListener(watcher)
                textWatcher = watcher
            }
        }
    }
}
