/*
 * Describes one order-info snippet: Gson fills it from JSON keys, and it moves between Android
 * components as a Parcelable. writeToParcel writes the eight fields in declaration order, and the
 * Parcel constructor reads them back in that same order. Before each value it writes an int
 * presence flag, so a null field costs four bytes and no payload. The CREATOR companion sends
 * framework reads to that constructor. equals, hashCode and toString each cover all eight fields,
 * including the private timerDuration, so two instances that differ only in their timer are not
 * equal.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInfoContainerData(
    @SerializedName("topContainer")
    @Expose
    val topContainerData : TopContainerData?= null,

    @SerializedName("leftImage")
    @Expose
    val leftImage: ZMImageConfig? = null,

    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig? = null,

    @SerializedName("rightImage")
    @Expose
    val rightImage: ZMImageConfig? = null,

    @SerializedName("infoMsg")
    @Expose
    val actionInfoMsg: ZMTextConfig? = null,

    @SerializedName("timerDuration")
    @Expose
    private val timerDuration: Int? = null,

    @SerializedName("meta")
    @Expose
    val metaData: OrderInfoContainerMetaData? =  null
) : BaseSnippetConfig() {

    // Every nullable value is preceded by an int flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TopContainerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else OrderInfoContainerMetaData.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Field-by-field equality, written out by hand because this is not a data class. The identity
     * check short-circuits the common same-instance case, and the is-check rejects null and other
     * types before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInfoContainerData) return false

        if (topContainerData != other.topContainerData) return false
        if (leftImage != other.leftImage) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightImage != other.rightImage) return false
        if (actionInfoMsg != other.actionInfoMsg) return false
        if (timerDuration != other.timerDuration) return false
        if (metaData != other.metaData) return false

        return true
    }

    /**
     * Folds the same eight fields that equals compares, using the 31-multiplier scheme, so equal
     * objects get equal hashes. A null field adds 0, so an instance with every field null hashes
     * to 0.
     */
    override fun hashCode(): Int {
        var result = topContainerData?.hashCode() ?: 0
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (actionInfoMsg?.hashCode() ?: 0)
        result = 31 * result + (timerDuration?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderInfoContainerData(topContainerData=$topContainerData, leftImage=$leftImage, title=$title, subtitle=$subtitle, rightImage=$rightImage, actionInfoMsg=$actionInfoMsg, timerDuration=$timerDuration, metaData=$metaData)"
    }

    /**
     * The write order here and the read order in the Parcel constructor must stay identical. If a
     * field is added or reordered on only one side, every later value is read from the wrong
     * offset. Example: with only title set, the parcel holds 0, 0, 1, title bytes, 0, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainerData.writeToParcel(parcel, flags)
        }
        if (leftImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftImage.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (rightImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightImage.writeToParcel(parcel, flags)
        }
        if (actionInfoMsg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionInfoMsg.writeToParcel(parcel, flags)
        }
        // The timer is a plain Int, so its value follows the flag as a raw int rather than as a
        // nested parcelable.
        if (timerDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timerDuration)
        }
        if (metaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metaData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor or similar special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this CREATOR to rebuild instances. newArray returns an array
     * of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<OrderInfoContainerData> {
        override fun createFromParcel(parcel: Parcel): OrderInfoContainerData {
            return OrderInfoContainerData(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfoContainerData?> {
            return arrayOfNulls(size)
        }
    }

}
