/*
 * A single-method callback interface, invoked when a dismissal happens.
 */
package com.zomato.chatsdk.utils.helpers

interface DismissListener {

    fun onDismiss()
}
