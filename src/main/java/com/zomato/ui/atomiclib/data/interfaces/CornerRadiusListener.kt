/*
 * Callback that receives radii for the four corners, possibly null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface CornerRadiusListener {
    fun onCornerRadiusChanged(cornerRadiusData : SnippetCornerRadiusData?)
}
