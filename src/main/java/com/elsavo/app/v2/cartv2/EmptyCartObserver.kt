/*
 * Switches the cart screen between its empty and non-empty layouts. True shows the empty-state
 * layout filled from the interactor's emptyCartState, then hides the header actions and site-wide
 * message and clears the nudge. False shows the message and header actions again and hides the
 * empty layout.
 */
package com.elsavo.app.v2.cartv2

import android.view.View
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.ViewUtils2

class EmptyCartObserver(
    val activity: HPCartActivityV3
) : Function1<Boolean, kotlin.Unit> {

    override operator fun invoke(value: Boolean) {
        if (value) {
            val emptyState = activity.binding.emptyCartLayout
            emptyState.root.visibility = View.VISIBLE
            // Each field reads emptyCartState anew, and if it or its CTA is null, the text becomes
            // null.
            emptyState.actionText.text = activity.viewModel.interactor.emptyCartState?.cta?.text
            emptyState.messageText.text = activity.viewModel.interactor.emptyCartState?.message
            Glide.with(activity)
                .load(activity.viewModel.interactor.emptyCartState?.imageUrl)
                .into(emptyState.image)
            // The title is fixed to "Cart" here, and the false branch leaves the title unchanged.
            activity.binding.toolbarTitle.text = "Cart"
            activity.binding.headerActions.visibility = ViewUtils2.toVisibility(false)
            activity.binding.siteWideMessage.visibility = View.GONE
            activity.binding.nudgeView.setData(null)
        } else {
            activity.binding.siteWideMessage.visibility = View.VISIBLE
            activity.binding.headerActions.visibility = ViewUtils2.toVisibility(true)
            activity.binding.emptyCartLayout.root.visibility = View.GONE
        }
    }
}
