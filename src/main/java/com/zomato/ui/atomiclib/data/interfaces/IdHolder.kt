/*
 * Contract for pushing a nullable id and a nullable enabled state into an object.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IdHolder {
    fun setId(id: String?)
    fun setEnabled(enabled: Boolean?)
}
