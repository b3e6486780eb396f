/*
 * Forwards a click to the optional listener at position -1, passing the header's subtitle2 when
 * variant is 0 and its navigationIcon for any other variant.
 */
package com.application.services.uikit.utils.genericHeader

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class HeaderClickListener(
    val listener: ItemActionListener?,
    val header: HeaderDataType2,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> listener?.onItemClicked(header.subtitle2, -1)
            else -> listener?.onItemClicked(header.navigationIcon, -1)
        }
    }
}
