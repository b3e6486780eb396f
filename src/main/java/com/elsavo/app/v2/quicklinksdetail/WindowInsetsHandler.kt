package com.elsavo.app.v2.quicklinksdetail

import android.view.View
import android.view.WindowInsets

/**
 * The detail page's system bar insets: the toolbar is padded down by the status bar's height so it
 * is not drawn under it; the insets go on to the page's children.
 */
class WindowInsetsHandler(private val fragment: HPQLDetailFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val toolbar = fragment.binding.toolbar
        toolbar.setPadding(toolbar.paddingLeft, insets.systemWindowInsetTop, toolbar.paddingRight, toolbar.paddingBottom)
        return view.onApplyWindowInsets(insets)
    }
}
