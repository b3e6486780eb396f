package com.zomato.chatsdk.activities

import kotlin.jvm.functions.Function1

class AudioTextHandler(private val fragment: AudioInputBottomSheetChatSDKFragment) :
    Function1<String?, Unit> {
    override fun invoke(url: String?) {
        // A null url throws here.
        fragment.interactionViewModel?.loadAudio(url!!)
    }
}
