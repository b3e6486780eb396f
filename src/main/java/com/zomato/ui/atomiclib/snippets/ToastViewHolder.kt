/*
 * Holds the child views of an inflated toast layout together with the click listener that
 * createView wires them to. It also gives the root a default rounded sushi_grey_900 background as
 * soon as it is built.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ToastViewHolder(
    val rootView: View,
    val listener: ButtonClickListener?
) {

    /**
     * Receives the action of whichever element was tapped (button, whole toast or secondary icon),
     * as wired in ToastDialog.createView.
     */
    interface ButtonClickListener {
        fun handleButtonClickInteraction(buttonData: ActionItemData?)
    }

    /**
     * findViewById returns null for an id the layout lacks, so each field is nullable and callers
     * reach it through ?.
     */
    val title: ZTextView? = rootView.findViewById(R.id.title)
    val subtitle: ZTextView? = rootView.findViewById(R.id.subtitle)
    val actionButton: ZButton? = rootView.findViewById(R.id.right_action_button)
    val icon: ZIconFontTextView? = rootView.findViewById(R.id.icon)
    val secondaryIcon: ZIconFontTextView? = rootView.findViewById(R.id.icon2)
    val imageView: ZRoundedImageView? = rootView.findViewById(R.id.image)

    /**
     * This default is applied at construction; createView then applies it again, replacing the
     * colour with bgColor whenever that resolves.
     */
    init {
        val strokeColor = rootView.resources.getColor(R.color.sushi_grey_900)
        ViewUtils2.setRoundedBackground(
            rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            strokeColor,
            rootView
        )
    }
}
