package com.zomato.chatsdk.chatuikit.helpers

/**
 * The delivery state under its shorter name; the enum itself is DeliveryStatus2.
 */
typealias DeliveryStatus = DeliveryStatus2
