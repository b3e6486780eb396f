/*
 * Sets the cart toolbar title to each emitted string.
 */
package com.elsavo.app.v2.cartv2

class TitleTextObserver(
    val activity: HPCartActivityV3
) : Function1<String, kotlin.Unit> {

    override operator fun invoke(value: String) {
        activity.binding.toolbarTitle.text = value
        activity.binding
    }
}
