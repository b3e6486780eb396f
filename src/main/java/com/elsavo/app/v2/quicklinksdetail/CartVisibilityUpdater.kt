/*
 * Binds the cart bar for the current app bar state whenever the has-cart flag arrives. The
 * interactor must be a DetailState, or the cast throws.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.beans.CartContainer
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

class CartVisibilityUpdater(
    private val fragment: HPQLDetailFragment
) : Function1<Boolean, Unit> {

    override fun invoke(hasCart: Boolean) {
        val cartBar = fragment.binding.cartBar
        val interactor = fragment.viewModel.interactor as DetailState

        var container: CartContainer? = null

        // Only EXPANDED or COLLAPSED picks a container from the toolbar data; any other state,
        // such as the IDLE default, returns before bindCartCount runs.
        when (interactor.appBarState) {
            AppBarStateChangeListener.State.EXPANDED ->
                container = interactor.sectionResponse?.toolbarData?.expandedState?.cartContainer
            AppBarStateChangeListener.State.COLLAPSED ->
                container = interactor.sectionResponse?.toolbarData?.collapsedState?.cartContainer
            else -> return
        }

        fragment.bindCartCount(
            container,
            cartBar.cartCountHitv,
            cartBar.cartIconHpiv,
            cartBar.cartMcv,
            cartBar.cartCountMcv,
            hasCart
        )
    }
}
