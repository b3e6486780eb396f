package com.application.services.partner.ui.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemListCameraBinding
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusTogglePagerAdapter
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleTabsFragment
import com.application.services.partner.utils.photoshoot.ui.viewholder.CameraItemViewHolder
import com.elsavo.app.databinding.ExpandedCardBinding
import com.elsavo.app.v2.popup.filteroptions.optionsRv
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * Work that screens post to a view's queue, so it runs after the pending layout pass; [kind]
 * tells what [target] and [payload] are.
 * - 24: the product details page's widget list ([payload]) goes to its widgets list.
 * - 26: the [ViewPager2] [target] moves to page [payload].
 * - 27: the cart badge [View] [target] plays the cart bounce of the quick links screen [payload].
 * - 3: the delivery on/off sheet's pager ([target] its binding) gets its pages, tabs and header
 *   callback, and opens the tab asked for by the tabs page [payload].
 * - 6: the photo picker's camera tile ([target] its binding, [payload] its holder) shows the back
 *   camera's preview once the camera provider is ready.
 * - 23: the filter options sheet's list ([target] the sheet's binding) shows its new results from the top.
 * - 28: the search field [payload] that the search screen [target] focused opens the keyboard.
 */
class DispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val binding = target as QuantityCounterBinding
                val page = payload as ResStatusToggleTabsFragment
                val pager = binding.increment as ViewPager2
                pager.adapter = ResStatusTogglePagerAdapter(
                    page.requireParentFragment().childFragmentManager, page.viewLifecycleOwner.lifecycle,
                    page.arguments?.getString("arg_source_screen")
                )
                TabLayoutMediator(binding.decrement as TabLayout, pager) { tab, position ->
                    tab.text = page.getString(if (position == 1) R.string.schedule_off_time else R.string.reason_to_go_offline)
                }.attach()
                pager.registerOnPageChangeCallback(ResStatusToggleTabsFragment.TabPageChangeCallback(page))
                pager.setCurrentItem(page.selectedTab, false)
            }
            6 -> {
                val binding = target as ItemListCameraBinding
                val holder = payload as CameraItemViewHolder
                val future = ProcessCameraProvider.getInstance(binding.root.context)
                future.addListener({
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                    try {
                        val provider = future.get()
                        // Use cases bound before are unbound, so the preview can be bound again.
                        provider.unbindAll()
                        holder.binding?.root?.findViewTreeLifecycleOwner()?.let {
                            provider.bindToLifecycle(it, CameraSelector.DEFAULT_BACK_CAMERA, preview)
                        }
                    } catch (e: Exception) {
                        Log.e("CameraItemVR", "Use case binding failed", e)
                    }
                }, ContextCompat.getMainExecutor(binding.root.context))
            }
            23 -> {
                val binding = target as ExpandedCardBinding
                binding.optionsRv.scrollToPosition(0)
            }
            24 -> {
                val fragment = target as HPProductDetailsFragment
                (fragment.binding.widgetsRv.adapter as? HPWidgetAdapter)?.submitList(payload as List<Any?>?)
            }
            26 -> {
                val pager = target as ViewPager2
                val position = payload as Int
                pager.setCurrentItem(position, true)
            }
            27 -> {
                val view = target as View
                view.startAnimation((payload as HPQLDetailFragment).cartAnimation)
            }
            28 -> {
                val field = payload as View
                ((target as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
