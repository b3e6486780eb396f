/*
 * Keeps the top nav's background and elevation in step with scrolling. The offset is read from the
 * content RecyclerView, not from the scrollY passed in. Once that offset exceeds 4dp, the nav is
 * raised to 4dp elevation; otherwise it lies flat.
 */
package com.elsavo.app.v2.productdetails

import android.graphics.drawable.GradientDrawable
import androidx.core.widget.NestedScrollView
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.databinding.FragmentHpProductDetailsBinding
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class ScrollElevationListener(
    val binding: FragmentHpProductDetailsBinding,
    val fragment: HPProductDetailsFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scrollOffset = binding.contentRecyclerView.computeVerticalScrollOffset()
        val isExpress =
            (if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.AppMode.Express else AppModeFlags.AppMode.Normal) == AppModeFlags.AppMode.Express
        // The gradient is rebuilt from the interactor's last response on every callback. With no
        // gradient it is null, which clears the background.
        val f1 = fragment.viewModel.getInteractor() as HPProductDetailsInteractor
        val bgElevation: GradientDrawable? =
            f1.productDetailsResponse?.appModeInfo?.bgGradient?.createBackgroundDrawable(fragment.requireContext())

        // At a density of 3 the threshold is 12 px: an offset of 12 keeps the nav flat, while 13
        // raises it.
        if (scrollOffset > 4f.dpFloatToPxInt()) {
            binding.topNavContainer.background = bgElevation
            binding.topNavContainer.elevation = 4f.dpFloatToPx()
        } else {
            binding.topNavContainer.background = bgElevation
            binding.topNavContainer.elevation = 0f.dpFloatToPx()
        }
    }
}
