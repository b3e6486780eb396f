/*
 * Single-method callback interface; implementers put the deferred work in execute.
 */
package com.zomato.ui.lib.data.action

interface ActionCallback {
    fun execute()
}
