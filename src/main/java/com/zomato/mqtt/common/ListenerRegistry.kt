/*
 * Process-wide list of message listeners; copy-on-write, so iterating tolerates concurrent add and
 * remove.
 */
package com.zomato.mqtt.common

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object ListenerRegistry {
    @JvmField
    val listeners: CopyOnWriteArrayList<MqttMessageListener> =
        CopyOnWriteArrayList(ArrayList<MqttMessageListener>())
}
