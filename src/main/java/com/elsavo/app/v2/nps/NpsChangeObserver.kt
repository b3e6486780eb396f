/*
 * Routes each value emitted to one shared LiveData observer onto one of many screens: the
 * constructor's integer selects a branch, and that branch casts the owner to the screen type it
 * expects and writes the value into that screen's views, adapters, popups or navigation. Most
 * branches render data in place: they bind text, hide views whose data is null or blank, load
 * icons with Glide and submit lists to adapters. Others act instead of rendering, for example
 * opening a fragment, showing a popup list, redirecting or going back. A kind whose owner or value
 * does not match the cast in its branch fails with a ClassCastException when the value arrives.
 */
package com.elsavo.app.v2.nps

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.databinding.LayoutItemRefundDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toStringOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsDeliveryFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsItemsFragment
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.orderdetails.reportissues.noteLayout
import com.elsavo.app.v2.orderdetails.reportissues.ReasonAdapter
import com.elsavo.app.v2.orderdetails.reportissues.ReasonItemClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPVerifyOTPPopup
import com.elsavo.app.v2.popup.VerifyOtpDismissAction
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.webpage.ResumeOnApiAction
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment

// Shared observer; [kind] selects which screen [owner] is and how the emitted value is rendered.
class NpsChangeObserver(val owner: Any, val kind: Int) : Observer<Any?> {
    /**
     * Runs on every emission, so each branch rewrites all the views it touches rather than adding
     * to them; the shared cornerRadius, in dp, is used by the refund rows of kind 6 and the
     * buttons of kind 8.
     */
    override fun onChanged(value: Any?) {
        val cornerRadius: Float = 4.0f
        // Kinds 0 to 16 each have a branch; every other integer, negative ones included, falls to
        // the filters bottom sheet at the end.
        when (kind) {
            0 -> onReasonsChanged(value)
            1 -> onFeedbackCtaChanged(value)
            // Renders delivery status: the status list feeds the adapter and hides the recycler
            // when it is null or empty, and the chat card appears only when chat details exist.
            2 -> (owner as HPOrderDetailsDeliveryFragment).apply {
                val info = value as HPOrderDetailsInteractor.OrderDetailDeliveryInfo
                binding.itemsRecycler.isGone = info.orderStatusList.isNullOrEmpty()
                widgetAdapter?.submitList(info.orderStatusList)
                val chatDetails = info.chatDetailsInfo
                binding.cardView.visibility = (chatDetails != null).toVisibility()
                val cta = chatDetails?.cta
                // The icon is loaded only for a non-blank path; otherwise no load is started, so
                // whatever the header image already shows is kept.
                if (!chatDetails?.iconPath.isNullOrBlank()) {
                    Glide.with(requireContext().applicationContext)
                        .load(chatDetails?.iconPath)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .into(binding.headerImage)
                }
                binding.chatHeadingHitv.setData(chatDetails?.heading)
                binding.chatSubHeadingHitv.setData(
                    cta?.text, textColor = cta?.textColor
                )

                // Built even when there is no CTA, in which case action type, data and tracking
                // params are all null; toStringOrNull turns the action data and tracking params
                // into strings for the request.
                val request = RedirectionController.RedirectionRequest(
                    actionType = cta?.action?.actionType,
                    actionData = cta?.action?.actionData.toStringOrNull(),
                    trackingParams = cta?.action?.trackingParams.toStringOrNull()
                )

                // The card click hands this fragment and the request built above to
                // ClickDispatcher2, so the click uses the CTA from this emission.
                binding.cardView.setOnClickListener(ClickDispatcher2(15, this, request))
            }
            3 -> (owner as HPOrderDetailsFragment).apply {
                // The emitted value is a page index, applied straight to the view pager.
                binding.viewPager.currentItem = value as Int
            }
            4 -> onIssuesInfoChanged(value)
            5 -> (owner as HPOrderDetailsItemsFragment).apply {
                // The unchecked cast is not checked per element, so a list holding other types
                // only fails later, where an element is used as HPWidgetConfig.
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(value as List<HPWidgetConfig>)
            }
            6 -> (owner as HPIssueTicketDetailsFragment).apply {
                val info = value as HPOrderDetailsInteractor.IssueTicketDetailsInfo
                val data = info.issueDetail
                if (data == null) {
                    // A ticket without issue details leaves the screen by popping the activity's
                    // back stack instead of rendering anything.
                    activity?.supportFragmentManager?.popBackStack()
                } else {
                    binding.iconOne.setData(data.title)
                    binding.subHeaderTextHptv.setData(data.subTitle)
                    val tag = data.cardTitle?.title
                    // The tag line is bound with its icon and colour and hidden when its text is
                    // null or blank.
                    binding.title1Hitv.setData(
                        tag?.text,
                        iconPath = tag?.imageURL,
                        textColor = tag?.textColor,
                        isVisible = !tag?.text.isNullOrBlank()
                    )

                    val date = data.cardTitle?.date
                    binding.title2Hitv.setData(
                        date?.text,
                        textColor = date?.textColor,
                        isVisible = !date?.text.isNullOrBlank()
                    )

                    val statusInfo = info.summaryOrderStatusInfo
                    // The summary header shows only when status info is present; with status info,
                    // the footer layout is shown only when showRefundLayout is exactly true, and
                    // refundStatusFooter is hidden on both paths.
                    binding.header.root.visibility = (statusInfo != null).toVisibility()
                    if (statusInfo != null) {
                        if (statusInfo.showRefundLayout == true) {
                            binding.header.footerLayout.visibility = true.toVisibility()
                            binding.header.refundStatusFooter.visibility = false.toVisibility()
                            binding.header.secondaryText.setData(
                                statusInfo.refundTitleCTA?.text,
                                textColor = statusInfo.refundTitleCTA?.textColor,
                                iconPath = statusInfo.refundTitleCTA?.imageURL
                            )
                            // Only the subtitle text is bound here; it takes no colour or icon,
                            // unlike the secondary line above.
                            binding.header.primaryText.setData(
                                statusInfo.refundSubtitleCTA?.text
                            )
                        } else {
                            binding.header.footerLayout.visibility = false.toVisibility()
                            binding.header.refundStatusFooter.visibility = false.toVisibility()
                        }
                    }

                    val modes = info.summaryRefundV2Info
                    // The refund-modes card is hidden when the list is null; an empty list keeps
                    // the card visible with no rows.
                    binding.cardView.visibility = (modes != null).toVisibility()
                    if (modes != null) {
                        // Old rows are cleared first because every emission inflates a fresh row
                        // per mode; without this, rows from earlier emissions would pile up.
                        binding.toolbarContainer.removeAllViews()
                        modes.forEachIndexed { index, mode ->
                            val view = LayoutItemRefundDetailsBinding.inflate(layoutInflater, binding.toolbarContainer, true)
                            view.arrowRedeem.visibility = false.toVisibility()
                            // Only the first row hides its separator: with three modes, rows 1 and
                            // 2 show one and row 0 does not.
                            view.separator3.visibility = (index != 0).toVisibility()

                            Glide.with(requireContext().applicationContext)
                                .load(mode.imgUrl)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .into(view.image)

                            // The grey fallback applies only when the status or its colour is
                            // null; a colour string that is present but malformed makes
                            // Color.parseColor throw IllegalArgumentException.
                            val backgroundColor = Color.parseColor(mode.status?.bgColor ?: "#F2F4F7")
                            // Eight equal values, each 4 dp converted to pixels, so every corner
                            // of the status pill gets the same radius.
                            val radii = floatArrayOf(
                                cornerRadius.dpFloatToPx(), cornerRadius.dpFloatToPx(),
                                cornerRadius.dpFloatToPx(), cornerRadius.dpFloatToPx(),
                                cornerRadius.dpFloatToPx(), cornerRadius.dpFloatToPx(),
                                cornerRadius.dpFloatToPx(), cornerRadius.dpFloatToPx()
                            )
                            // The same status colour, with the same fallback, serves as fill and
                            // as border colour, so the border cannot be told apart from the fill.
                            view.secondaryText.setRoundedBackground(
                                backgroundColor,
                                radii,
                                Color.parseColor(mode.status?.bgColor ?: "#F2F4F7"),
                                1
                            )

                            view.secondaryText.let {
                                it.text = mode.status?.text
                                // A null status or text colour falls back to a slate grey; as with
                                // the background, only null takes the fallback.
                                it.setTextColor(Color.parseColor(mode.status?.textColor ?: "#596378"))
                            }

                            view.tvAddress.setData(
                                mode.heading,
                                iconRightRes = R.drawable.ic_right_arrow_search,
                                isHtml = true
                            )

                            view.dateHitv.setData(
                                mode.timestamp,
                                isHtml = true
                            )

                            // Each row's click carries its own mode object, so taps tell rows
                            // apart by the data they hold, not by index.
                            view.container.setOnClickListener(ClickDispatcher2(20, this@apply, mode))
                        }
                    }

                    binding.itemsCountHitv.setData(
                        data.itemCount,
                        isVisible = !data.itemCount.isNullOrBlank(),
                    )

                    // Set from every emission; only an exact true expands, so null or false leaves
                    // the products collapsed.
                    itemsExpanded = info.showProducts == true
                    toggleItemsVisibility()

                    binding.pickupDateHitv.setData(
                        data.pickedupDate,
                        isVisible = !data.pickedupDate.isNullOrBlank(),
                    )

                    // Products and attachment notes are handed to their adapters as the emission
                    // gives them.
                    itemsAdapter.submitList(info.productConfigList)

                    // Issue total and refund total each bind a label and a value, each hidden on
                    // its own when blank, so one can show without the other.
                    val price = data.totalIssuePrice
                    binding.totalPriceLabelHitv.setData(
                        price?.text,
                        isVisible = !price?.text.isNullOrBlank(),
                    )

                    binding.totalPriceValueHitv.setData(
                        price?.value,
                        isVisible = !price?.value.isNullOrBlank(),
                    )

                    val refund = data.totalRefundPrice
                    binding.refundPriceLabelHitv.setData(
                        refund?.text,
                        isVisible = !refund?.text.isNullOrBlank(),
                    )

                    binding.refundPriceValueHitv.setData(
                        refund?.value,
                        isVisible = !refund?.value.isNullOrBlank(),
                    )

                    // The refund error line takes its colour from the server and disappears when
                    // its text is null or blank.
                    binding.refundErrorMsgHitv.setData(
                        data.refundErrMessage?.text,
                        textColor = data.refundErrMessage?.textColor,
                        isVisible = !data.refundErrMessage?.text.isNullOrBlank(),
                    )

                    attachmentsAdapter.submitList(info.noteConfigList)
                    // The spacer below the notes shows only when at least one note exists.
                    binding.spacer.visibility = (!info.noteConfigList.isNullOrEmpty()).toVisibility()
                }
            }
            // Each emission of reasons builds a new drop-down list below the note field and shows
            // it at once.
            7 -> (owner as HPReportIssuesItemFragment).apply {
                @Suppress("UNCHECKED_CAST")
                val reasons = value as List<com.elsavo.app.v2.beans.Reason>
                val reasonsPopup = ListPopupWindow(requireContext())
                reasonsPopup.dismiss()
                reasonsPopup.anchorView = binding.noteLayout
                reasonsPopup.setDropDownGravity(Gravity.BOTTOM)
                reasonsPopup.height = ListPopupWindow.WRAP_CONTENT

                //set width of popup window
                reasonsPopup.width = binding.noteLayout.width
                reasonsPopup.setAdapter(ReasonAdapter(requireContext(), R.layout.spinner_list_item, reasons))
                // The click listener gets the same reasons list and popup instance, so the tapped
                // position maps into this list and this popup can be handled from the listener.
                reasonsPopup.setOnItemClickListener(ReasonItemClickListener(this, reasons, reasonsPopup))
                reasonsPopup.show()
            }
            8 -> (owner as HPConfirmationPopup).apply {
                // Fills the confirmation dialog: the title and message go to the two text views,
                // and the yes and no buttons get mirrored styles.
                val data = value as HPConfirmationPopup.HPConfirmationData
                binding.subtitleTextView.text = data.title
                binding.imageView.setOnClickListener(DispatchClickListener(this, 7))
                binding.titleTextView.text = data.message

                val primaryAction = data.yesButton
                // Yes button styling: red text and border on white, every corner at the shared 4
                // dp radius.
                binding.iconTextView.setData(
                    primaryAction,
                    textColor = "#E03546",
                    backgroundColor = "#FFFFFF",
                    borderColor = "#E03546",
                    topLeftRadius = cornerRadius,
                    topRightRadius = cornerRadius,
                    bottomLeftRadius = cornerRadius,
                    bottomRightRadius = cornerRadius
                )

                binding.footerLayout.setOnClickListener(ReportIssueClickListener(this, 7))

                val secondaryAction = data.noButton
                // No button styling: the colours of the yes button reversed, white text on a red
                // fill with a red border.
                binding.actionIconTextView.setData(
                    secondaryAction,
                    textColor = "#FFFFFF",
                    backgroundColor = "#E03546",
                    borderColor = "#E03546",
                    topLeftRadius = cornerRadius,
                    topRightRadius = cornerRadius,
                    bottomLeftRadius = cornerRadius,
                    bottomRightRadius = cornerRadius
                )

                // Each of the three clickable areas of the dialog is wired to a different handler
                // class.
                binding.bodyLayout.setOnClickListener(ViewClickHandler(this, 2))
            }
            9 -> (owner as HPVerifyOTPPopup).apply {
                val otp = value as String?
                verifyListener?.let { listener ->
                    otp!!
                    VerifyOtpDismissAction(this)
                    listener.onVerified()
                }
            }
            10 -> (owner as HPCreditPayViaNEFTBottomSheet).apply {
                // The toast data may be null and is passed on unchanged.
                showToast(value as HPToastPOJO?)
            }
            11 -> (owner as HPProductBigImageFragment).apply {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<HPWidgetConfig?>?
                val configs = items?.let {
                    // Widget configs are extracted only when the list is non-null; a null list
                    // gives null configs, which are still submitted below.
                    extractWidgetConfigs(it)
                }

                configs?.filterIsInstance<HPProductImageWidgetConfig>()
                    ?.forEach { config ->
                        config.size = Math.round(97f * requireContext().resources.displayMetrics.density)
                    }

                // Every extracted config is submitted, including configs that are not image
                // widgets; those keep their own size.
                widgetAdapter.submitList(configs)
            }
            12 -> (owner as HPProductDetailsActivity).apply {
                // The emitted value is the clicked image position, passed to the big-image
                // fragment in its arguments.
                val position = value as Int
                val tag = HPProductBigImageFragment.TAG
                // The tag lookup keeps repeated emissions from stacking more than one big-image
                // fragment; while one is attached, a new position is ignored.
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    val fragment: Fragment = HPProductBigImageFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "PRODUCT_BIG_IMAGE_INFO",
                                HPProductBigImageFragment.HPProductImageBigInfo(
                                    clickedPosition = position
                                )
                            )
                        }
                    }
                    // The fragment is added over the frame container rather than replacing it, and
                    // the transaction goes on the back stack, so Back removes the fragment again.
                    supportFragmentManager.beginTransaction().apply {
                        add(binding.frameContainer.id, fragment, tag)
                        addToBackStack(null)
                    }.commit()
                }
            }
            13 -> (owner as HPProductBigImageV2Fragment).apply {
                @Suppress("UNCHECKED_CAST")
                val images = value as List<String>?

                pagerAdapter.setImages(images ?: ArrayList())
            }
            14 -> (owner as HPSemiServiceableFragment).apply {
                // The error may be null and is passed to showError unchanged.
                showError(value as HPError?)
            }
            15 -> (owner as HPWebPageActivity).apply {
                val pageData = value as HPWebPageInteractor.WebPageData

                // A null page type does nothing; any other type becomes a redirection whose
                // callback holds this activity and the page data.
                if (pageData.pageType != null) {
                    // For HOME the page's own data is not used: the action data is a JSON object
                    // holding only intent_refresh_home set to true, while other types pass
                    // pageData through unchanged.
                    val data = if (pageData.pageType == "HOME") {
                        // The shared Gson instance is created on first use here and kept in
                        // GsonHolder for later callers.
                        if (GsonHolder.gson == null) {
                            GsonHolder.gson = Gson()
                        }
                        val gson = GsonHolder.gson!!
                        val json = JsonObject().apply {
                            addProperty("intent_refresh_home", true)
                        }
                        gson.toJson(json)
                    } else {
                        pageData.pageData
                    }

                    val request = RedirectionController.RedirectionRequest(
                        actionType = pageData.pageType,
                        actionData = data,
                        actionCallback = RedirectionController.ActionCallback(
                            null,
                            ResumeOnApiAction(this, pageData)
                        )
                    )
                    // The redirection is run through the activity entry point, with the callback
                    // built above attached.
                    RedirectionController.handleActivityAction(this, request)
                }
            }
            16 -> (owner as HPWebPageFragment).apply {
                value as Boolean?

                val data = (viewModel.getInteractor() as HPWebPageInteractor).webPageData

                if (data?.pageType == "HOME") {
                    val request = RedirectionController.RedirectionRequest(
                        actionType = "HOME"
                    )

                    RedirectionController.handleFragmentAction(
                        this@apply,
                        request = request
                    )
                } else {
                    activity?.onBackPressed()
                }
            }
            else -> (owner as V2FiltersBottomSheetFragment).apply {
                // The raw value goes to the bottom sheet without a cast, so that method must
                // accept whatever its source emits.
                updateAdapterData(value)
            }
        }
    }

    private fun onReasonsChanged(value: Any?) {
        (owner as HPNPSFragment).apply {
            // A null value hides the reasons list and gives the adapter null instead of a list.
            val data = value as HPNPSInteractor.ReasonData?

            binding.reasonsHeaderHitv.setData(
                data?.reasonHeader,
                isVisible = !data?.reasonHeader.isNullOrBlank()
            )

            binding.listView.visibility = (data != null).toVisibility()
            adapter.submitList(data?.reasonConfigList)
        }
    }

    private fun onFeedbackCtaChanged(value: Any?) {
        (owner as HPNPSPopup).apply {
            // The send-feedback button takes every colour from the CTA, null ones included, with 8
            // dp corners, wider than the 4 dp used elsewhere in this observer.
            val data = value as CTA?

            binding.sendFeedbackHitv.setData(
                data?.text,
                textColor = data?.textColor,
                backgroundColor = data?.bgColor,
                borderColor = data?.borderColor,
                topLeftRadius = 8f,
                topRightRadius = 8f,
                bottomLeftRadius = 8f,
                bottomRightRadius = 8f
            )
        }
    }

    private fun onIssuesInfoChanged(value: Any?) {
        (owner as HPOrderDetailsIssuesFragment).apply {
            val info = value as HPOrderDetailsInteractor.OrderDetailsIssuesInfo
            // The title container shows when either object is non-null, even if both texts are
            // blank; each text view still hides itself when blank.
            binding.refundTitleContainer.visibility =
                (info.notEligibleTitle != null || info.notEligibleSubtitle != null).toVisibility()
            binding.refundNotEligibleTitleHitv.setData(
                info.notEligibleTitle?.text,
                isVisible = !info.notEligibleTitle?.text.isNullOrBlank()
            )
            binding.refundNotEligibleSubtitleHitv.setData(
                info.notEligibleSubtitle?.text,
                isVisible = !info.notEligibleSubtitle?.text.isNullOrBlank()
            )

            // Eligible Layout Data
            if (info.useDetailedLayout) {
                binding.title1Hitv.setData(
                    info.title1?.text,
                    isVisible = !info.title1?.text.isNullOrBlank()
                )
                binding.title2Hitv.setData(
                    info.title2?.text,
                    isVisible = !info.title2?.text.isNullOrBlank()
                )
                // The third title is a pill with 6 dp corners, drawn through bindData instead of
                // setData.
                binding.title3.bindData(
                    info.title3?.text,
                    isVisible = !info.title3?.text.isNullOrBlank(),
                    topStart = 6f,
                    topEnd = 6f,
                    bottomStart = 6f,
                    bottomEnd = 6f
                )

                val subItems = info.subItems
                // The sub-items container shows only for a non-empty list; the list is still
                // submitted when it is null.
                binding.itemsContainer.isVisible = subItems != null && subItems.isNotEmpty()
                subItemsAdapter.submitList(subItems)

                binding.footerLink.let {
                    it.text = info.footerText
                    it.visibility = (!info.footerText.isNullOrBlank()).toVisibility()
                    // The footer listener is attached even when the footer text is blank and the
                    // view is hidden.
                    it.setOnClickListener(
                        DispatchingClickListener(
                            15,
                            this@apply,
                            info
                        )
                    )
                }
            } else {
                // Ineligible Layout Data
                binding.title5Hitv.setData(
                    info.title5?.text,
                    isVisible = !info.title5?.text.isNullOrBlank()
                )
                binding.title6Hitv.let {
                    it.setData(info.title6?.text, isVisible = !info.title6?.text.isNullOrBlank())
                    // The whole issues info goes to the click dispatcher, so the tap handler reads
                    // what it needs from this emission.
                    it.setOnClickListener(
                        ClickDispatcher(
                            14,
                            this@apply,
                            info
                        )
                    )
                }
                // Refund items feed the issues adapter only in the ineligible layout.
                issuesAdapter.submitList(info.refundItems)
            }

            val chatDetails = info.chatDetails
            // The chat block repeats the delivery screen's logic: hidden without chat details,
            // icon loaded only for a non-blank path, and a request built even when there is no
            // CTA.
            binding.chatContainer.visibility = (chatDetails != null).toVisibility()
            val cta = chatDetails?.cta
            if (!chatDetails?.iconPath.isNullOrBlank()) {
                Glide.with(requireContext().applicationContext)
                    .load(chatDetails?.iconPath)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(binding.chatImage)
            }
            binding.chatHeadingHitv.setData(chatDetails?.heading)
            binding.chatSubHeadingHitv.setData(cta?.text, textColor = cta?.textColor)

            val request = RedirectionController.RedirectionRequest(
                actionType = cta?.action?.actionType,
                actionData = cta?.action?.actionData.toStringOrNull(),
                trackingParams = cta?.action?.trackingParams.toStringOrNull()
            )

            // The chat click gets this fragment and the redirection request from this emission.
            binding.chatContainer.setOnClickListener(ClickDispatcher2(16, this, request))

            // Section visibility is set last, after binding: exactly one of the eligible and
            // ineligible sections shows, and header and footer are always made visible.
            binding.eligibleSection.isVisible = info.useDetailedLayout
            binding.ineligibleSection.isVisible = !info.useDetailedLayout
            binding.headerSection.isVisible = true
            binding.footerSection.isVisible = true
        }
    }
}
