/*
 * Observer for a coverage update result on MenuItemInfoCoverageFragment. The payload frame is
 * visible only while the status is LOADING. On SUCCESS it reports the selected item as toggled on
 * through the item view model, and on ERROR it shows the message as a short toast.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast

class MenuItemCoverageDataObserver(
  private val fragment: MenuItemInfoCoverageFragment
) : (Resource<*>) -> Unit {
  override fun invoke(data: Resource<*>) {
    val payload: FrameLayout? = fragment.binding?.payload as FrameLayout?

    payload?.visibility =
      if (data.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
    when (data.status) {
      Resource.Status.SUCCESS -> {
        val selectedItem = fragment.itemViewModel?.selectedItem?.value
        if (selectedItem != null) {
          // Nothing is posted when no item is selected.
          fragment.itemViewModel?.postToggleResult(Pair(true, selectedItem))
        }
      }
      Resource.Status.ERROR -> {
        val context = fragment.context
        // Fragment.context is null once the fragment is detached, so the toast is skipped in that
        // case.
        if (context != null) {
          showShortToast(context, data.message)
        }
      }
      Resource.Status.LOADING -> Unit
    }
  }
}
