/*
 * Holds the data for one notification row: the UserNotification, its read flag, and the type name
 * and view type id returned to the widget framework. It supports copying, item identity by
 * payload, and Parcelable round trips. In those round trips, writeToParcel and CREATOR must handle
 * the fields in the same order.
 */
package com.elsavo.app.v2.widgets.hpnotificationitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.UserNotification
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPNotificationItemWidgetConfig(
    val notification: UserNotification? = null,
    var isRead: Boolean = false,
    val type: String = "hp_notification_item_widget",
    val typeInt: Int = 39
) : HPWidgetConfig() {

    /** Set once the notification is tapped, so it is marked as read only once. */
    var clicked: Boolean = false

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // The copy takes the default type and typeInt
        return HPNotificationItemWidgetConfig(
            notification?.copy(),
            isRead
        ).also { it.copyFrom(this) }
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // Two rows count as the same item when their notification payloads are equal. A newItem of
        // another class, or one without a notification, compares as null, so two configs with no
        // notification match.
        return notification?.payload == (newItem as? HPNotificationItemWidgetConfig)?.notification?.payload
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 flag tells the reader whether a notification follows. clicked is not written, so a
        // restored config starts with it false, and data class equality ignores it too.
        if (notification == null) dest.writeInt(0)
        else {
            dest.writeInt(1); notification.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPNotificationItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPNotificationItemWidgetConfig {
            // Fields are read in the exact order they were written; a null type string throws
            // here.
            return HPNotificationItemWidgetConfig(
                notification = if (parcel.readInt() == 0) null else UserNotification.CREATOR.createFromParcel(
                    parcel
                ),
                isRead = parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPNotificationItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
