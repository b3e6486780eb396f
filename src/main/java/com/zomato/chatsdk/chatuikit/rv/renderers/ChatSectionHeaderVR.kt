/*
 * Renders a chat date header. The item's date is shown as centred grey text of at most two lines,
 * and shouldAddTopMargin chooses the row's top margin.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SectionHeaderViewHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class ChatSectionHeaderVR : CommonViewRenderer<ChatSectionHeaderData, SectionHeaderViewHolder>(ChatSectionHeaderData::class.java) {
    override fun bindView(
        item: ChatSectionHeaderData,
        holder: SectionHeaderViewHolder?,
    ) {
        super.bindView(item, holder)
        val itemViewHolder = holder
        itemViewHolder?.apply {
            itemViewHolder.headerTitle.setTextData(ZTextData.create(
                22,
                TextData2(text = item.date, alignment = "center", maxLines = 2),
                textColorRes = R.color.sushi_grey_700)
            )
            // Both branches set the margin because recycled holders keep the previous item's
            // margins. Without the else branch, a header that needs no spacing could inherit the
            // base spacing.
            if(item.shouldAddTopMargin){
            itemView.setMarginsRes(top = R.dimen.sushi_spacing_base)

            }
            else{
            itemView.setMarginsRes(top = R.dimen.dimen_0)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        return SectionHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_section_header, parent, false))
    }
}
