/*
 * Given a non-null position, posts a NoOpRunnable built with that position onto the items list, to
 * run after 500 ms; a null position is ignored.
 */
package com.elsavo.app.v2.productdetailsv2

class ScrollToImageLambda(val fragment: HPProductDetailsV2Fragment) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        it?.let { position ->
            fragment.binding.itemsList.postDelayed(
                com.google.firebase.messaging.NoOpRunnable(10, fragment, position),
                500
            )
        }
    }
}
