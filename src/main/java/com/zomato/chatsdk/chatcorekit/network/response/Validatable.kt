/*
 * Serializable models that report whether they are empty or valid.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

interface Validatable : Serializable {
    fun isEmpty(): Boolean
    fun isValid(): Boolean
}
