package com.zomato.android.zcommons.tabbed.home.base

import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * A commons kit screen that shows a custom ZToolBar in its action bar; the screen sets the toolbar
 * up itself (see GenericListingActivity).
 */
open class ZToolBarActivity : BaseAppCompactActivity() {

    companion object {
        /** Fits [toolbar] to the action bar's custom view slot, across its whole width and height. */
        @JvmStatic
        fun prepareToolbar(toolbar: ZToolBar) {
            toolbar.layoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
