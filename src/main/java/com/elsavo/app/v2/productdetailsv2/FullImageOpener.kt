/*
 * Shows the product image full screen in a DialogFullImageFragment. The name and image path travel
 * under the "image_title" and "image_path" argument keys. Nothing happens unless
 * fragment.isActivityActive() is true, and the host must be an AppCompatActivity because of the
 * hard cast. A null product yields null arguments.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.listing.DialogFullImageFragment

class FullImageOpener(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<ProductV2?, Unit> {

    override fun invoke(product: ProductV2?) {
        if (fragment.isActivityActive()) {
            val appCompatActivity = fragment.activity as AppCompatActivity

            val dialogFragment = DialogFullImageFragment()

            val bundle = Bundle().apply {
                putString("image_title", product?.name)
                putString("image_path", product?.imagePath)
            }

            dialogFragment.arguments = bundle

            // The dialog is shown with an empty tag.
            dialogFragment.show(
                appCompatActivity.supportFragmentManager,
                ""
            )
        }
    }
}
