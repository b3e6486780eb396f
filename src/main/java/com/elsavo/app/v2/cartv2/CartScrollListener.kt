/*
 * Forwards each scroll callback of the cart list to the activity's onCartListScrolled, ignoring
 * the offsets; these callbacks include those after layout with zero offsets.
 */
package com.elsavo.app.v2.cartv2

import androidx.recyclerview.widget.RecyclerView

class CartScrollListener(private val activity: HPCartActivityV3) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    activity.onCartListScrolled()
  }
}
