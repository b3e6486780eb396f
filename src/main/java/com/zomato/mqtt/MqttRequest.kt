/*
 * A queued request: a mutable processing state plus a fixed request type.
 */
package com.zomato.mqtt

interface MqttRequest {
    var state: RequestState
    fun getRequestType(): RequestType
}
