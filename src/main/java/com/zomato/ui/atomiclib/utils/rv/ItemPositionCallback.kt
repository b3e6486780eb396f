/*
 * Notified when a view holder binds; also receives an item position.
 */
package com.zomato.ui.atomiclib.utils.rv

interface ItemPositionCallback {
    fun onViewHolderBound(vh: ViewHolderBase<*, *>)

    fun setItemPosition(position: Int)
}
