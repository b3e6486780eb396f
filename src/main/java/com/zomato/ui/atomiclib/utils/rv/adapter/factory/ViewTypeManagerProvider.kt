package com.zomato.ui.atomiclib.utils.rv.adapter.factory

/**
 * Empty holder with no members.
 */
class ViewTypeManagerProvider {
    companion object {
    }
}
