/*
 * Recycler row holder that looks up its icon, text and container views by id once, at
 * construction, so binding code can reach them directly. It also keeps the optional listener for
 * whoever binds it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class ZTextSnippetType6ViewHolder(
    val view: View,
    val listener: ZTextSnippetType6ViewHolderListener?
) : RecyclerView.ViewHolder(view) {

    /**
     * Callback that receives nullable TextSnippetType10Data.
     */
    interface ZTextSnippetType6ViewHolderListener {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)
    }

    /**
     * The icon and text views are nullable, but container and leftContainer are non-null types, so
     * a layout without those two ids fails when the holder is constructed.
     */
    val leftIcon: ZIconFontTextView?
    val titleView: ZTextView?
    val subtitleView: ZTextView?
    val subtitle2View: ZTextView?
    val rightIcon: ZIconFontTextView?
    val container: ConstraintLayout
    val leftContainer: LinearLayout

    init {
        leftContainer = view.findViewById(R.id.ll_left_container)
        leftIcon = view.findViewById(R.id.iftv_left)
        rightIcon = view.findViewById(R.id.iftv_right)
        titleView = view.findViewById(R.id.tv_title)
        subtitleView = view.findViewById(R.id.tv_subtitle)
        subtitle2View = view.findViewById(R.id.tv_subtitle2)
        container = view.findViewById(R.id.ll_container)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
