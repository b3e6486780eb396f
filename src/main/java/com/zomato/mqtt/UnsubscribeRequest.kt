/*
 * A queued request to unsubscribe from a list of topics, starting QUEUED.
 */
package com.zomato.mqtt

class UnsubscribeRequest(val topics: List<String>) : MqttRequest {
    override var state = RequestState.QUEUED

    override fun getRequestType(): RequestType {
        return RequestType.UNSUBSCRIBE
    }
}
