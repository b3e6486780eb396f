/*
 * Reports each page the user swipes to in the large image pager back to the shared view model as
 * the current image index.
 */
package com.elsavo.app.v2.productdetailsv2

import androidx.viewpager2.widget.ViewPager2

class ProductBigImagePageChangeCallback(fragment: HPProductBigImageV2Fragment) :
    ViewPager2.OnPageChangeCallback() {
    private val f: HPProductBigImageV2Fragment = fragment

    override fun onPageSelected(position: Int) {
        val vm: HPProductDetailsV2VM = f.viewModel
        vm.setCurrentImageIndex(position)
    }
}
