/*
 * Large image view for a product: a pager of images above a horizontal strip of widgets, both fed
 * from HPProductDetailsVM taken from the host activity. productMedia fills the pager,
 * mediaPosition moves it, widgetConfigs fills the strip, and selectedIndex smooth-scrolls the
 * strip through one reused CenterSmoothScroller. Page changes are reported through a
 * PageChangeCallback bound to this fragment. Because the view model is scoped to the activity,
 * ViewModelProvider hands every fragment of that activity the same instance.
 */
package com.elsavo.app.v2.productdetails

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elsavo.app.databinding.ViewPagerBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.base.BaseHPFragment
import kotlinx.parcelize.Parcelize

class HPProductBigImageFragment : BaseHPFragment() {

    lateinit var binding: ViewPagerBinding
    lateinit var viewModel: HPProductDetailsVM

    /**
     * Lazy on the fragment, so one adapter is kept across view re-creations for as long as the
     * fragment instance lives.
     */
    val pagerAdapter by lazy {
        HPProductDetailsFragment.HPProductImagePagerAdapter(
            this@HPProductBigImageFragment, true, true
        )
    }

    /**
     * Built by WidgetAdapterFactory on first access, then reused.
     */
    val widgetAdapter by lazy(WidgetAdapterFactory)

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * A scroller, not an adapter; each selectedIndex update only changes its targetPosition before
     * it is started again.
     */
    private val imageAdapter by lazy {
        CenterSmoothScroller(requireContext())
    }

    companion object {
        /**
         * canonicalName can be null, hence the nullable type.
         */
        val TAG: String? = HPProductBigImageFragment::class.java.canonicalName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ViewPagerBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast yields null in any other host activity, so the click then does nothing.
        binding.closeHiv.setOnViewClick { (requireActivity() as? HPProductDetailsActivity)?.onBackPressed() }

        binding.viewPager.run {
            adapter = pagerAdapter
            // registers the page change callback
            registerOnPageChangeCallback(PageChangeCallback(this@HPProductBigImageFragment))
        }

        binding.recyclerView.run {
            // Qualified to pick the fragment's manager, created anew for each view, rather than
            // the RecyclerView's own property.
            this@HPProductBigImageFragment.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            layoutManager = this@HPProductBigImageFragment.layoutManager
            adapter = widgetAdapter
            // turns off change animations
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        val productDetailsActivity = requireActivity()
        // Observers are registered only after both views have their adapters and layout manager,
        // which the callbacks below rely on.
        viewModel = ViewModelProvider(productDetailsActivity).get(HPProductDetailsVM::class.java)

        viewModel.productMedia.observe(viewLifecycleOwner) {
            // Replaces the whole image list and redraws every page rather than diffing.
            pagerAdapter.apply { images = it; notifyDataSetChanged() }
        }

        viewModel.mediaPosition.observe(viewLifecycleOwner) {
            // Animates to the posted page.
            binding.viewPager.setCurrentItem(it, true)

        }

        viewModel.widgetConfigs.observe(viewLifecycleOwner) {
            widgetAdapter.submitList(it)
        }

        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            imageAdapter.targetPosition = it
            // Works because the layout manager was attached to the strip above before this
            // observer was registered.
            layoutManager.startSmoothScroll(imageAdapter)
        }

        arguments?.getParcelable<HPProductImageBigInfo>("PRODUCT_BIG_IMAGE_INFO") ?: return


    }

    /**
     * Parcelable so it can be placed in the fragment's arguments Bundle under
     * PRODUCT_BIG_IMAGE_INFO.
     */
    @Parcelize
    data class HPProductImageBigInfo(val clickedPosition: Int) : Parcelable

}
