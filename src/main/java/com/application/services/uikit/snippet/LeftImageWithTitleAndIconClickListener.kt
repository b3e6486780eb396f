package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LeftImageWithTitleAndIconClickListener(val vr: LeftImageWithTitleAndIconVR,val holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>) :
    Function2<View, View, Unit> {
    /**
     * With no listener, the else branch runs, and its safe call makes the click a no-op.
     */
    override fun invoke(view: View, v: View) {

        // A title with an icon opens the bottom sheet; otherwise the click is a plain item click.
        if ((holder.item?.title?.iconData as? IconData)?.iconChar.isNullOrBlank() && vr.listener != null) {
            vr.listener?.onItemClicked(
                holder.item,
                position = holder.bindingAdapterPosition
            )
        } else {
            // Uses the absolute adapter position, unlike the bindingAdapterPosition of the plain
            // click.
            vr.listener?.onItemChanged(holder.item,holder.absoluteAdapterPosition,"open_bottom_sheet")
        }




    }
}
