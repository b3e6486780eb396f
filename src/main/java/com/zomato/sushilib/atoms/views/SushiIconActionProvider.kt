package com.zomato.sushilib.atoms.views

import android.app.Activity
import android.content.ContextWrapper
import android.view.MenuItem
import android.view.View

/**
 * Click routing of toolbar menu items drawn as icons.
 */
object SushiIconActionProvider {

    /**
     * A tap on [item]'s icon [view]: the item is handled as selected in the options menu of the
     * activity the view belongs to.
     */
    @JvmStatic
    fun onMenuItemIconClicked(item: MenuItem, view: View?) {
        var context = view?.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.onOptionsItemSelected(item)
    }
}
