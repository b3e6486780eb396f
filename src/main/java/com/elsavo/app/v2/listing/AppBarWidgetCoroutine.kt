/*
 * Forwards the app bar's visibility to the carousel widget by calling either its shown or its
 * hidden callback.
 */
package com.elsavo.app.v2.listing

class AppBarWidgetCoroutine(private val visible: Boolean, private val fragment: HPListingFragment) {
    fun execute() {
        if (visible) {
            fragment.binding.carouselWidget.onAppBarWidgetShown()
        } else {
            fragment.binding.carouselWidget.onAppBarWidgetHidden()
        }
    }
}
