/*
 * Passes a received audio URL to the interaction view model for loading.
 */
package com.zomato.chatsdk.activities


class AudioTextHandler(private val fragment: AudioInputBottomSheetChatSDKFragment) :
    Function1<String?, Unit> {
    override fun invoke(url: String?) {
        fragment.interactionViewModel?.loadAudio(url!!)
    }
}
