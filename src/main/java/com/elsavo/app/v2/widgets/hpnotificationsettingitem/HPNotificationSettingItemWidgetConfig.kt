/*
 * Holds the data for one notification setting row: the NotificationGroup, a nullable switch state
 * that the view updates in place, and the type name and view type id. It copies itself and
 * round-trips through a Parcel, with writeToParcel and CREATOR keeping the same field order.
 */
package com.elsavo.app.v2.widgets.hpnotificationsettingitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.NotificationGroup
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPNotificationSettingItemWidgetConfig(
    val notificationGroup: NotificationGroup? = null,
    var isChecked: Boolean? = null,
    val type: String = "hp_notification_setting_item_widget",
    val typeInt: Int = 40
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // The copy takes the default type and typeInt
        return HPNotificationSettingItemWidgetConfig(
            notificationGroup?.copy(),
            isChecked
        ).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (notificationGroup == null) dest.writeInt(0)
        else {
            dest.writeInt(1); notificationGroup.writeToParcel(dest, flags)
        }
        // The nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        val checked = isChecked
        if (checked == null) dest.writeInt(0)
        else {
            dest.writeInt(1); dest.writeInt(if (checked) 1 else 0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPNotificationSettingItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPNotificationSettingItemWidgetConfig {
            // The second int is read only when the first is nonzero, matching the writer, so the
            // type string that follows is read from the right position.
            return HPNotificationSettingItemWidgetConfig(
                notificationGroup = if (parcel.readInt() == 0) null else NotificationGroup.CREATOR.createFromParcel(
                    parcel
                ),
                isChecked = if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPNotificationSettingItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
