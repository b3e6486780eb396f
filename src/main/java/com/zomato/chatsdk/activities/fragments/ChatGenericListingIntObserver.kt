/*
 * Forwards each integer error code it receives to the fragment's handleErrorCode.
 */
package com.zomato.chatsdk.activities.fragments

class ChatGenericListingIntObserver(val fragment: ChatGenericListingFragment) : (Int) -> Unit {

    override fun invoke(errorCode: Int) {
        fragment.handleErrorCode(errorCode)
    }
}
