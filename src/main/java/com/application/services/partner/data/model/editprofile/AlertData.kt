/*
 * Holds the content of an alert (a title, an image, a message and two action labels) mapped from
 * JSON by Gson key names, and passes it through Parcel. writeToParcel and CREATOR.createFromParcel
 * must stay in step: both handle the five fields in the same order, and each field sits behind an
 * int presence flag. equals and hashCode use the same five fields, so two alerts match when every
 * nested value matches by its own equals.
 */
package com.application.services.partner.data.model.editprofile

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertData(

        @Expose
        @SerializedName("title")
        val title: TextData?,

        @Expose
        @SerializedName("image")
        val image: UrlData?,

        @Expose
        @SerializedName("message")
        val message: TextData?,

        @Expose
        @SerializedName("positive_action")
        val positiveAction: TextData?,

        @Expose
        @SerializedName("negative_action")
        val negativeAction: TextData?

) : Parcelable
{
    override fun describeContents(): Int
    {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is AlertData) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (message != other.message) return false
        if (positiveAction != other.positiveAction) return false
        if (negativeAction != other.negativeAction) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Folds the fields in order with a multiplier of 31, and a null field counts as 0, so an
        // alert whose fields are all null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (positiveAction?.hashCode() ?: 0)
        result = 31 * result + (negativeAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return "AlertData(title=$title, image=$image, message=$message, positiveAction=$positiveAction, negativeAction=$negativeAction)"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // Each field writes its flag first: 0 means null, and nothing else is written for that
        // field; 1 means the nested object's own payload follows. With only title null, the parcel
        // starts 0, then 1, then the image payload, and so on.
        if (title == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }

        if (image == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }

        if (message == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            message.writeToParcel(out, flags)
        }

        if (positiveAction == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            positiveAction.writeToParcel(out, flags)
        }

        if (negativeAction == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            negativeAction.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlertData>
    {
        override fun createFromParcel(parcel: Parcel): AlertData
        {
            // Arguments are evaluated in order, matching writeToParcel. Each readInt consumes one
            // flag, and when it is non-zero the nested creator consumes that field's payload
            // before the next flag is read. Reordering either side shifts every later read.
            return AlertData(
                    if (parcel.readInt() == 0) null else parcelableCreator<TextData>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<UrlData>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TextData>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TextData>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TextData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AlertData?>
        {
            return arrayOfNulls(size)
        }
    }

}
