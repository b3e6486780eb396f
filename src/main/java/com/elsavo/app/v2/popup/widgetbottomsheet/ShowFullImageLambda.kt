/*
 * Opens a full-image dialog for the received product while the sheet's activity is active.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.listing.DialogFullImageFragment
import kotlin.jvm.internal.Lambda

class ShowFullImageLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1) ,Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        // A null product is allowed, and both dialog arguments are then null.
        val product=p1 as ProductV2?
        if (sheet.isActivityActive()) {
            val activity = sheet.activity as AppCompatActivity
            val args = Bundle().apply {
                putString("image_title", product?.name)
                putString("image_path", product?.imagePath)
            }
            val dialog = DialogFullImageFragment().apply { arguments = args }
            // The dialog goes on the activity's fragment manager with an empty tag.
            dialog.show(activity.supportFragmentManager,"")

        }
    }
}
