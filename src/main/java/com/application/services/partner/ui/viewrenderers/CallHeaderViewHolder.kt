/*
 * Holds the views of a row showing a HeaderTextWithButtonModel: a header text view and a call
 * button, each found by id in itemView on first access and then reused.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

class CallHeaderViewHolder(
    itemView: View
) : ViewBindingViewHolder<HeaderTextWithButtonModel>(itemView) {

    val header: SushiTextView by lazy {
        itemView.findViewById(R.id.tvHeader)
    }

    val callButton: ZButton by lazy {
        itemView.findViewById(R.id.buttonCall)
    }
}
