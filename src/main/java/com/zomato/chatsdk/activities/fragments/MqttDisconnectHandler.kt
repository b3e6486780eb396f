/*
 * Starts polling on the view model, bound to the fragment's view lifecycle, whatever the flag's
 * value.
 */
package com.zomato.chatsdk.activities.fragments

class MqttDisconnectHandler internal constructor(private val fragment: ChatMainWindowFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(disconnected: Boolean?) {
        fragment.viewModel?.startPolling("mqttDisconnected", fragment.getViewLifecycleOwner())
    }
}
