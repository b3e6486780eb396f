/*
 * A queued request to subscribe one subscriber to a list of topic subscriptions, starting QUEUED.
 */
package com.zomato.mqtt

class SubscribeRequest(
    val subscriptions: ArrayList<TopicSubscription>,
    val subscriber: MqttSubscriber
) : MqttRequest {
    override var state = RequestState.QUEUED

    override fun getRequestType(): RequestType {
        return RequestType.SUBSCRIBE
    }
}
