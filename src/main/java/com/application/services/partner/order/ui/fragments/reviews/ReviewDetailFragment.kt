/*
 * Shows the detail screen for one review: a list of review, chat and action rows fed by a
 * ReviewsViewModel, a reply box with a send button, and a sticky footer for a dispute action.
 * onViewCreated binds the views, observes the view model's LiveData streams for the list, reply
 * progress, reply result, connection state and dispute state, settles resId from the arguments,
 * and then requests the review and chat. Row taps reach onItemClicked, which picks a route by item
 * type and click label: a bottom sheet, the gallery, a deep link, a dispute status change, or the
 * shared ClickActionHandler. Several routes register a "refresh" result listener on the activity's
 * fragment manager that feeds FragmentCallbacks.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.OrderSearchBinding
import com.application.services.partner.order.ui.fragments.FragmentCallbacks
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.viewholders.ChatBoxViewHolder
import com.application.services.partner.order.ui.viewholders.ReviewCardVR
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.ClickActionProvider
import com.application.services.partner.ui.fragments.GenericBottomSheetFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.ClickActionHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setAddTextChangeListenerPlaceholder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.ColorUtils
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show

class ReviewDetailFragment :
    BaseFragment(R.layout.review_detail_fragment),
    ItemActionListener,
    ClickActionProvider {

    /**
     * Set in onViewCreated and cleared in onDestroyView; observers and click lambdas read it
     * through ?. so they do nothing once the view is gone.
     */
    var binding: OrderSearchBinding? = null

    override fun isAddUserScreen(): Boolean =
        true

    /**
     * Built on first access and scoped to this fragment; requireContext means the first access
     * must happen while the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModelFactory(requireContext())
        ).get(ReviewsViewModel::class.java)
    }

    /**
     * Created on the first click that needs it; the activity cast yields null when the activity
     * does not implement ViewInteractionListener, and "review_detail_page" is passed as the source
     * name.
     */
    private val actionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "review_detail_page"
        )
    }

    /**
     * Read once from the arguments; null when there are no arguments or the key is missing.
     */
    val reviewId by lazy { arguments?.getString(KEY_REVIEW_ID) }

    /**
     * Bundle.getInt gives 0 when the key is absent or holds null, so this is null only when the
     * fragment has no arguments at all.
     */
    val reviewPosition by lazy { arguments?.getInt(KEY_REVIEW_POSITION) }

    /**
     * One listener instance is reused for every "refresh" registration made by this fragment.
     */
    private val refreshListener = FragmentCallbacks(this)

    /**
     * NONE skips synchronization, which holds because the adapter is only touched on the main
     * thread; the renderer list fixes which row types the adapter can draw.
     */
    val listAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Touches the view model so it exists before the renderers are built
        viewModel
        ListAdapter(
            arrayListOf(
                ChatBoxViewHolder(this),
                ReviewCardVR(this),
                TwoTextHorizontalVR(this),
                ActionsRenderer(arrayListOf(
                    TitleVR(this)
                ))
            )
        )
    }

    /**
     * The click action's value goes to the sheet as "view_tag", and this fragment's own
     * "extra_args" bundle is forwarded unchanged. Using childFragmentManager ties the sheet to
     * this fragment, and the event is tracked after showing, with resId and reviewId possibly
     * null.
     */
    fun showGenericBottomSheet(clickAction: ClickActionData) {
        val deepLink = clickAction.value
        val extraArgs = arguments?.getBundle("extra_args")
        GenericBottomSheetFragment().apply {
            arguments = bundleOf(
                "view_tag" to deepLink,
                "extra_args" to extraArgs
            )
        }.show(childFragmentManager, GenericBottomSheetFragment::class.java.canonicalName)

        AnalyticsEvent(
            "review_dispute_show_bottom_sheet",
            arrayOf(viewModel.resId, reviewId)
        ).track()
    }

    /**
     * Returns quietly when detached. The listener is bound to viewLifecycleOwner, so it is dropped
     * when the view is destroyed, and a new registration for "refresh" replaces the earlier one,
     * so repeated calls leave a single listener.
     */
    fun registerRefreshListener() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        fragmentManager.setFragmentResultListener(
            "refresh",
            viewLifecycleOwner,
            refreshListener
        )
    }

    /**
     * Required by ItemActionListener; item changes need no handling on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderSearchBinding.bind(view)

        // Everything below runs only while the binding just created by bind is non-null.
        binding?.let { safeBinding ->
            val rvReviews = safeBinding.rvReviews
            rvReviews.adapter = listAdapter
            rvReviews.layoutManager = LinearLayoutManager(
                requireContext(),
            )

            safeBinding.toolbar.setNavigationOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
            // The send button is nullable in the binding, so its click is wired only when the
            // layout has it.
            safeBinding.ivSend?.let {
                setDebouncedClick(it) {
                    // While the view model reports an active dispute, a warning dialog replaces
                    // sending and no reply goes out.
                    if (viewModel.isActiveDisputeAvailable) {
                        ErrorDialog.show(
                            title = "Warning",
                            body = "A dispute report is open or under review for this order",
                            ctaTitle = "Ok",
                            ctaAction = null,
                        )
                    } else {
                        safeBinding.etMsg.apply {
                            val text = text
                            // Only null or zero-length text is skipped; whitespace counts, so a
                            // message of two spaces has length 2 and is still sent.
                            if (!text.isNullOrEmpty()) {
                                viewModel
                                    .sendReply(
                                        text = text.toString(),
                                        actionId = reviewId
                                    )
                            }
                        }
                    }
                }
            }

            // Runs on every edit and applies the same colour pair each time, whatever the text is.
            safeBinding.etMsg.addTextChangeListener {
                safeBinding.ivSend?.setIconColor(
                    requireActivity().getSushiColor(R.color.review_etMsg_color),
                    ColorUtils.SUSHI_COLOR_700
                )
            }

            // Each emission replaces the whole adapter data set.
            viewModel
                .reviewDetailList
                .observe(
                    viewLifecycleOwner,
                    Observer {
                        listAdapter.setData(it)
                    }
                )

            // Loading hides the no-content view and shows the progress bar; Content and Empty hide
            // both; Error hides only the progress bar and shows a snackbar, leaving the no-content
            // view as it was.
            viewModel
                .replyState
                .observe(
                    viewLifecycleOwner,
                    Observer { state ->
                        when (state) {
                            is ZResource.Loading -> {
                                binding?.ncv?.hide()
                                binding?.messageProgressBar?.show()
                            }

                            is ZResource.Content,
                            is ZResource.Empty -> {
                                binding?.ncv?.hide()
                                binding?.messageProgressBar?.hide()
                            }

                            is ZResource.Error -> {
                                val errorMessage = "Something went wrong"
                                binding?.messageProgressBar?.hide()
                                requireView().errorSnackbar(errorMessage)
                            }
                        }
                    }
                )

            // Every result re-enables the send button. On success the toolbar's back action is
            // replaced, so back now reloads the review and registers the refresh listener instead
            // of popping the back stack, and the input is cleared; results other than success or
            // failure show nothing.
            viewModel
                .replyResult
                .observe(
                    viewLifecycleOwner,
                    Observer {
                        binding?.ivSend?.isEnabled = true
                        if (it == viewModel.ACTION_REPLY_SUCCESS) {
                            binding?.apply {
                                toolbar.setNavigationOnClickListener {
                                    viewModel.getReviewAndChat(reviewId)
                                    registerRefreshListener()
                                }
                                etMsg.text?.clear()
                            }
                            requireView().snackbar(
                                body = "Message sent successfully!!",
                                actionText = "Ok"
                            )
                        } else if (it == viewModel.ACTION_REPLY_FAILED) {
                            requireView().snackbar(
                                body = "Unable to send message. Pls try again!!",
                                actionText = "Ok"
                            )
                        }
                    }
                )

            // Connection state is handed straight to the no-content view, which decides what it
            // displays.
            viewModel.connectionStateEvents
                .observe(
                    viewLifecycleOwner,
                    Observer {
                        binding?.ncv?.handleNoContentState(it)
                    }
                )

            // Loading shows the footer and hides the reply row; Content only updates the footer
            // text and icon, keeping the visibility that Loading set; Empty and Error clear the
            // text, hide the footer and show the reply row, so these branches never leave both
            // visible.
            viewModel
                .disputeState
                .observe(
                    viewLifecycleOwner,
                    Observer {
                        when (it) {
                            is ZResource.Loading -> {
                                binding?.llStickyFooter?.show()
                                binding?.llReply?.hide()
                            }

                            is ZResource.Content -> {
                                val data = it.data
                                binding?.tvStickyFooter?.setAddTextChangeListenerPlaceholder(data.text)
                                binding?.stickyFooterEndIcon?.setIconData(data.leftIcon)
                            }

                            is ZResource.Empty,
                            is ZResource.Error -> {
                                binding?.tvStickyFooter?.setAddTextChangeListenerPlaceholder(null)
                                binding?.llStickyFooter?.hide()
                                binding?.llReply?.show()
                            }
                        }
                    }
                )

            // The in-progress flag blocks repeat taps from stacking popups; only the popup's
            // Cancel resets it.
            binding?.stickyFooterEndIcon?.let {
                setDebouncedClick(it) {
                    if (!viewModel.isDisputeActionInProgress) {
                        viewModel.isDisputeActionInProgress = true
                        showPopup()
                    }
                }
            }

            // A blank resId in the extra args counts as absent, so "  " leaves viewModel.resId
            // unchanged. The subtitle is set from res_name even when that is null, which leaves
            // the toolbar without a subtitle.
            arguments?.getBundle(KEY_EXTRA_ARGS)?.run {
                var args = getString(KEY_RES_ID)
                if (args != null) {
                    if (args.isBlank()) {
                        args = null
                    }
                    if (args != null) {
                        viewModel.resId = args
                    }
                }
                binding?.toolbar?.subtitle = getString(KEY_RES_NAME)
            }
            // Runs after the extra args, so a non-blank top-level res_id wins over one found in
            // the extra args.
            arguments?.getString(KEY_RES_ID)?.let {
                if (it.isNullOrBlank()) {
                    null
                } else {
                    it as? String
                }?.let {
                    viewModel.resId = it
                }
            }
            // Issued last, once all observers are attached and resId is settled, so the impression
            // event below reports that final resId.
            viewModel.getReviewAndChat(reviewId)

            AnalyticsEvent(
                "reviews_detail_screen_impression",
                arrayOf(viewModel.resId, reviewId)
            ).track()
        }
    }

    /**
     * Cancel clears the in-progress flag; Proceed leaves it set, calls changeDisputeStatus with
     * CardParser.DELETE only when reviewId is non-null, and tracks the reject event in either
     * case.
     */
    private fun showPopup() {
        PopupHelper.show(
            isCancelable = true,
            body = "Do you really wanna reject this dispute?",
            ctaTxt1 = "Cancel",
            cbCta1 = {
                viewModel.isDisputeActionInProgress = false
            },
            ctaTxt2 = "Proceed",
            cbCta2 = {
                reviewId?.let {
                    viewModel.changeDisputeStatus(
                        remarks = CardParser.DELETE,
                        reviewId = it
                    )
                }
                AnalyticsEvent(
                    "review_dispute_reject_button_tapped",
                    arrayOf(
                        viewModel.resId,
                        reviewId,
                        CardParser.DELETE
                    )
                ).track()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The branches are tested in order, so an item that matches several of these types takes the
     * first matching branch.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        // imageData is cast unchecked to a list of ZMImageConfig. Entries without a url are
        // dropped before opening the gallery, while the event reports the size of the full list
        // and the tapped position.
        if (item is SingleImageData) {
            (item.imageData as? List<ZMImageConfig>)?.let {
                (activity as? BaseActivity)?.showFragment(
                    GalleryFragment.newInstance(
                        it.mapNotNull { it.url },
                        position,
                    )
                )
                AnalyticsEvent(
                    EVENT_REVIEWS_MEDIA_TAPPED,
                    arrayOf(viewModel.resId, it.size.toString(), position.toString())
                ).track()
            }
        } else if (item is TitleData) {
            // A ZMTextConfig with a click action opens the generic sheet for its label, or
            // otherwise goes to the handler and registers refresh; content without a click action
            // falls through to nothing.
            val content = item.content
            if (content is ZMTextConfig) {
                val clickAction = content.clickAction
                if (clickAction != null) {
                    if (clickAction.label == "open_generic_bottom_sheet") {
                        showGenericBottomSheet(clickAction)
                    } else {
                        actionHandler?.handleClick(clickAction)
                        registerRefreshListener()
                    }
                }
            } else {
                // Any other content is turned into a string and parsed as a Uri; a null or empty
                // Uri returns early, before the refresh listener is registered.
                val data = content?.toString()
                val parseUriSafe = ListUtils2.parseUriSafe(data)
                val uri =
                    parseUriSafe.takeIf { it != Uri.EMPTY } ?: return
                // Only the merchant scheme is deep-linked and tracked; another scheme does
                // neither, but the refresh listener below is still registered.
                if (uri.scheme.equals("zomato-merchant", ignoreCase = true)) {
                    (activity as? DeepLinkHandler)?.handleDeepLink(uri)
                    AnalyticsEvent(
                        "reviews_card_actioned",
                        arrayOf("review_detail_page", viewModel.resId, "$uri")
                    ).track()
                }
                registerRefreshListener()
            }
        } else if (item is TextData) {
            // Only a ZMTextConfig content can carry the click action; any other content makes this
            // branch do nothing.
            val clickAction = (item.content as? ZMTextConfig)?.clickAction
            if (clickAction != null) {
                when (clickAction.label) {
                    "api" -> {
                        // Within "api" only "remove_dispute" acts; any other api value is ignored.
                        // The status change needs a reviewId, but the event is tracked even
                        // without one.
                        if (clickAction.value == "remove_dispute") {
                            reviewId?.let { action ->
                                viewModel.changeDisputeStatus(
                                    remarks = "remove_dispute",
                                    reviewId = action
                                )
                            }
                            AnalyticsEvent(
                                "review_dispute_remove_button_tapped",
                                arrayOf(viewModel.resId, reviewId, clickAction.value)
                            ).track()
                        }
                    }

                    "open_generic_bottom_sheet" -> {
                        showGenericBottomSheet(clickAction)
                    }

                    else -> {
                        // The deep link fires only for the merchant scheme, but the event is
                        // tracked for any non-null value, including other schemes or a null parse.
                        clickAction.value?.let { data ->
                            val parseUriSafe = ListUtils2.parseUriSafe(data)
                            if (parseUriSafe?.scheme.equals(
                                    "zomato-merchant",
                                    ignoreCase = true
                                )
                            ) {
                                (activity as? DeepLinkHandler)?.handleDeepLink(parseUriSafe)
                            }
                            AnalyticsEvent(
                                "reviews_card_actioned",
                                arrayOf(
                                    "review_detail_page",
                                    viewModel.resId,
                                    "$parseUriSafe"
                                )
                            ).track()
                        }
                    }
                }
            }
        } else if (item is ClickActionHolder) {
            // Labels not matched below go to the click handler, which is followed by a refresh
            // registration.
            when (item.clickAction?.label) {
                "open_generic_bottom_sheet" -> {
                    (item.clickAction as? ClickActionData)?.let {
                        showGenericBottomSheet(it)
                    }
                }

                "open_feature_bottom_sheet" -> {
                    // Only the "customer_delight" value opens the refund sheet; other values under
                    // this label do nothing. A null reviewId reaches the sheet as the text "null".
                    if (item.clickAction?.value == "customer_delight") {
                        activity?.supportFragmentManager?.let { fm ->
                            OrderRefundBottomSheet.newInstance(
                                sourceScreen = "review_detail_page",
                                screenType = "screen_type_reviews",
                                showNoRefund = false,
                                resId = viewModel.resId,
                                reviewID = "$reviewId"
                            ).show(fm, OrderRefundBottomSheet::class.java.simpleName)
                            // Registers the same way registerRefreshListener does, so a result
                            // from the refund sheet can trigger the refresh callback.
                            fm.setFragmentResultListener(
                                "refresh",
                                viewLifecycleOwner,
                                refreshListener
                            )
                        }
                    }
                }

                else -> {
                    actionHandler?.handleClick(item.clickAction)
                    registerRefreshListener()
                }
            }
        }
    }

    /**
     * Only "add_dispute" with a non-null reviewId produces LiveData, the one returned by
     * raiseDisputes, with the event tracked first; every other case returns null.
     */
    override fun resolveClickAction(data: ClickActionData): androidx.lifecycle.LiveData<*>? {
        when (data?.value) {
            "add_dispute" -> {
                reviewId?.let { action ->
                    AnalyticsEvent(
                        "review_dispute_add_button_tapped",
                        arrayOf(viewModel.resId, reviewId)
                    ).track()
                    return viewModel.raiseDisputes("add_dispute", action)
                }
            }
        }
        return null
    }

    companion object {
        /**
         * These keys must match between newInstance and the reads in this fragment; KEY_EXTRA_ARGS
         * equals the "extra_args" literal used by showGenericBottomSheet.
         */
        const val KEY_REVIEW_ID = "review_id"
        const val KEY_REVIEW_POSITION = "review_position"
        const val KEY_EXTRA_ARGS = "extra_args"
        const val KEY_RES_ID = "res_id"
        const val KEY_RES_NAME = "res_name"
        private const val EVENT_REVIEWS_MEDIA_TAPPED = "reviews_media_tapped"
        /**
         * Null reviewPosition, extraArgs or resId are stored as null entries, which the argument
         * reads treat the same as missing keys.
         */
        fun newInstance(id: String, reviewPosition: Int?, extraArgs: Bundle?, resId: String?): ReviewDetailFragment {
            val fragment = ReviewDetailFragment()
            fragment.arguments = bundleOf(
                KEY_REVIEW_ID to id,
                KEY_REVIEW_POSITION to reviewPosition,
                KEY_EXTRA_ARGS to extraArgs,
                KEY_RES_ID to resId
            )
            return fragment
        }
    }
}
