/*
 * Forwards a toolbar click by kind: 0 invokes the toolbar's back callback, and any other value
 * invokes its search callback; an unset callback does nothing.
 */
package com.elsavo.app.utility

import android.view.View

class ToolbarBackOrDrawerClickListener(private val toolbar: HPToolbarView,
                                       private val kind: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    when(kind) {
      0 -> toolbar.backClickListener?.invoke()
      else -> {
        toolbar.searchClickListener?.invoke()
      }
    }
  }
}
