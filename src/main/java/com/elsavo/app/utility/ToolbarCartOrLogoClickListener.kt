/*
 * Forwards a toolbar click by kind: 0 invokes the toolbar's title callback, and any other value
 * invokes its cart callback; an unset callback is skipped.
 */
package com.elsavo.app.utility

import android.view.View

class ToolbarCartOrLogoClickListener(private val toolbar: HPToolbarView,
                                     private val kind: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    when(kind) {
      0 -> toolbar.titleClickListener?.invoke()
      else -> {
        // Handle cartClickListener
        toolbar.cartClickListener?.invoke()
      }
    }
  }
}
