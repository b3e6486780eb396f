package com.zomato.ui.lib.organisms.snippets.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The vote toggle shown inside the v2 type 32 image-text snippet. Only the right button comes
 * from the data; a tap on it reports the whole data to [interaction]. A null data hides the view.
 */
class ToggleVoteSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ToggleVoteSnippetData> {

    var interaction: ToggleVoteSnippetInteraction? = null

    var currentData: ToggleVoteSnippetData? = null
        private set

    private val rightButton: ZButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(rightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The click reads currentData when it happens, so a rebind needs no new listener.
        rightButton.setOnClickListener {
            interaction?.onToggleVoteSnippetRightButtonClicked(currentData)
        }
    }

    override fun setData(data: ToggleVoteSnippetData?) {
        currentData = data
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // setButtonData hides the button when the data has neither text nor icon.
        ZButton.setButtonData(rightButton, data.rightButton)
    }
}
