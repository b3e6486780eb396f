package com.zomato.mqtt

/**
 * A function object mapping a TopicSubscription to its topic string.
 */
internal object SubscriptionTopicExtractor : ((TopicSubscription) -> String) {
    override fun invoke(it: TopicSubscription): String = it.topic
}
