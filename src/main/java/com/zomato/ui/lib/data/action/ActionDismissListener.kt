/*
 * Single-method listener interface; implementers decide what happens when dismiss is called.
 */
package com.zomato.ui.lib.data.action

interface ActionDismissListener {
    fun dismiss()
}
