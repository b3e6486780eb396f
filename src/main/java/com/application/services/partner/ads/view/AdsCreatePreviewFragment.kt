/*
 * Shows a preview of an ad campaign and lets the user step through it. The campaign id comes from
 * the fragment arguments and the dark mode flag from the context; both go to
 * AdsPreviewViewModel.loadPreview when the view is created. The fragment then sets up the list,
 * the buttons and three LiveData observers, all tied to the view lifecycle. Carousel selection
 * callbacks change the Next button label, the Edit button visibility and isLastStep. binding is
 * cleared in onDestroyView, so later binding?. calls do nothing.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.viewmodels.AdsPreviewViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewmodels.ContractSelectionListener
import com.application.services.partner.ads.viewrenderers.AdsCarouselVR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.AdsPreviewFragmentBinding
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.isDarkMode
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class AdsCreatePreviewFragment : AdsBaseFragment() ,ItemActionListener , ContractSelectionListener  {

    /**
     * This is null when the argument is missing. It is converted with toInt() in
     * onStubViewCreated, so a non-numeric value throws NumberFormatException.
     */
    val campaignValue by lazy { arguments?.getString("arg_campaign_val") }
    /**
     * Falls back to false when no context is attached at first access.
     */
    private val isDarkMode by lazy { context?.isDarkMode()?:false }

    /** The dark preview flag the preview request is sent with (the screen's dark mode), read when first needed. */
    val previewEnabled: Lazy<Boolean> = lazy { isDarkMode }

    var viewModel: AdsPreviewViewModel? = null
    var binding: AdsPreviewFragmentBinding? = null
    /**
     * This is assigned only in onStubViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ListAdapter
    var previewRenderer: AdsCarouselVR? = null

    /**
     * This changes only through onSelectionChanged, and only while the tutorial setting is true.
     */
    var isLastStep : Boolean =  false

    companion object {}

    /**
     * Each call sends one event tagged with this page name and the current PartnerSettings res id
     * and user id.
     */
    fun sendPreviewAnalytics(event : String) {

        AnalyticsEvent(event, "ad_campaign_create_preview_page", PartnerSettings.getResId(),
            PartnerSettings.getUserId()).send()
    }

    override fun getStubLayoutId(): Int {
        return R.layout.ads_preview_fragment
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = AdsPreviewFragmentBinding.bind(view)
        val factory = AdsViewModelFactory(MerchantApp.getInstance())
        // The ViewModel is scoped to this fragment, so a recreated view gets the same instance and
        // its data back.
        val previewViewModel = ViewModelProvider(this, factory)[AdsPreviewViewModel::class]
        viewModel = previewViewModel

        // Dark mode is passed to the loader as 1, light mode as 0
        previewViewModel.loadPreview(campaignValue?.toInt(), if (isDarkMode) 1 else 0)

        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding?.rvAdsPreview?.apply {
            // curator is checked right after loadPreview. If it is null, the adapter gets an empty
            // renderer list.
            val rendererList = if(viewModel?.curator == null)
                arrayListOf()
            else arrayListOf(AdsCarouselVR(this@AdsCreatePreviewFragment))
            // firstOrNull makes previewRenderer null whenever the renderer list is empty.
            previewRenderer = rendererList.firstOrNull() as? AdsCarouselVR
            mAdapter = ListAdapter(rendererList)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = mAdapter
        }


        // The three buttons run the screen's click helpers: Edit steps back through the preview,
        // Next steps forward (and on the last step goes on to the budget), Create ad goes on to the
        // budget at once.
        binding?.btnEdit?.setDebouncedClick(PreviewRefreshClick(this))
        binding?.btnNext?.setDebouncedClick(PreviewNextClick(this))
        binding?.btnCreateAd?.setDebouncedClick(AdsCreatePreviewClickListener(this))

        // These observers use viewLifecycleOwner, so they stop before onDestroyView nulls binding.
        viewModel?.previews?.observe(viewLifecycleOwner) {
            ViewRenderer.render(it, this)
        }

        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) {
            BaseEventObserver(it, this)
        }

        viewModel?.dialogData?.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
    }

    /**
     * Empty; item changes from the list are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, extraData: String?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Empty; item clicks are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {

    }

    /**
     * Example: with the tutorial setting true, selecting position 2 sets the let_get_started
     * label, sets isLastStep to true and shows Edit. Deselecting at position 0 restores the next
     * label and hides Edit.
     */
    override fun onSelectionChanged(position: Int, selected: Boolean) {
        PartnerSettings.getBoolean("should_show_ads_preview_tutorial", true).let {
            // While the tutorial setting is false, the method returns here and changes nothing.
            if (!it) {
                return@let
            }
            if(selected){
                binding?.btnNext?.text = AppContextHolder.mContext.resources.getString(R.string.let_get_started)
            }else{
                // This label comes from the partner module's R, not the promos R used for
                // let_get_started.
                binding?.btnNext?.text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.next)
            }
            isLastStep = selected
            binding?.btnEdit?.visibility = if (position>0) View.VISIBLE else View.GONE
        }
    }


}
