/*
 * Switches the cart between an empty-state screen and the normal card, depending on whether an
 * empty-cart state is received.
 */
package com.elsavo.app.v2.cartv4

import android.view.View
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.EmptyCartState

class CartTipObserver(val activity: HPCartActivityV4) : Function1<EmptyCartState?, Unit> {
    override fun invoke(holder: EmptyCartState?) {
        // A state fills the toolbar content's button, title and image, then hides the card and
        // footer and clears both nudges.
        holder?.let {
            activity.binding.apply {
                toolbarContent.apply {
                    root.visibility = View.VISIBLE
                    actionButton.text = it.primaryCTA?.text
                    titleText.text = it.text
                    Glide.with(activity).load(it.image)
                        .into(noOrdersImage)
                }

                card.visibility = false.toVisibility()
                headerNudge.setNudgeInfo(null)
                nudge.setNudgeInfo(null)
                footer.visibility = false.toVisibility()

            }

        } ?: run {

            // Null restores the card and hides the toolbar content; the footer and nudges are left
            // as they were.
            activity.binding.card.visibility = true.toVisibility()
            activity.binding.toolbarContent.root.visibility = View.GONE
        }
    }

}
