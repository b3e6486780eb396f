/*
 * Renders one ActionSheetButtonData row in a RecyclerView. createViewHolder inflates the button
 * layout and passes the renderer's interaction into each new holder. bindView then fills that
 * holder's title, subtitle and icon, and wires a tap on the whole row to the holder's
 * clickListener. Set the interaction when the renderer is built, because holders only receive it
 * at creation.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetButtonViewHolder.ActionsBottomSheetInteraction

class ActionsBottomSheetButtonVR(private val interaction: ActionsBottomSheetInteraction? = null) :
    CommonViewRenderer<ActionSheetButtonData, ActionsBottomSheetButtonViewHolder>(ActionSheetButtonData::class.java) {

    override fun bindView(item: ActionSheetButtonData, holder: ActionsBottomSheetButtonViewHolder?) {
        super.bindView(item, holder)

        // A null holder turns the whole bind into a no-op.
        holder?.let {
            // The first argument selects the text style, the eighth the text color attribute
            it.getTitleView().setTextData(
                StyledTextData.create(24, item.title, null, null, null, null, null, R.attr.color_text_default),
            )

            it.getSubtitleView().setTextData(
                StyledTextData.create(21, item.subtitle, null, null, null, null, null, R.attr.color_text_secondary),
            )

            // The icon is set only when the inflated layout actually contains an action_button
            // view.
            it.getActionButton()?.let { btn ->
                btn.setIconData(item.icon)
            }

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows. A null clickAction or a null listener makes the tap do nothing.
            it.getRootView().setOnClickListener { _ ->
                item.clickAction?.let { action -> it.clickListener?.onActionClicked(action) }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ActionsBottomSheetButtonViewHolder {
        return ActionsBottomSheetButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.actionsbottomsheet_button_snippet, parent, false),
            interaction,
        )
    }
}
