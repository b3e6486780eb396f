/*
 * Holds a Serializable key/value pair of TextData2 texts with value-based equals, hashCode and
 * toString.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class ZiaCardItemContent(val key: TextData2, val value: TextData2) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ZiaCardItemContent) {
            return false
        }
        val key1 = other.key
        val value1 = other.value
        if (key != key1) {
            return false
        }
        if (value != value1) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The key's hash is scaled by 31 so that swapping key and value usually gives a different
        // hash. For example, key hash 2 and value hash 3 give 65.
        return key.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String {
        return "ZiaCardItemContent(key=" + key + ", value=" + value + ')'
    }
}
