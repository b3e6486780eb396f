package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs

/**
 * The chat window's input state: the app config whose chat window settings choose the input box
 * (the regular chat input, or the ticket input for "ticketing"). Posted once the config is fetched.
 */
class InputStateHolder {
    val inputState = MutableLiveData<AppConfigs?>()
}
