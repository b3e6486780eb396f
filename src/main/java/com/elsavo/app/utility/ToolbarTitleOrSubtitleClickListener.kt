/*
 * Routes a toolbar click by kind: 0 calls the toolbar's subtitle callback, and any other value
 * calls its drawer callback, if one is set.
 */
package com.elsavo.app.utility

import android.view.View

class ToolbarTitleOrSubtitleClickListener(private val toolbar: HPToolbarView,
                                          private val kind: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    when(kind) {
      0 -> toolbar.subtitleClickListener?.invoke()
      else -> {
        toolbar.drawerClickListener?.invoke()
      }
    }
  }
}
