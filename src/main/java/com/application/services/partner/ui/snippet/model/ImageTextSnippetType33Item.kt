/*
 * Holds one image-and-text snippet item, filled from JSON through the Gson @SerializedName keys,
 * and carries it between Android components as a Parcelable. Most fields are private or internal,
 * so other code reads them through the get and is accessors. writeToParcel and
 * Creator.createFromParcel work as a pair. Each nullable field is stored as a presence int
 * followed by its content, in constructor order. Both sides must change together whenever a field
 * is added, removed or reordered.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The left image accepts either the "left_image" or the "image" JSON key. Every field is nullable,
 * so any key missing from the payload leaves that part of the item null. isSticky defaults to
 * false but can still hold null.
 */
data class ImageTextSnippetType33Item(

    @SerializedName("title")
    @Expose
    internal val title: ZMTextConfig? = null,

    @SerializedName("left_image", alternate = ["image"])
    @Expose
    private val leftImage: ZMImageConfig? = null,

    @SerializedName("left_icon")
    @Expose
    internal val leftIcon: IconConfig? = null,

    @SerializedName("start_text")
    @Expose
    private val startText: ZMTextConfig? = null,

    @SerializedName("end_text")
    @Expose
    internal val endText: ZMTextConfig? = null,

    @SerializedName("subtitle1")
    @Expose
    internal val subtitle1: ZMTextConfig? = null,

    @SerializedName("subtitle2")
    @Expose
    private val subtitle2: ZMTextConfig? = null,

    @SerializedName("right_icon")
    @Expose
    internal val rightIcon: IconConfig? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ClickActionData? = null,

    @SerializedName("background")
    @Expose
    private val background: ZMBgConfig? = null,

    @SerializedName("config")
    @Expose
    private val config: SnippetItemConfig? = null,

    @SerializedName("is_sticky")
    @Expose
    private val isSticky: Boolean? = false,

    @SerializedName("right_button")
    @Expose
    internal val rightButton: ZMButtonConfig? = null

) : BaseSnippetConfig(), ClickActionProvider, Parcelable {

    /** The tap action under the name the type 33 card reads. */
    internal val clickActionData: ClickActionData?
        get() = clickAction

    fun getTitle(): ZMTextConfig? = title

    fun getLeftImage(): ZMImageConfig? = leftImage

    fun getLeftIcon(): IconConfig? = leftIcon

    fun getStartText(): ZMTextConfig? = startText

    fun getEndText(): ZMTextConfig? = endText

    fun getSubtitle1(): ZMTextConfig? = subtitle1

    fun getSubtitle2(): ZMTextConfig? = subtitle2

    fun getRightIcon(): IconConfig? = rightIcon

    fun getBackground(): ZMBgConfig? = background

    fun getConfig(): SnippetItemConfig? = config

    fun getRightButton(): ZMButtonConfig? = rightButton

    /**
     * Returns a nullable Boolean, so callers must treat null apart from false. A null value
     * survives a parcel round trip as null.
     */
    fun isSticky(): Boolean? = isSticky

    /**
     * Returns the same value as the clickActionData property and the overridden clickAction.
     */
    fun getClickActionData(): ClickActionData? = clickAction

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the same order as the constructor parameters, because Creator reads
     * them back positionally. For each field, null becomes a single 0, while a value becomes 1
     * followed by that object's own parcel data. For example, a null title with a present
     * leftImage writes 0, then 1 and the leftImage bytes.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        title?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        leftImage?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        leftIcon?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        startText?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        endText?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        subtitle1?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        subtitle2?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        rightIcon?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        clickAction?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        background?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        config?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
        // A Boolean has no writeToParcel, so it takes a second int after the presence flag. True
        // writes 1,1, false writes 1,0 and null writes only 0.
        isSticky?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        rightButton?.let {
            out.writeInt(1)
            it.writeToParcel(out, i)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTextSnippetType33Item> = Creator()
    }

    class Creator : Parcelable.Creator<ImageTextSnippetType33Item> {
        /**
         * Rebuilds the item by passing thirteen positional arguments. Each one first consumes its
         * presence int, and a 0 yields null without reading anything more for that field. For
         * isSticky, a presence of 1 reads one more int, and any nonzero value gives true.
         */
        override fun createFromParcel(parcel: Parcel): ImageTextSnippetType33Item {
            return ImageTextSnippetType33Item(
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMBgConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SnippetItemConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcel needs when it
         * reads arrays of this type.
         */
        override fun newArray(i: Int): Array<ImageTextSnippetType33Item?> {
            return arrayOfNulls(i)
        }
    }
}
