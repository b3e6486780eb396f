/*
 * Shows a video-ad preview as a bottom sheet built from the AdsBillingClickableInfo in its
 * arguments. On view creation it reads that info, sets the header title, wires a RecyclerView
 * whose title, image and video renderers are bound to a VideoAdsPreviewViewModel, and asks the
 * view model to build the list. It then submits every list the view model emits to the adapter.
 * The binding lives only from onCreateView to onDestroyView, while the view model and adapter are
 * created lazily and outlive the view.
 */
package com.application.services.partner.ads.screens.videoads.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.BottomsheetVideoAdsPreviewBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.video.VideoVR
import com.application.services.uikit.video.toro.CacheManager
import kotlin.math.roundToInt

class VideoAdsPreviewBottomSheet : BaseBottomSheetFragment() {

    private var binding: BottomsheetVideoAdsPreviewBinding? = null

    /**
     * Created on first use; ViewModelProvider scopes it to this fragment, so the same instance
     * survives a view being recreated.
     */
    private val viewModel by lazy {
        val context = MerchantApp.MerchantAppInstance.instance
        val factory = AdsViewModelFactory(context)
        ViewModelProvider(this, factory).get(VideoAdsPreviewViewModel::class)
    }

    private val adapter by lazy {
        // Each renderer gets the view model, which thereby handles the items' interaction
        // callbacks, such as video mute toggles.
        val items = arrayListOf(TitleVR(viewModel),
            ImageVR(viewModel),
            VideoVR(viewModel))
        ListAdapter(items)
    }


    override fun getPeekHeight(view: View): Int {
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // The sheet peeks at 90% of screen height, for example 2000 px gives 1800 px.
        return (displayMetrics.heightPixels * 0.9f).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the sheet container attaches it, and the following non-null
        // assertion holds because binding was just set.
        binding = BottomsheetVideoAdsPreviewBinding.inflate(inflater,null,false)
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so the old RecyclerView is
        // detached from it before the binding is dropped.
        binding?.recyclerView?.layoutManager = null
        binding?.recyclerView?.adapter = null
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments or the "clickable_info" entry are missing; then the title stays
        // empty and no list is built.
        val data = arguments?.getParcelable<AdsBillingClickableInfo>("clickable_info")
        binding?.tvTitle?.text = data?.btnActionData?.pageTitle
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setCacheManager(CacheManager.DEFAULT)
            setHasFixedSize(true)
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@VideoAdsPreviewBottomSheet.adapter
        }
        binding?.ivClose?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // Tied to the view lifecycle so updates stop at onDestroyView; LiveData also hands its
        // latest list to the observer of a recreated view.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        data?.let {
            // Runs on every onViewCreated, so a recreated view rebuilds the list from the same
            // arguments.
            viewModel.curateData(it)
        }
        // Sent once per view creation, not once per fragment.
        AnalyticsEvent(
            "screen_impression",
            SCREEN_SECTION,
            AppPreferences.resId,
            none = true,
        ).send()
    }

    companion object {
        private const val SCREEN_SECTION = "subscription_ads_preview_screen"
    }
}
