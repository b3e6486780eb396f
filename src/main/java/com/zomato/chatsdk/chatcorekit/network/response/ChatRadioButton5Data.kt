/*
 * Adapts BaseRadioButton5Data to Validatable for chat, and always reports itself as valid and
 * non-empty.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.radiobutton.type5.BaseRadioButton5Data

class ChatRadioButton5Data(
    val dummyData: String? = null
) :
    BaseRadioButton5Data(),
    Validatable {

    /**
     * Equality and hash use only dummyData, so two instances with the same dummyData are equal
     * whatever state the base class holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatRadioButton5Data) return false

        if (dummyData != other.dummyData) return false

        return true
    }

    override fun hashCode(): Int {
        return dummyData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ChatRadioButton5Data(dummyData=$dummyData)"
    }

    override fun isValid() = true

    override fun isEmpty() = false

}
