/*
 * Hides the toolbar content, clears the recycler's view pool and submits the received sections to
 * the adapter, if an adapter exists.
 */
package com.elsavo.app.v2.cartv4

import android.view.View

class CartHeadingObserver(val activity: HPCartActivityV4) :
    Function1<List<CartSectionInfo4>?, Unit> {
    override fun invoke(data: List<CartSectionInfo4>?) {
        activity.binding.toolbarContent.root.visibility = View.GONE
        activity.binding.recycler.recycledViewPool.clear()
        activity.adapter?.submitList(data)
    }
}
