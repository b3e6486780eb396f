/*
 * Models one menu score action card: its texts, current and target counts, strength, buttons,
 * know-more details, top message and completion state, read from JSON by Gson and passed as a
 * Parcelable. actionId and priority sit outside the constructor with private setters, so only Gson
 * or the parcel constructor fills them. Nullable numbers and the boolean are parcelled as a 0/1
 * presence int followed by the value. The nested KnowMoreInfo is written inline.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.ButtonData
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuScoreAction(
    @Expose
    @SerializedName("title")
    val title: String?,


    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,


    @Expose
    @SerializedName("currCount")
    val currCount: Float?,


    @Expose
    @SerializedName("targetCount")
    val targetCount: Int?,


    @Expose
    @SerializedName("strength")
    val strength: String?,


    @Expose
    @SerializedName("strengthDisplayText")
    val strengthDisplayText: String?,


    @Expose
    @SerializedName("actionBtnData")
    val actionBtnData: ButtonData?,


    @Expose
    @SerializedName("knowMoreInfo")
    val knowMoreInfo: KnowMoreInfo?,


    @Expose
    @SerializedName("infoBtnData")
    val infoBtnData: ButtonData?,


    @Expose
    @SerializedName("topMessage")
    val cardTopMessage: AppMessage?,

    @Expose
    @SerializedName("isCompleted")
    val isCompleted: Boolean?


) : Parcelable {
    /** The action's id and its rank among the actions, as the server sends them (tap events report them). */
    @Expose
    @SerializedName("actionId")
    var actionId: String? = null
        private set
    @Expose
    @SerializedName("priority")
    var priority: Int? = null
        private set

    /** The current count (the action's score) and the action button, under the names the screen reads. */
    val score: Float?
        get() = currCount
    val button: ButtonData?
        get() = actionBtnData

    /** The card's top message, under the name the curator reads. */
    val topMessage: AppMessage?
        get() = cardTopMessage

    /**
     * Runs the primary arguments first and then its body, so actionId and priority come off the
     * parcel last, matching the tail of writeToParcel, and KnowMoreInfo(parcel) reads its fields
     * straight after its presence int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MenuScoreAction::class.java.classLoader),
        if (parcel.readInt() == 0) null else KnowMoreInfo(parcel),
        parcel.readParcelable(MenuScoreAction::class.java.classLoader), parcel.readParcelable(MenuScoreAction::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
        actionId = parcel.readString()
        priority = if (parcel.readInt() == 0) null else parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // For a currCount of 3.5 this writes 1 and then 3.5, while null writes only 0, and the
        // reader reads the float only after a nonzero flag.
        if (currCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(currCount)
        }
        if (targetCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetCount)
        }
        parcel.writeString(strength)
        parcel.writeString(strengthDisplayText)
        parcel.writeParcelable(actionBtnData, flags)
        // The object is written without a class name, so the reader must call KnowMoreInfo(parcel)
        // directly instead of readParcelable.
        if (knowMoreInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            knowMoreInfo.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(infoBtnData, flags)
        parcel.writeParcelable(cardTopMessage, flags)

        // When present, the boolean takes two ints: true writes 1, 1 and false writes 1, 0, while
        // null writes just 0, so all three states survive.
        if (isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompleted) 1 else 0)
        }
        parcel.writeString(actionId)
        // The value is copied to a local because priority is a var, which Kotlin cannot smart-cast
        // from Int? to Int.
        val rank = priority
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuScoreAction> {
        override fun createFromParcel(parcel: Parcel): MenuScoreAction {
            return MenuScoreAction(parcel)
        }

        override fun newArray(size: Int): Array<MenuScoreAction?> {
            return arrayOfNulls(size)
        }
    }
}
