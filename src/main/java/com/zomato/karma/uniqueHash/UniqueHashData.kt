/*
 * Holds one hash value, mapped to the JSON field "encrypted_value" and kept through code shrinking
 * by @Keep.
 */
package com.zomato.karma.uniqueHash

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UniqueHashData(@SerializedName("encrypted_value") @Expose val uniqueHash: String?)
