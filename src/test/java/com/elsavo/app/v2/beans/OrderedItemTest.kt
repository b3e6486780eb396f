package com.elsavo.app.v2.beans

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A past B2B order travels to its detail screen as a Parcel: every field must come back in its own place.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderedItemTest {

    @Test
    fun parcelRoundTripKeepsEveryFieldInItsPlace() {
        val order = OrderedItem(
            creationDatetime = "2026-12-01", deliveryCharge = 12.5, deliveryOtp = "4321", invoiceNumber = "INV-9",
            orderId = 77, orderNo = "B2B-77", orderedBy = "chef", payableAmount = 250.0, paymentNo = "P-1",
            paymentStatus = "PAID", status = "DELIVERED", targetDeliveryDate = "2026-12-03", totalPrice = 237.5,
            productCount = 4, ratingEnabled = false, paymentEnabled = 1, paymentMessage = "paid",
            reportIssueEnable = true, ratingModalImages = arrayListOf("a.png", "b.png"), isCOD = false,
            orderTypeImage = "van.png", deliveredAt = "2026-12-03 10:00", disableReorder = null, disableClick = true
        )
        val parcel = Parcel.obtain()
        order.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals(order, OrderedItem.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
