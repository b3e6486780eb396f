/*
 * Starts carousel auto-scroll when the observed flag is true and stops it otherwise.
 */
package com.elsavo.app.v2.orderdetails

fun setUpObserversContinuation(it: Boolean, fragment: HPOrderDetailsSummaryFragment) {
    with(fragment.binding) {
        if (it) {
            carouselView.startAutoScroll()
        } else {
            carouselView.stopAutoScroll()
        }
    }
}
