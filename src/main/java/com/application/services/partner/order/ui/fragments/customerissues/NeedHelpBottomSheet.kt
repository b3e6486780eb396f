/*
 * Shows a bottom sheet that walks a partner through a customer issue on an order and offers either
 * a refund or raising a ticket. The order id and source screen come from the fragment arguments,
 * and the order itself is looked up through the parent fragment when it implements IssueHost.
 * Every text, step, note, banner or video and button colour is then filled from the cached
 * AppPreferences2.customerResponse. The refund button posts a NeedHelpProgressRunnable onto the
 * progress bar, and the cancel button puts the buttons back. The player is paused in onPause,
 * restarted in onResume once a video has started, and released with the animator in onDestroyView.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RefundOptions
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.databinding.VideoOrderBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.snippet.StepVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ClipOutlineProvider as RoundedOutlineProvider
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.video.exoplayer.ExoPlayable
import com.application.services.uikit.video.exoplayer.ExoPlayableFactory
import com.application.services.uikit.video.exoplayer.Playable
import com.google.android.play.core.splitinstall.l0
import com.zomato.zimageloader.ZImageLoader
import java.text.ParseException
import kotlin.math.roundToInt

class NeedHelpBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onViewCreated from the order id argument through listener. It stays null when there
     * is no host or no match, and then the refund controls are hidden.
     */
    var orderItem: OrderItem? = null
    /**
     * Non-null only while the parent fragment implements IssueHost. It is cleared in onDetach.
     */
    var listener: IssueHost? = null
    /**
     * Cancelled by the cancel button and torn down in onDestroyView. Nothing in this class assigns
     * it.
     */
    var animator: ValueAnimator? = null
    /**
     * This binding and headerBinding bind the same root view. Both are nulled in onDestroyView so
     * the fragment holds no views after they are destroyed.
     */
    var binding: VideoOrderBinding? = null
    var headerBinding: TitleBarBinding? = null
    /**
     * Built only when the subpage has a non-blank banner video URL.
     */
    var player: Playable? = null
    /**
     * Becomes true once the video has been started, so onResume restarts playback only when a
     * player was set up.
     */
    var shouldResumePlayer = false
    /**
     * Starts as "" and is overwritten only when the argument is present.
     */
    var sourceScreen: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when the parent is not an IssueHost, so the order lookup in
        // onViewCreated is skipped.
        listener = parentFragment as? IssueHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only inflates the layout; both bindings are attached in onViewCreated.
        return inflater.inflate(R.layout.bottom_sheet_need_help, container, false)
    }

    override fun onDestroyView() {
        // The animator is cancelled before its listeners are removed, so those listeners still
        // receive the cancel and end callbacks one last time.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
        player?.release()
        // The bindings are cleared before super so no view reference outlives the view.
        binding = null
        headerBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after super; any later lookup then finds no host.
        listener = null
    }

    override fun onPause() {
        // Pausing only clears playWhenReady and keeps the player, so onResume can continue from
        // the same position.
        if (player != null) {
            (player as ExoPlayable).player?.playWhenReady = false
        }
        super.onPause()
    }

    override fun onResume() {
        // Restarts playback only after onViewCreated started a video.
        if (shouldResumePlayer)
            (player as ExoPlayable?)?.play()
        super.onResume()
    }

    companion object {

        /**
         * Tag under which callers show this sheet.
         */
        const val TAG = "NeedHelpBottomSheet"
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"


        /**
         * Either value may be null. Then getString returns null in onViewCreated and the matching
         * let block is skipped.
         */
        fun newInstance(orderId: String?, sourceScreen: String?): NeedHelpBottomSheet {
            val fragment = NeedHelpBottomSheet()
            fragment.arguments = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
                putString(ARG_SOURCE_SCREEN, sourceScreen)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoOrderBinding.bind(view)
        headerBinding = TitleBarBinding.bind(view)
        headerBinding?.apply {
            closeIcon?.setOnClickListener {
                dismiss()
            }
        }
        // Both arguments are read before any view is filled, because the code below reads
        // sourceScreen and orderItem.
        arguments?.getString(ARG_SOURCE_SCREEN)?.let {
            this.sourceScreen = it
        }
        arguments?.getString(ARG_ORDER_ID)?.let {
            orderItem = listener?.findOrderItem(it)
        }
        // Only the first refund option is used. Its display_cost fills the refund button and the
        // refunding message, with "" when it is missing.
        val media: RefundOptions? = orderItem?.serviceRecovery?.refundOptions?.firstOrNull()
        val customerIssueId = orderItem?.serviceRecovery?.customerIssue?.id
        // With no order there is nothing to refund, so the buttons, the separator and the question
        // are hidden.
        if (orderItem == null) {
            binding?.apply {
                grpButtons.visibility = View.GONE
                separatorLine.visibility = View.GONE
                tvRefundQuestion.visibility = View.GONE
            }
        }
        // All content below depends on the cached response. When it is null, the sheet shows only
        // the layout defaults and the close icon.
        AppPreferences2.customerResponse?.let { response ->
            val subpage = response.customerExperienceSubpage
            val localPageTitle = subpage?.pageTitle?.takeIf { it.isNotBlank() }

            // A blank page title counts as missing. For example, a pageTitle of "" gives need_help
            // when an order was found and how_it_works when none was.
            headerBinding?.titleText?.apply {
                if (localPageTitle != null) {
                    text = localPageTitle
                } else {
                    if (orderItem != null) {
                        text = getString(R.string.need_help)
                    } else {
                        text = getString(R.string.how_it_works)
                    }
                }
            }
            binding?.tvRefundQuestion?.text = response.questionTitle

            val text = SpannableStringBuilder().apply {
                // The premium header is used only when the segmentation is exactly "PREMIUM". Any
                // other value, or a null order, uses the normal header.
                val textData =
                    when (orderItem?.creator?.customerSegmentation) {
                        "PREMIUM" -> {
                            subpage?.descriptionHeaderPremium
                        }

                        else -> {
                            subpage?.descriptionHeaderNormal
                        }
                    }
                // Null segments and segments with null or empty text are skipped. The "bold" match
                // is case-sensitive, since ignoreCase is false.
                textData?.filterNotNull()?.forEach {
                    val t = it.text.takeIf { t -> t?.isNotEmpty() == true } ?: return@forEach
                    if (it.style?.contains("bold", false) == true) {
                        // start is taken before the append, so the span covers exactly the new
                        // text. For example, segments "Tap " (plain) and "Help" (bold) give "Tap
                        // Help" with bold on characters 4 to 8.
                        val start = length
                        append(t)
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        append(t)
                    }
                }
            }


            binding?.apply {
                tvGuideTitle.setTextOrHide(text)
                rvSteps.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                val headerItem = StepVR()
                val adapter = ListAdapter(arrayListOf(headerItem))
                rvSteps.adapter = adapter

                // Each description item becomes a numbered row, with index+1 drawn as the icon
                // character and null text shown as "". The top line is hidden on the first row and
                // the bottom line on the last, so the connectors join only between rows. For
                // example, three items give row 1 with no top line and row 3 with no bottom line.
                val steps = response.customerExperienceSubpage?.descriptionList?.mapIndexed { index, data ->
                    StepItemRVData(
                        stepRightTitle = TextData(
                            text = data?.text ?: "",
                            textColor = AppContextHolder.getColor(R.color.textColorSecondary),
                            fontWeight = 500
                        ).apply {
                            layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_macro,
                                marginEnd = R.dimen.sushi_spacing_macro,
                                paddingTop = R.dimen.sushi_spacing_base,
                                paddingBottom = R.dimen.sushi_spacing_base
                            )
                        },
                        iconData = IconData(
                            iconColor = AppContextHolder.getColor(R.color.sushi_green_500),
                            iconSize = AppContextHolder.getDimenPixelSize(R.dimen.sushi_textsize_100),
                            iconChar = (index + 1).toString()
                        ),
                        showBottomLine = index != response.customerExperienceSubpage?.descriptionList?.lastIndex,
                        showTopLine = index != 0
                    )
                }
                // When the description list is null, steps is null and that null is what gets
                // submitted.
                adapter.submitList(steps)

                val noteText =
                    response.customerExperienceSubpage?.note?.text?.takeIf { it.isNotBlank() }
                // The note is shown as a bold R.string.note prefix followed by the note text. A
                // missing or blank note hides the view.
                if (noteText != null) {
                    val text = SpannableStringBuilder()
                    tvNote.text = text.apply {
                        val start = length
                        append(getString(R.string.note))
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append(noteText)
                    }
                }
                tvNote.visibility = if (noteText != null) View.VISIBLE else View.GONE
                try {
                    // The note background is tinted from a colour resource, using the app context
                    // theme.
                    val color = AppContextHolder.mContext.resources.getColor(
                        R.color.color_open_issue_note,
                        AppContextHolder.mContext.theme
                    )
                    tvNote.backgroundTintList = ColorStateList.valueOf(
                        color
                    )
                } catch (e: ParseException) {
                    l0.J("MerchantLogger", "Error occured", e)
                }


                val bannerVideoUrl = subpage?.bannerVideoUrl
                // Either a rounded, auto-playing video or a static banner image is shown, never
                // both.
                if (!bannerVideoUrl.isNullOrBlank()) {

                    val radius = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
                    // Clipping is turned on only when the corner radius is non-zero.
                    if (radius != 0f) {
                        videoPlayerView.outlineProvider = RoundedOutlineProvider(radius)
                        videoPlayerView.clipToOutline = true
                    }

                    // The player is built, set to autoplay, attached when the view is a
                    // PlayerView, and started. The flag is set last so onResume can restart it.
                    player = ExoPlayableFactory.getInstance(requireContext()).getPlayableBuilder()
                        .build(Uri.parse(bannerVideoUrl))
                    player?.setAutoPlay(true)
                    // The binding types the view as View; the layout's view is a media3 PlayerView.
                    (videoPlayerView as? androidx.media3.ui.PlayerView)?.let { player?.attachTo(it) }
                    (player as ExoPlayable?)?.play()
                    shouldResumePlayer = true
                } else {
                    // In the image branch the video and the top separator are hidden and the
                    // banner is shown. A null bannerUrl leaves the banner visible but empty.
                    videoPlayerView.visibility = View.GONE

                    separatorTop.visibility = View.GONE
                    ivBanner.visibility = View.VISIBLE
                    subpage?.bannerUrl?.let {
                        ZImageLoader.loadUrlWithDimensions(
                            ivBanner,
                            it,
                            2131230927,
                            2131230927
                        )
                    }
                }

                btnSolid.apply {
                    // The label includes the refund amount. Its colours come from
                    // actionButtonPositive, falling back to sushi_blue_500 for the background and
                    // colorPrimary for the text.
                    val btnText = AppContextHolder.mContext.resources.getString(
                        R.string.yes_give_refund,
                        media?.display_cost ?: ""
                    )
                    setText(btnText)
                    val bgColor = subpage?.actionButtonPositive?.bg_color
                    if (!bgColor.isNullOrBlank()) {
                        // Color.parseColor throws for strings it cannot read, such as "blueish".
                        // That failure is logged and the fallback colour is used; a blank value
                        // skips parsing and uses the fallback directly.
                        try {
                            val parsedColor = Color.parseColor(bgColor)
                            setButtonColor(parsedColor)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                            setButtonColor(
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_blue_500,
                                    AppContextHolder.mContext.theme
                                )
                            )
                        }
                    } else {
                        setButtonColor(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.sushi_blue_500,
                                AppContextHolder.mContext.theme
                            )
                        )
                    }
                    val textColor = subpage?.actionButtonPositive?.text_color
                    if (!textColor.isNullOrBlank()) {
                        try {
                            val parsedColor = Color.parseColor(textColor)
                            setTextColor(parsedColor)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                            setTextColor(
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.colorPrimary,
                                    AppContextHolder.mContext.theme
                                )
                            )
                        }
                    } else {
                        setTextColor(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.colorPrimary,
                                AppContextHolder.mContext.theme
                            )
                        )
                    }
                }

//                Raise ticket
                val btnText = subpage?.actionButtonNegative?.title
                btnOutline.setText(btnText)
                // The outline button's colour is read from the negative action's text_color. Blank
                // or unparseable values fall back to sushi_blue_500 in the same way as above.
                val btnBgColor = subpage?.actionButtonNegative?.text_color
                if (!btnBgColor.isNullOrBlank()) {
                    try {
                        val parsedColor = Color.parseColor(btnBgColor)
                        btnOutline.setButtonColor(parsedColor)
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                        btnOutline.setButtonColor(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.sushi_blue_500,
                                AppContextHolder.mContext.theme
                            )
                        )
                    }
                } else {
                    btnOutline.setButtonColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        )
                    )
                }
                // The reason sheet is shown in the parent's child fragment manager because this
                // sheet is dismissed straight after. A sheet owned by this fragment would be
                // destroyed with it. dismissAllowingStateLoss avoids an exception if state was
                // already saved. The analytics event is tracked even when no parent or order id
                // exists.
                btnOutline.setOnDebouncedClickListener {
                    // Open ReasonSelectionBottomSheet, then dismiss current bottom sheet
                    parentFragment?.let { hostFragment ->
                        val fm: FragmentManager = hostFragment.childFragmentManager
                        arguments?.getString(ARG_ORDER_ID)?.let { orderId ->
                            val reasonSheet: ReasonSelectionBottomSheet =
                                ReasonSelectionBottomSheet.newInstance(
                                    orderId,
                                    sourceScreen ?: ""
                                )
                            reasonSheet.show(fm, ReasonSelectionBottomSheet.TAG)
                            dismissAllowingStateLoss()
                        }
                    }
                    AnalyticsEvent(
                        eventName = "ci_need_help_raise_ticket",
                        tags = arrayOf(
                            "ci_need_help_bottom_sheet",
                            AppPreferences2.resId,
                            orderItem?.id,
                            sourceScreen
                        )
                    ).track()


                }


                // The buttons are swapped for the progress group and the question becomes the
                // refunding message. The runnable receives this fragment, the issue id and the
                // first refund option. It is posted to pbRefund so it runs on the main thread
                // after the current work.
                btnSolid.setOnDebouncedClickListener {
//                    Yes Give Refund
                    grpButtons.visibility = View.GONE
                    grpProgressbar.visibility = View.VISIBLE
                    tvRefundQuestion.text = AppContextHolder.mContext.resources.getString(
                        R.string.refunding,
                        media?.display_cost ?: ""
                    )
                    val task = NeedHelpProgressRunnable(this@NeedHelpBottomSheet, customerIssueId, option = media)
                    pbRefund.post(task)
                }


                // Cancel reverses the refund button's visibility changes and restores the original
                // question title. It also stops any running animator.
                tvCancel.setOnDebouncedClickListener {
//                    Cancel Refund
                    animator?.cancel()
                    grpButtons.visibility = View.VISIBLE
                    grpProgressbar.visibility = View.GONE
                    tvRefundQuestion.text = response.questionTitle

                    AnalyticsEvent(
                        eventName = "ci_cancel_refund",
                        tags = arrayOf(
                            sourceScreen,
                            AppPreferences2.resId,
                            orderItem?.id,
                            "popup"
                        )
                    ).track()
                }


                // The bottom banner is visible and loaded only when its URL is non-blank.
                ivBottomBanner.visibility =
                    if (!subpage?.bottomBannerUrl.isNullOrBlank()) View.VISIBLE else View.GONE
                subpage?.bottomBannerUrl?.takeIf { it.isNotBlank() }?.let {
                    ZImageLoader.loadUrlWithDimensions(
                        ivBottomBanner,
                        it,
                        2131230927,
                        2131230927
                    )
                }
                // Taps do nothing without a non-blank deeplink. Otherwise the sheet is dismissed
                // first, and the link is handled only when the activity implements
                // DeepLinkHandler.
                ivBottomBanner.setOnDebouncedClickListener {
                    subpage?.bottomBannerDeeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
                        dismissAllowingStateLoss()
                        (activity as? DeepLinkHandler)?.handleDeepLink(Uri.parse(deeplink))
                    }
                }
                // A blank or missing header text leaves the layout's own text in place.
                subpage?.descHeaderText?.takeIf { it.isNotBlank() }?.let {
                    tvDescHeader.text = it
                }
            }
        }
    }

    /**
     * The peek height is the larger of the measured content height and half the screen. For
     * example, on a 2000px screen, 700px of content gives 1000, while 1400px gives 1400. A 1999px
     * screen gives 999.5, which rounds to 1000.
     */
    override fun getPeekHeight(view: View): Int {
        val measuredContentHeight = view.measuredHeight
        val screenHeightPx = AppContextHolder.mContext.resources.displayMetrics.heightPixels
        val minPeekHeight = (screenHeightPx * 0.50f).roundToInt()
        return maxOf(measuredContentHeight, minPeekHeight)
    }
}
