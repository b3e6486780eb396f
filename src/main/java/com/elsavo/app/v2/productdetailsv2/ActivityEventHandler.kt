/*
 * Opens the full-screen image viewer over the activity's frame container for the given image
 * position, unless a viewer is already showing.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle

class ActivityEventHandler(
    private val activity: HPProductDetailsV2Activity
) : (Any) -> Unit {
    override fun invoke(index: Any) {
        // The position arrives untyped. Any Number is accepted and truncated to Int, and a
        // non-number throws ClassCastException.
        val safeIndex: Int = (index as Number).toInt()
        // The tag lookup keeps repeated taps from stacking several viewers.
        if (activity.supportFragmentManager.findFragmentByTag(HPProductBigImageV2Fragment.TAG) == null) {
            val info: HPProductBigImageV2Fragment.HPProductImageBigInfo =
                HPProductBigImageV2Fragment.HPProductImageBigInfo(clickedPosition = safeIndex)
            val fragment: HPProductBigImageV2Fragment = HPProductBigImageV2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PRODUCT_BIG_IMAGE_INFO", info)
                }
            }
            activity.supportFragmentManager.beginTransaction().apply {
                add(
                    /* containerViewId = */ activity.binding.frame.id,
                    /* fragment = */ fragment,
                    /* tag = */ HPProductBigImageV2Fragment.TAG
                )
                // The back-stack entry lets the back button remove the viewer.
                addToBackStack(/* name = */ null)
                commit()
            }
        }
    }
}
