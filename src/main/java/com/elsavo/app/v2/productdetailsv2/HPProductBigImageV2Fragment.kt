/*
 * Shows a product's images in a full-size pager with a horizontal thumbnail list below it. The
 * view is inflated in onCreateView, and everything is wired in onViewCreated. The close button
 * gets a back-press handler, page changes go to a callback holding this fragment, and the
 * thumbnails use the widget adapter. The details view model is shared with the host activity, and
 * its nps, popup, onboarding and dispatch events are observed only while the view exists.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elsavo.app.databinding.ViewPagerBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.popup.ObserverDispatcher
import com.elsavo.app.v2.popup.PopupObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.parcelize.Parcelize

class HPProductBigImageV2Fragment : BaseHPFragment() {

    val pagerAdapter by lazy { HPProductDetailsV2Fragment.ImageCarouselAdapter(this, true, true) }
    val widgetAdapter by lazy { HPWidgetAdapter() }
    /**
     * A custom getter, so each read builds a new horizontal LinearLayoutManager rather than
     * reusing one.
     */
    private val layoutManager
        get() = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Built on first access, which needs the fragment attached because requireContext throws
     * otherwise.
     */
    private val thumbnailAdapter by lazy { CenterSmoothScroller(requireContext()) }

    lateinit var binding: ViewPagerBinding
    lateinit var viewModel: HPProductDetailsV2VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = ViewPagerBinding.inflate(
            getThemedInflater(inflater),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //handlers
        binding.closeHiv.setOnViewClick(BackPressClickHandler(this))
        //pager
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(ProductBigImagePageChangeCallback(this))
        //thumbnail
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = widgetAdapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false

        // Looked up on the activity, so this is the same instance the host activity and its other
        // fragments use.
        viewModel =
            ViewModelProvider(requireActivity()).get(HPProductDetailsV2VM::class)

        //bind observers
        viewModel.npsEvent.observe(viewLifecycleOwner, NpsChangeObserver(this, 13))
        viewModel.popupEvent.observe(viewLifecycleOwner, PopupObserver(this, 3))
        viewModel.onboardingEvent.observe(viewLifecycleOwner, MerchantOnboardingObserver(this, 11))
        viewModel.dispatchEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))

        val imageInfo: HPProductImageBigInfo? = arguments?.getParcelable("PRODUCT_BIG_IMAGE_INFO")
    }

    /**
     * Carries the tapped image position through the fragment arguments under the
     * PRODUCT_BIG_IMAGE_INFO key.
     */
    @Parcelize
    data class HPProductImageBigInfo(
        val clickedPosition: Int
    ) : Parcelable

    companion object {
        /**
         * Nullable because canonicalName returns null for classes without a canonical name.
         */
        internal val TAG: String? = HPProductBigImageV2Fragment::class.java.canonicalName
    }
}
