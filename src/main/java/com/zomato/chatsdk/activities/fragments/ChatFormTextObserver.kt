/*
 * Forwards each text change to the fragment's static field-error update.
 */
package com.zomato.chatsdk.activities.fragments

class  ChatFormTextObserver(private val fragment : ChatFormFragment) :  Function1<String,Unit> {
    override fun invoke(p1: String) {
        ChatFormFragment.updateFieldError(fragment, p1)
    }

}
