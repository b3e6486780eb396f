/*
 * Single-method callback with no arguments or result, invoked through onAction.
 */
package com.zomato.chatsdk.baseClasses

interface ActionCallback {
    fun onAction()
}
