/*
 * Keeps the subscription bookkeeping in three lazily created maps. The first maps each topic to
 * its QoS and latest timestamp. The second maps each topic to weak references of its subscribers,
 * and the third maps each subscriber to its topics. No method here adds a topic to the QoS map;
 * callers fill it through the live map that getTopicInfo returns. That entry must exist before
 * addSubscriber accepts the topic. unsubscribe removes a topic from all maps once its last
 * subscriber leaves.
 */
package com.zomato.mqtt

import java.lang.ref.WeakReference
import java.util.WeakHashMap

internal class SubscriptionStore {
    /**
     * first is the QoS and second the latest timestamp, as dumpState prints them.
     */
    private val topicQos: HashMap<String, Pair<Int, Long>>
        by lazy { HashMap() }
    /**
     * WeakReference does not override equals, so entries in each set are compared by identity, not
     * by subscriber.
     */
    private val topicSubscribers: HashMap<String, HashSet<WeakReference<MqttSubscriber>>>
        by lazy { HashMap() }
    /**
     * The WeakHashMap drops a subscriber's entry once nothing else holds the subscriber.
     */
    private val subscriberTopics: WeakHashMap<MqttSubscriber, HashSet<String>>
        by lazy { WeakHashMap() }
    /**
     * This map is reachable only through getFallbackMap.
     */
    private val fallbackMap: HashMap<MqttSubscriber, Long>
        by lazy { HashMap() }

    /**
     * Throws IllegalStateException unless the topic is already in topicQos, then records the link
     * in both directions.
     */
    fun addSubscriber(subscriber: MqttSubscriber, topic: String) {
        if (!topicQos.containsKey(topic)) {
            throw IllegalStateException("Topic not subscribed already")
        }

        subscriberTopics.getOrPut(subscriber) { HashSet() }.add(topic)
        topicSubscribers.getOrPut(topic) { HashSet() }.add(WeakReference(subscriber))
    }

    fun dumpState(log: (String) -> Unit) {
        topicQos.forEach { log("topic: ${it.key} qos: ${it.value.first} timestamp: ${it.value.second}") }
        topicSubscribers.forEach { log("subscribers for topic ${it.key}: ${it.value}") }
        subscriberTopics.forEach { log("topics for subscriber ${it.key}: ${it.value}") }
    }

    /**
     * Stores the timestamp only if it is newer, and returns (changed, previous) with the stored
     * value before the call. With 100 stored, 150 gives (true, 100) and stores 150. With 150
     * stored, 90 or 150 gives (false, 150). An unknown topic gives (false, timestamp) and nothing
     * is stored.
     */
    fun updateTimestamp(timestamp: Long, topic: String): Pair<Boolean, Long> {
        val pair = topicQos[topic] ?: return Pair(false, timestamp)
        return if (timestamp > pair.second) {
            topicQos[topic] = Pair(pair.first, timestamp)
            Pair(true, pair.second)
        } else {
            Pair(false, pair.second)
        }
    }

    /**
     * Returns only the topics that lost their last subscriber; those are also removed from
     * topicQos.
     */
    fun unsubscribe(subscriber: MqttSubscriber, topics: List<String>): ArrayList<String> {
        val actualUnsubscribe = ArrayList<String>()

        topics.forEach { topic ->
            val topicHashSet = subscriberTopics[subscriber]
            topicHashSet?.remove(topic)

            topicSubscribers[topic]?.apply {
                for (subscriberWeakReference in this) {
                    if (subscriberWeakReference.get() == subscriber) {
                        remove(subscriberWeakReference)
                        // Stopping right after remove avoids a ConcurrentModificationException
                        // from continuing the for-each over the modified set.
                        break
                    }
                }
            }

            // A topic with no subscriber set at all gives null here, so it is neither removed nor
            // reported.
            if (topicSubscribers[topic]?.size == 0) {
                topicSubscribers.remove(topic)
                topicQos.remove(topic)
                actualUnsubscribe.add(topic)
            }
        }

        // The subscriber's entry is dropped once its topic set is empty.
        if (subscriberTopics[subscriber]?.size == 0) subscriberTopics.remove(subscriber)
        return actualUnsubscribe
    }

    /**
     * This returns the live map, not a copy, so callers' writes change the store.
     */
    fun getTopicInfo() = topicQos

    /**
     * From Java this is called topicSubscribersMap(), and it returns the live map.
     */
    @JvmName("topicSubscribersMap")
    fun getTopicSubscribers() = topicSubscribers

    /**
     * From Java this is called subscriberTopicsMap(); it returns the same live map as
     * getSubscriberTopicsMap.
     */
    @JvmName("subscriberTopicsMap")
    fun getSubscriberTopics() = subscriberTopics

    fun getSubscriberTopicsMap() = subscriberTopics

    /**
     * Fallback delay per subscriber, read on resume to shorten each delay by the time spent stopped.
     */
    fun getFallbackMap(): Lazy<HashMap<MqttSubscriber, Long>> = lazyOf(fallbackMap)
}
