/*
 * Closes the categories menu on click: type 0 only dismisses, and any other type first notifies
 * the owner's listener, if one is set.
 */
package com.elsavo.app.v2.popup

import android.view.View

internal class CategoriesMenuClickListener(
    private val owner: HPCategoriesMenuPopup,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                owner.dismiss()
            }

            else -> {
                owner.listener?.onItemSelected()
                owner.dismiss()
            }
        }
    }
}
