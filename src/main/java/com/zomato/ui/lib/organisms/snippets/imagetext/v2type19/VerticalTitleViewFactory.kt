/*
 * Supplies the child views for a ViewSwitcher. Each makeView call returns a new centered ZTextView
 * filled from the first entry of the snippet's vertical titles. That text is styled with type 23,
 * so every view made shows the same first title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull

/** Builds the centered text views shown by the vertical titles switcher. */
class VerticalTitleViewFactory(
    val owner: V2ImageTextSnippetType19View,
    val snippetData: V2ImageTextSnippetDataType19,
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val vt = owner.context
        val textView = ZTextView(vt)
        // ViewSwitcher is a FrameLayout, so FrameLayout params fit. The child fills the width and
        // wraps its height.
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        textView.run {
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            // maxLines uses the first title's own value. It falls back to 2 when verticalTitles is
            // null, the lookup yields null, or that entry has no maxLines.
            ViewUtils.setTextData(this, ZTextData.create(
                type = 23,
                textData = snippetData.verticalTitles?.let { getOrNull(0, it) },
                maxLines = snippetData.verticalTitles?.let { getOrNull(0, it) }?.maxLines ?: 2
            ))

        }
        return textView
    }

}
