/*
 * Makes a span of text clickable: a tap passes the button's click action, possibly null, to the
 * callback.
 */
package com.zomato.ui.atomiclib.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ActionClickableSpan(
    private val onAction: (ActionItemData?) -> Unit,
    private val buttonData: ButtonData?
) : ClickableSpan() {

    private val removeUnderline = true

    override fun onClick(widget: View) {
        onAction(buttonData?.clickAction)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Base link styling comes first; the underline is cleared after it so the base call cannot
        // turn it back on.
        super.updateDrawState(ds)

        if (removeUnderline) {
            ds.isUnderlineText = false
        }
    }
}
