/*
 * Holds the OTP snippet settings read by Gson: a length, button data, a type string and a waiting
 * time, each null when its JSON key is absent. The fields are private, so they are read through
 * explicit getters, and equality, hashing and the string form are written by hand over the same
 * four fields.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class OtpSnippetData(
        @SerializedName("length")
        @Expose
        private val length: Int? = null,

        @SerializedName("button_data")
        @Expose
        private val buttonData: ButtonData? = null,

        @SerializedName("type")
        @Expose
        private val type: String? = null,

        @SerializedName("waiting_time")
        @Expose
        private val waitingTime: Int? = null
) : Serializable {
    fun getLength(): Int? {
        return length
    }

    fun getButtonData(): ButtonData? {
        return buttonData
    }

    fun getType(): String? {
        return type
    }

    fun getWaitingTime(): Int? {
        return waitingTime
    }

    /**
     * Combines the fields with the usual 31 multiplier, a null counting as 0; e.g. length 4 with
     * everything else null gives ((4*31)*31)*31 = 119164.
     */
    override fun hashCode(): Int {
        var result = length?.hashCode() ?: 0
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (waitingTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares exactly the fields hashCode uses, so equal objects always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpSnippetData) {
            return false
        }
        val o = other
        if (this.length != o.length) {
            return false
        }
        if (this.buttonData != o.buttonData) {
            return false
        }
        if (this.type != o.type) {
            return false
        }
        if (this.waitingTime != o.waitingTime) {
            return false
        }
        return true
    }

    /**
     * buttonData is printed under the label otpButtonData.
     */
    override fun toString(): String {
        return "OtpSnippetData(length=$length, otpButtonData=$buttonData, type=$type, waitingTime=$waitingTime)"
    }

}
