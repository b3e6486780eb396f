/*
 * Holds one message of a support ticket conversation, filled by Gson from the annotated JSON keys
 * and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, with a 0/1 presence int
 * before each nullable Boolean or list. Parts in messageBody travel through MessageBody's own
 * Parcelable code, while formattedMessage items travel as Java Serializable objects.
 * parseMessageDate turns messageDate into a Date on demand.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class SFTicketConversation(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("attachment") val attachment: String? = null,
    @Expose @SerializedName("attachments") val attachments: List<String>? = null,
    @Expose @SerializedName("time") val time: String? = null,
    @Expose @SerializedName("is_sender_zomato") val isSenderPlatform: Boolean? = null,
    @Expose @SerializedName("message_date") val messageDate: String? = null,
    @Expose @SerializedName("formatted_message") val messageBody: List<MessageBody>? = null,
    var formattedMessage: List<ListItem>? = null
): ListItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SFTicketConversation> {
            override fun createFromParcel(parcel: Parcel): SFTicketConversation {
                return SFTicketConversation(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().let {
                        // Mirrors the writer: a presence flag, then a count, then that many
                        // MessageBody records. A count of 0 gives an empty list rather than null,
                        // because 1..0 is an empty range.
                        if (it == 0) null else {
                            val size = parcel.readInt()
                            val result = arrayListOf<MessageBody>()
                            for (i in 1..size) {
                                result.add(MessageBody.CREATOR.createFromParcel(parcel))
                            }
                            result
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {
                            val size = parcel.readInt()
                            val result = arrayListOf<ListItem>()
                            for (i in 1..size) {
                                // Items come back as whatever Serializable class was written and
                                // are then cast to ListItem, so each item must implement both.
                                result.add(parcel.readSerializable() as ListItem)
                            }
                            result
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<SFTicketConversation?> {
                return arrayOfNulls(size)
            }
        }
    }

    val id: String
        get() = ""

    // region Class Functions
    fun parseMessageDate(): Date? {
        // A null messageDate skips parsing and yields null; the return inside let exits the whole
        // function directly with the parsed Date.
        return try {
            this.messageDate?.let {
                val inputDateStr: String = it
                // The pattern has no zone field, so setting GMT makes the text be read as UTC
                // instead of the device zone. Text that does not match the pattern throws
                // ParseException, which is caught below so the method returns null.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                return dateFormat.parse(inputDateStr)
            }
        } catch (e: ParseException) {
            l0.J("MerchantLogger", "Error occured", e)
            null
        }
    }
    // endregion

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local val so that the null check below can smart-cast it; the property is
        // a var and cannot be smart-cast directly.
        val formattedMessage = this.formattedMessage
        parcel.apply {
            writeString(message)
            writeString(attachment)
            writeStringList(attachments)
            writeString(time)
            // Nullable Boolean layout: null writes only 0, true writes 1 then 1, and false writes
            // 1 then 0.
            if(isSenderPlatform == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(isSenderPlatform.let { if (it) 1 else 0 })
            }
            writeString(messageDate)
            if(messageBody == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(messageBody.size)
                for (elem in messageBody) {
                    elem.writeToParcel(parcel, flags)
                }
            }

            if(formattedMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(formattedMessage.size)
                for (elem in formattedMessage) {
                    // Each item must be Serializable, or this cast throws ClassCastException.
                    writeSerializable(elem as Serializable)
                }
            }
        }
    }
}
