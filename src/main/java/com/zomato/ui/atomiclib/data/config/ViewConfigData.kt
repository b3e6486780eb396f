/*
 * Holds four margins that default to zero but also accept null.
 */
package com.zomato.ui.atomiclib.data.config

data class ViewConfigData(
        val topMargin: Float? = 0f,
        val bottomMargin: Float? = 0f,
        val startMargin: Float? = 0f,
        val endMargin: Float? = 0f
)
