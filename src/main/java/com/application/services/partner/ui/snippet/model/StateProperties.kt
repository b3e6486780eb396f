/*
 * Carries blink, timer and expiry settings: blink colours and interval, timer colours, start,
 * expiry and next-state times, an action for clicks after expiry, and whether timer text is
 * hidden. Gson fills it from JSON, and it crosses a Parcel through writeToParcel and CREATOR. Each
 * nullable field is written as an int flag of 1 or 0, followed by its value only when the flag is
 * 1; the exception is onExpiredClickAction, which goes through writeParcelable. The reader
 * consumes the fields in the same order, so adding or reordering a field means changing both
 * sides.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.ClickAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StateProperties(

    @SerializedName("blink_colors")
    @Expose
    val blinkColors: List<ColorConfig>? = null,

    @SerializedName("blink_interval")
    @Expose
    val blinkInterval: Long? = null,

    @SerializedName("timer_overlay_color")
    @Expose
    val timerOverlayColor: ColorConfig? = null,


    @SerializedName("expiring_at")
    @Expose
    val expiringAt: Long?,

    @SerializedName("timer_bg_color")
    @Expose
    val timerBgColor: ColorConfig? = null,

    @SerializedName("timer_start_at")
    @Expose
    val timerStartTime: Long? = null,

    @SerializedName("trigger_next_state_at")
    @Expose
    val triggerNextStateAt: Long? = null,

    @SerializedName("on_expired_click_action")
    @Expose
    val onExpiredClickAction: ClickAction? = null,

    @SerializedName("hide_timer_text")
    @Expose
    private val hideTimerText: Boolean?


): Parcelable{


    /**
     * blinkColors is written as the flag, then the element count, then each ColorConfig in list
     * order. An empty list writes 1 and 0 and reads back as an empty list, not null, so the two
     * cases stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if(blinkColors  != null){
                it.writeInt(1)
                it.writeInt(blinkColors.size)
                for (item in blinkColors) {
                    item.writeToParcel(it, flags)
                }

            }else it.writeInt(0)

            if(blinkInterval != null){
                it.writeInt(1)
               it.writeLong(blinkInterval)
            }else it.writeInt(0)

            if(timerOverlayColor != null){
                it.writeInt(1)
                timerOverlayColor.writeToParcel(it, flags)
            }else it.writeInt(0)

            if(expiringAt != null){
                it.writeInt(1)
                it.writeLong(expiringAt)
            }else it.writeInt(0)

            if(timerBgColor != null){
                it.writeInt(1)
                timerBgColor.writeToParcel(it, flags)
            }else it.writeInt(0)

            if(timerStartTime != null){
                it.writeInt(1)
                it.writeLong(timerStartTime)
            }else it.writeInt(0)

            if(triggerNextStateAt != null){
                it.writeInt(1)
                it.writeLong(triggerNextStateAt)
            }else it.writeInt(0)


            // No flag is written here, because writeParcelable records the null case itself.
            // createFromParcel reads it back with readParcelable at the same position.
            it.writeParcelable(onExpiredClickAction, flags)

            // hideTimerText uses two ints. For example, false writes 1 then 0, true writes 1 then
            // 1, and null writes only 0, so all three values survive the round trip.
            if(hideTimerText != null){
                it.writeInt(1)
                it.writeInt(if (hideTimerText) 1 else 0)
            }else it.writeInt(0)


        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all nine fields with ==, including the private hideTimerText. Lists therefore
     * compare element by element, and a null field only equals another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is StateProperties) return false

        if(this.blinkColors != other.blinkColors) return false
        if(this.blinkInterval != other.blinkInterval) return false
        if(this.timerOverlayColor != other.timerOverlayColor) return false
        if(this.expiringAt != other.expiringAt) return false
        if(this.timerBgColor != other.timerBgColor) return false
        if(this.timerStartTime != other.timerStartTime) return false

        if(this.triggerNextStateAt != other.triggerNextStateAt) return false
        if(this.onExpiredClickAction != other.onExpiredClickAction) return false
        if(this.hideTimerText != other.hideTimerText)return false

        return true
    }

    /**
     * Combines the same nine fields in declaration order with the factor 31, with null counting as
     * 0, so equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (blinkColors?.hashCode() ?: 0)
        result = 31 * result + (blinkInterval?.hashCode() ?: 0)
        result = 31 * result + (timerOverlayColor?.hashCode() ?: 0)
        result = 31 * result + (expiringAt?.hashCode() ?: 0)
        result = 31 * result + (timerBgColor?.hashCode() ?: 0)
        result = 31 * result + (timerStartTime?.hashCode() ?: 0)
        result = 31 * result + (triggerNextStateAt?.hashCode() ?: 0)
        result = 31 * result + (onExpiredClickAction?.hashCode() ?: 0)
        result = 31 * result + (hideTimerText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StateProperties(blinkColors=$blinkColors, blinkInterval=$blinkInterval, " +
                "timerOverlayColor=$timerOverlayColor, expiringAt=$expiringAt, " +
                "timerBgColor=$timerBgColor, timerStartTime=$timerStartTime, " +
                "triggerNextStateAt=$triggerNextStateAt, onExpiredClickAction=$onExpiredClickAction, " +
                "hideTimerText=$hideTimerText)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateProperties> = object : Parcelable.Creator<StateProperties> {
            override fun createFromParcel(parcel: Parcel): StateProperties {
                // Each read below must follow the write order in writeToParcel. Reading a flag out
                // of step would make every later value come from the wrong bytes.
                val hasBlinkColors = parcel.readInt()

                val blinkColors = if(hasBlinkColors != 0){
                    val size = parcel.readInt()
                    // The count read just before sets both the starting capacity and the number of
                    // ColorConfig entries read, and each entry consumes its own bytes from the
                    // parcel.
                    buildList<ColorConfig>(size) {
                        repeat(size) {
                            add(ColorConfig.CREATOR.createFromParcel(parcel))
                        }
                    }
                }else null

                val hasBlinkInterval = parcel.readInt()
                val blinkInterval  = if(hasBlinkInterval != 0) parcel.readLong() else null


                val hasTimerOverlay = parcel.readInt()
                val timerOverlay = if(hasTimerOverlay !=0 ) ColorConfig.CREATOR.createFromParcel(parcel) else null


                val hasExpiredAt = parcel.readInt()
                val expiredAt = if (hasExpiredAt != 0) parcel.readLong() else null


                val hasTimerBgColor = parcel.readInt()
                val timerBgColor = if(hasTimerBgColor !=0) ColorConfig.CREATOR.createFromParcel(parcel) else null


                val hasStartTime = parcel.readInt()
                val startTime = if(hasStartTime !=0) parcel.readLong() else null


                val hasTriggerNextState = parcel.readInt()
                val nextTriggerState = if(hasTriggerNextState != 0) parcel.readLong() else null

                // Despite its name, this holds the ClickAction itself, or null. The class loader
                // of StateProperties is passed so the parcel can load the ClickAction class.
                val hasClickAction = parcel.readParcelable<ClickAction>(StateProperties::class.java.classLoader)


                val hasHideTimerText = parcel.readInt()
                // Once the flag is set, only the second int decides the value: any int other than
                // 0 becomes true.
                val hideTimerText = if(hasHideTimerText != 0) parcel.readInt() != 0 else null

                return StateProperties(
                    blinkColors = blinkColors,
                    blinkInterval = blinkInterval,
                    timerOverlayColor = timerOverlay,
                    expiringAt = expiredAt,
                    timerBgColor = timerBgColor,
                    timerStartTime = startTime,
                    triggerNextStateAt = nextTriggerState,
                    onExpiredClickAction = hasClickAction,
                    hideTimerText = hideTimerText
                )
            }

            override fun newArray(size: Int): Array<StateProperties?> {
                return arrayOfNulls(size)
            }
        }

    }
}
