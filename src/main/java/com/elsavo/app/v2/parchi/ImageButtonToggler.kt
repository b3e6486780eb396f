/*
 * Enables the action button only for true; false and null disable it.
 */
package com.elsavo.app.v2.parchi

class ImageButtonToggler(
    val activity: HPParchiImageActivity,
) : Function1<Boolean?, Unit> {
    override fun invoke(isSuccess: Boolean?) {
        activity.binding.actionButton.setEnabled(isSuccess == true)
    }

}
