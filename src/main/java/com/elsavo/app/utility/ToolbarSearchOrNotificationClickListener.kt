/*
 * Routes a toolbar click by kind: 0 calls the toolbar's logo callback, and any other value calls
 * its notification callback, if one is set.
 */
package com.elsavo.app.utility

import android.view.View

class ToolbarSearchOrNotificationClickListener(private val toolbar: HPToolbarView,
                                               private val kind: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(kind) {
      0 -> toolbar.logoClickListener?.invoke()
      else -> toolbar.notificationClickListener?.invoke()
    }
  }
}
