/*
 * Holds the content of one support screen as parsed by Gson: texts, tiles, a widget, a button,
 * menu items, form data, ticket fields and display flags. Extra getters expose some fields under
 * the names the detail screen reads. The Parcelable code writes every field in constructor order
 * and createFromParcel reads them back in the same order. Nullable nested objects and lists are
 * preceded by a 0/1 presence int, lists also by their size. Nullable Booleans take a presence int
 * and then 1 or 0. Any field added, removed or reordered must change in both writeToParcel and
 * createFromParcel together.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ticketDescription and warningText default to null for Kotlin callers; formData is the only var,
 * so it can be swapped after parsing while the rest stay fixed.
 */
data class SupportMeta(
    @SerializedName("type")
    @Expose val type : String?,

    @SerializedName("title")
    @Expose val supportText : SupportText?,

    @SerializedName("subTitle")
    @Expose val supportSubtitleText : SupportText?,

    @SerializedName("body")
    @Expose val bodyText: List<SupportText>?,

    @SerializedName("tile")
    @Expose val tiles : List<SupportMetaTile>?,

    @SerializedName("widget")
    @Expose val widget : SupportWidget?,

    @SerializedName("button")
    @Expose val actionButton : SupportButton?,

    @SerializedName("banner_image")
    @Expose val bannerImage : String?,

    @SerializedName("image_url")
    @Expose val imageUrl : String?,

    @SerializedName("show_am_card")
    @Expose val showAmCard : Boolean?,

    @SerializedName("issue")
    @Expose val issue : String?,

    @SerializedName("subIssue")
    @Expose val subIssue : String?,

    @SerializedName("subject")
    @Expose val subject : String?,

    @SerializedName("ticket_description")
    @Expose val ticketDescription : String? = null,

    @SerializedName("comment")
    @Expose val comment : String?,

    @SerializedName("show_order_card")
    @Expose val showOrderCard : Boolean?,

    @SerializedName("menu")
    @Expose val menu : List<SupportMenuItem>?,

    @SerializedName("form_data")
    @Expose var formData : SupportMetaFormData?,

    @SerializedName("action_disable_text")
    @Expose val actionDisableText : String?,

    @SerializedName("is_cart_enabled")
    @Expose val isCartEnabled : Boolean?,

    @SerializedName("video_details")
    @Expose val videoDetails: YoutubeVideoDetails?,

    @SerializedName("toast_message")
    @Expose val toastMessage: String?,

    @SerializedName("warning_text")
    @Expose val warningText: String? = null

) : Parcelable{

    // The title and subtitle texts under the names the detail screen reads.
    val title: SupportText?
        get() = supportText

    val subtitle: SupportText?
        get() = supportSubtitleText

    // The bottom button, the header image and the body titles under the names the detail screen
    // reads.
    val button: SupportButton?
        get() = actionButton

    val headerImageUrl: String?
        get() = bannerImage

    val titles: List<SupportText>?
        get() = bodyText

    // Each constructor argument is read in the position writeToParcel wrote it, including the
    // presence ints, so the argument order here is the wire format.
    companion object CREATOR : Parcelable.Creator<SupportMeta> {
        override fun createFromParcel(parcel: Parcel): SupportMeta {
            return SupportMeta(
                parcel.readString(),
                if(parcel.readInt() == 0) null else SupportText.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else SupportText.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else {
                    // After a presence int of 1 comes the count and then that many items: flag 1,
                    // count 2 is followed by two SupportText layouts. An empty list is written as
                    // flag 1, count 0, and comes back as an empty list, not null.
                    val bodyTextCount = parcel.readInt()
                    val tmpBodyText = ArrayList<SupportText>(bodyTextCount)
                    for (i in 0 until bodyTextCount) tmpBodyText.add(SupportText.createFromParcel(parcel))
                    tmpBodyText
                },
                if(parcel.readInt() == 0) null else {
                    val tileCount = parcel.readInt()
                    val tmpTiles = ArrayList<SupportMetaTile>(tileCount)
                    for (i in 0 until tileCount) tmpTiles.add(SupportMetaTile.createFromParcel(parcel))
                    tmpTiles
                },
                if(parcel.readInt() == 0) null else SupportWidget.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else SupportButton.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else {
                    // Each menu entry is read with SupportMenuItem's own layout, including its own
                    // presence int for reducedPrice.
                    val menuCount = parcel.readInt()
                    val tmpMenu = ArrayList<SupportMenuItem>(menuCount)
                    for (i in 0 until menuCount) tmpMenu.add(SupportMenuItem.createFromParcel(parcel))
                    tmpMenu
                },
                if(parcel.readInt() == 0) null else SupportMetaFormData.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(SupportMeta::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SupportMeta?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    // Nested objects are written inline through their own writeToParcel, not as tagged
    // parcelables, so the reader must call the matching createFromParcel for each.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(type)
        // Null writes a single 0; otherwise 1 is followed by the SupportText fields, which the
        // reader decodes only after seeing the non-zero int.
        if(supportText == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            supportText.writeToParcel(dest, flags)
        }
        if(supportSubtitleText == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            supportSubtitleText.writeToParcel(dest, flags)
        }
        // Lists are written as presence int, size, then each item inline, matching the counted
        // loops in createFromParcel.
        if(bodyText == null) dest?.writeInt(0)
        else{
            dest?.writeInt(1)
            dest?.writeInt(bodyText.size)
            for (text in bodyText) text.writeToParcel(dest, flags)
        }
        if(tiles == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            dest?.writeInt(tiles.size)
            for (tile in tiles) tile.writeToParcel(dest, flags)
        }
        if(widget == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            widget.writeToParcel(dest, flags)
        }
        // The button uses the same presence-int scheme and is read back through
        // SupportButton.CREATOR.
        if(actionButton == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            actionButton.writeToParcel(dest, flags)
        }
        dest?.writeString(bannerImage)
        dest?.writeString(imageUrl)
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, false
        // writes 1 then 0. The reader returns null on the first 0, else compares the second int
        // with 0.
        if(showAmCard == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            dest?.writeInt(if(showAmCard == true) 1 else 0)
        }
        dest?.writeString(issue)
        dest?.writeString(subIssue)
        dest?.writeString(subject)
        dest?.writeString(ticketDescription)
        dest?.writeString(comment)
        if(showOrderCard == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            dest?.writeInt(if(showOrderCard == true) 1 else 0)
        }
        if(menu == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            dest?.writeInt(menu.size)
            for (menuItem in menu) menuItem.writeToParcel(dest, flags)
        }
        // formData is a var, so it is re-read with a safe call after the null check.
        if(formData == null) dest?.writeInt(0) else{
            dest?.writeInt(1)
            formData?.writeToParcel(dest, flags)
        }
        dest?.writeString(actionDisableText)
        if(isCartEnabled == null) dest?.writeInt(0) else {
            dest?.writeInt(1)
            dest?.writeInt(if(isCartEnabled == true) 1 else 0)
        }
        // Unlike the other nested objects, videoDetails goes through writeParcelable, which
        // records its class so readParcelable can rebuild it with SupportMeta's class loader.
        dest?.writeParcelable(videoDetails, flags)
        dest?.writeString(toastMessage)
        // warningText is the last value written and read; nothing follows it in the parcel.
        dest?.writeString(warningText)
    }
}
