/*
 * Holds the views of one action-sheet button row, looked up by id once when the holder is created,
 * plus the interaction the renderer's row click forwards to. The title, subtitle and button are
 * nullable because findViewById returns null when the layout lacks that id.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionsBottomSheetButtonViewHolder (
    view: View,
    clickListener: ActionsBottomSheetInteraction? = null,
): RecyclerView.ViewHolder(view) {

    /**
     * Receives the ActionItemData of a tapped row.
     */
    interface ActionsBottomSheetInteraction {
        fun onActionClicked(item: ActionItemData)
    }


    private val rootView: View = view
    private val titleView: ZTextView? = view.findViewById(R.id.title)
    private val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
    private val actionButton: ZIconFontTextView? = view.findViewById(R.id.action_button)
    val clickListener = clickListener

    fun getRootView() = rootView

    fun getTitleView() = titleView

    fun getSubtitleView() = subtitleView

    fun getActionButton() = actionButton

}
