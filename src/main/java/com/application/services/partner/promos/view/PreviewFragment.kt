/*
 * Shows a read-only preview of a promo and lets the user confirm it through OTP verification,
 * discard it or go back and edit it. onViewCreated binds the layout, gets a fragment-scoped
 * PreviewViewModel and the activity-scoped shared view model, wires the buttons, then registers
 * observers before calling triggerData, so the first results already have observers. The nested
 * listener and observer classes each hold the binding and, where needed, the fragment, and they
 * reach the list adapter through the fragment. Confirming stores a transaction id on the view
 * model first, and then opens the OTP sheet, which gets that same view model through
 * getOtpViewModel.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.view.BackNavigationClickListener
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.ui.trackoffer.TrackOffersRunnable
import com.application.services.partner.promos.databinding.PromoTabsBinding
import com.application.services.partner.promos.viewmodels.PreviewViewModel
import com.application.services.partner.promos.viewmodels.PromoSharedViewModel
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewrenderers.CheckableLinkListener
import com.application.services.partner.promos.viewrenderers.CheckableLinkRVData
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.partner.promos.viewrenderers.ExpandableTextHeaderData
import com.application.services.partner.promos.viewrenderers.PromoItemBase
import com.application.services.partner.promos.viewrenderers.PromoItemViewHolder
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.EmptyListCallback
import com.application.services.uikit.utils.expandcollapse.toggleExpansion
import com.application.services.partner.promos.viewmodels.triggerData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.n

class  PreviewFragment : BaseFragment(R.layout.preview_fragment), OtpVerificationBottomSheet.OtpViewModelHost {
    /**
     * Set in onViewCreated and cleared in onDestroyView. The nested helpers capture a non-null
     * copy through binding!!, so they may only be built after bind has run.
     */
    private var binding: PromoTabsBinding? = null
    var promoViewModel: PreviewViewModel? = null
    var sharedViewModel: PromoSharedViewModel? = null
    private var adapter: ListAdapter? = null
    private var promoType: String? = null
    private var promoCategory: String? = null
    /**
     * Created on first use, which is inside the promo id observer. The no-argument constructor
     * binds the handler to the calling thread's looper, and that is the main thread because
     * LiveData observers run there.
     */
    val handler by lazy { Handler() }

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is gone. Observers registered with
        // viewLifecycleOwner stop at the same point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PromoTabsBinding.bind(view)

        // Both values may be null. They are only passed on to the analytics events.
        promoType = arguments?.getString("promoType")
        promoCategory = arguments?.getString("promoCategory")

        val viewModelFactory = PromoViewModelFactory(MerchantApp.MerchantAppInstance.getInstance())
        // Scoping the provider to this fragment makes it return the same instance that
        // getOtpViewModel later looks up.
        promoViewModel = ViewModelProvider(this, viewModelFactory).get(PreviewViewModel::class.java)
        // Must be assigned before triggerData runs at the end of this method.
        promoViewModel?.bundle = arguments
        // view model shared with the host activity
        activity?.let { sharedViewModel = PromoSharedViewModel.Factory[it] }

        binding?.toolbar?.setNavigationOnClickListener(BackNavigationClickListener(this, 8))

        binding?.secondaryButton?.setOnDebouncedClickListener {
            // The hash is built from promoConstruct before the sheet is shown, so the OTP flow,
            // which reads this same view model, already sees the new txnId.
            promoViewModel?.let { viewModel ->
                viewModel.txnId = AppUtils.generateHash(viewModel.promoConstruct, "2")
            }
            OtpVerificationBottomSheet.newInstanceWithSource("campaign_screen").show(childFragmentManager, OtpVerificationBottomSheet.TAG)

        }

        // Opens a confirmation dialog. "No" only dismisses it, and "Yes" hands the fragment and
        // dialog to CreatePromoDismissListener.
        binding?.tvDiscard?.setOnDebouncedClickListener {
            activity?.let {
                MaterialDialog(
                    title = getString(R.string.discard_warning),
                    context = it
                ).apply {
                    setIcon(
                        iconName = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.iconfont_delete)
                    )
                    setNegativeButton(
                        text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.text_no),
                        listener = DismissDialogListener(this)
                    )
                    setPositiveButton(
                        text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.text_yes),
                        listener = CreatePromoDismissListener(this@PreviewFragment, this)
                    )
                }
            }?.show()
            // Tracked on every tap, whatever the user then answers. It is also tracked when no
            // activity is attached and no dialog is shown.
            AnalyticsEvent("promo_discard_tap", arrayOf("campaign_screen",AppPreferences2.getResId(),AppPreferences2.getUserId(), promoType, promoCategory)).track()

        }

        binding?.btn1?.setOnDebouncedClickListener {
            // Editing means leaving this screen through the activity's normal back handling.
            activity?.onBackPressed()
            AnalyticsEvent("promo_edit_tap", arrayOf("campaign_screen",AppPreferences2.getResId(),AppPreferences2.getUserId(), promoType, promoCategory)).track()
        }

        // applying view renderers
        val renderers = promoViewModel?.previewDataCurator?.getRenderers(PreviewItemListener(binding!!, this)) ?: ArrayList()
        // If the view model is null, the renderer list is empty and the adapter can render
        // nothing.
        adapter = ListAdapter(renderers)
        binding?.rvPreviewList?.adapter = adapter
        binding?.rvPreviewList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The state is cast to Int?. The empty view's retry calls triggerData() without the
        // arguments bundle, unlike the initial load below.
        promoViewModel?.connectionStateEvents?.observe(viewLifecycleOwner, Observer { connectivityState ->
            binding?.emptyView?.updateContent(connectivityState as Int?) {
                promoViewModel?.triggerData()
            }
        })

        // Each message must be a String, otherwise the cast throws.
        promoViewModel?.snackbarMessageEvents?.observe(viewLifecycleOwner, Observer { message -> context?.showShortToast(message as String) })
        // The helper classes are plain functions of Any?, so each is wrapped in an Observer here.
        promoViewModel?.previewResultView?.observe(viewLifecycleOwner, Observer(LoadingStateObserver(binding!!, this)))
        promoViewModel?.previewTitleView?.observe(viewLifecycleOwner, Observer(TitleSetter(binding!!)))
        promoViewModel?.buttonEnabledView?.observe(viewLifecycleOwner, Observer(ButtonStateSetter(binding!!)))
        promoViewModel?.promoIdView?.observe(viewLifecycleOwner, Observer {
            // The emitted value becomes the dialog title. A null value falls back to the generic
            // success text.
            val message = it as String? ?: AppContextHolder.mContext.resources.getString(R.string.promo_created_success)
            activity?.let {
                MaterialDialog(
                    title = message,
                    context = it
                ).apply {
                    setIcon(
                        iconName = AppContextHolder.getString(com.application.services.partner.R.string.iconfont_tick_bold),
                        color = AppContextHolder.getColor(com.application.services.partner.R.color.sushi_white)
                    )
                    setBackgroundColor(AppContextHolder.getColor(com.application.services.partner.R.color.sushi_green_500))
                    // The dialog is only shown while the fragment is at least RESUMED. If it is
                    // not, the dialog stays built but hidden, and the runnable below is still
                    // posted.
                    if (this@PreviewFragment.lifecycle.currentState >= Lifecycle.State.RESUMED) this.show()
                    val runnable = TrackOffersRunnable(this@PreviewFragment, this, 1)
                    this.setOnDismissListener(PreviewDismissListener(this@PreviewFragment, runnable))
                    // The runnable passed to the dismiss listener and the one posted to run after
                    // 2000 ms are the same instance.
                    handler.postDelayed(runnable, 2000)
                    this.setOnShowListener(ImageTextType12ClickHandler())
                }
            }
            AnalyticsEvent("promo_confirm_tap", arrayOf("campaign_screen",AppPreferences2.getResId(),AppPreferences2.getUserId(), promoType, promoCategory)).track()
        })
        // Runs last so that every observer above is registered. An empty Bundle stands in when
        // there are no arguments.
        promoViewModel?.triggerData(bundle = arguments ?: Bundle())
    }

    /**
     * Falls back to the same fragment-scoped provider and factory, so both paths return the same
     * PreviewViewModel instance.
     */
    override fun getOtpViewModel(): OtpViewModel = promoViewModel
        ?: ViewModelProvider(this, PromoViewModelFactory(MerchantApp.MerchantAppInstance.getInstance())).get(PreviewViewModel::class.java)

    /**
     * A single object serves all three listener interfaces given to the renderers. Only onSelected
     * and onItemClicked act, and the other callbacks are empty.
     */
    class PreviewItemListener(private val binding: PromoTabsBinding, private val fragment: PreviewFragment) :
        ItemActionListener,
        PromoItemViewHolder.ItemActionListener,
        CheckableLinkListener {
        override fun onSelected(position: Int, item: ExpandableSelectableActionData?) {
            item?.let {
                // Nothing happens when the item or the adapter is null. The adapter is read
                // through the fragment on each call, so it reflects the current instance.
                fragment.adapter?.toggleExpansion(item, position, EmptyListCallback)
            }
        }

        override fun onAction(item: ExpandableSelectableActionData?) {}

        override fun onToggled(position: Int, item: ExpandableSelectableActionData?) {}

        override fun onSelectionChanged(value: Boolean) {}

        override fun onItemChanged(item: ListItem?, position: Int, payloads: String?) {}

        // Items of any type not listed below are ignored.
        override fun onItemClicked(item: ListItem?, position: Int) {
            when (item) {
                is ExpandableTextHeaderData -> {
                    fragment.adapter?.toggleExpansion(item, position, EmptyListCallback)
                }

                is PromoItemBase.DefaultPromoItem -> {
                    // Opens the campaign contract screen on top of this one inside the activity.
                    fragment.showFragmentInActivity(CampaignContractFragment.newInstance())
                    AnalyticsEvent("promo_campaign_contract_tap", arrayOf("campaign_screen",AppPreferences2.getResId(),AppPreferences2.getUserId())).track()
                }

                is CheckableLinkRVData -> {
                    // The confirm button follows the checkbox directly. For example, unchecking
                    // disables it even after a SUCCESS result has enabled it.
                    binding.secondaryButton.isEnabled = item.selected
                    AnalyticsEvent("promo_accept_terms_tap", arrayOf("campaign_screen",AppPreferences2.getResId(),AppPreferences2.getUserId(), item.selected.toString())).track()
                }
            }
        }
    }

    /**
     * Each value must be a non-null Boolean, otherwise the cast throws. Enabled uses the blue
     * background and disabled uses the tertiary variant colour.
     */
    private class ButtonStateSetter(private val binding: PromoTabsBinding) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            val enabled = p1 as Boolean
            binding.secondaryButton.isEnabled = enabled
            val resources = AppContextHolder.mContext.resources
            if (enabled)
                binding.secondaryButton.setBackgroundColor(resources.getColor(com.application.services.partner.R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            else binding.secondaryButton.setBackgroundColor(resources.getColor(com.application.services.partner.R.color.colorTertiaryVariant, AppContextHolder.mContext.theme))
        }
    }

    private class TitleSetter(private val binding: PromoTabsBinding) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            // A null or blank title, such as "  ", falls back to the default preview string. Any
            // other value is used as given.
            val title = p1 as String?
            binding.toolbar.title = if (title.isNullOrBlank()) AppContextHolder.mContext.resources.getString(R.string.preview) else title

        }

    }

    /**
     * The progress bar is visible only while the status is LOADING, so SUCCESS, ERROR and any
     * other status all hide it.
     */
    private class LoadingStateObserver(private val binding: PromoTabsBinding, private val fragment: PreviewFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            val res = p1 as Resource<*>
            binding.progressBar.isVisible = res.status == Resource.Status.LOADING
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // The cast is unchecked, so the list content is not verified here. Null data
                    // leaves both the list and the button unchanged.
                    val items = res.data as List<ListItem>?
                    items?.let {
                        fragment.adapter?.submitList(items)
                        // A successful load enables confirmation even when the checkbox or
                        // ButtonStateSetter last disabled it.
                        binding.secondaryButton.isEnabled = true
                    }

                }

                // A toast appears only for a non-null, non-blank message. Otherwise an error is
                // silent apart from hiding the progress bar.
                Resource.Status.ERROR -> {
                    res.message?.let { msg ->
                        msg.takeIf { it.isNotBlank() }?.also { message ->
                            fragment.requireContext().showShortToast(message)
                        }

                    }

                }

                else -> {}
            }
        }


    }

}
