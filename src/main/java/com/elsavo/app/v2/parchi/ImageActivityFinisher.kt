/*
 * Closes the image activity on any callback value, null included.
 */
package com.elsavo.app.v2.parchi

class ImageActivityFinisher(
    val activity: HPParchiImageActivity,
) : Function1<Boolean?, Unit> {
    override fun invoke(isVerifiedOrContact: Boolean?) {
        activity.finish()
    }

}
