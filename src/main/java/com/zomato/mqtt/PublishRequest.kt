/*
 * A queued request to publish one message string on one topic, starting QUEUED.
 */
package com.zomato.mqtt

class PublishRequest(val topic: String, val message: String) : MqttRequest {
    override fun getRequestType(): RequestType {
        return RequestType.PUBLISH
    }

    override var state = RequestState.QUEUED
}
