/*
 * Copies each received string, cast from Any?, into the fragment's record length text view.
 */
package com.zomato.chatsdk.activities

class AudioInputTextUpdater(val fragment: AudioInputBottomSheetChatSDKFragment) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val length = p1 as String?
        fragment.recordLengthText?.text = length
    }
}
