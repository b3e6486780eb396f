/*
 * Shows a training screen after an order rejection, filled from a RejectionFeedbackInfo read from
 * the fragment arguments in onCreate. onCreateView inflates the layout, and onViewCreated binds
 * every view from that object: action text, training title and subtitle, images, status, markdown
 * description, title bar and the okay button. Each view whose data is missing or blank is hidden.
 * Taps on the action text and the okay button go back to the host through the navigator, and
 * analytics events record the impression and the action tap. Both view bindings live only between
 * onCreateView and onDestroyView.
 */
package com.application.services.partner.order.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.data.model.order.applyToView
import com.application.services.partner.order.databinding.FragmentRejectionTrainingInfoBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.appupdate.processIconText
import com.google.android.play.core.appupdate.processMarkdown
import com.zomato.zimageloader.ZImageLoader
import io.perfmark.n0 as handleUrl
import kotlinx.coroutines.launch

class RejectionTrainingInfoFragment : Fragment() {

    /**
     * Set by the host, not by this fragment. While it is null, taps still track analytics and open
     * links but show no message.
     */
    var navigator: RejectionFlowListener? = null
    /**
     * Filled in onCreate from the "arg_feedback_info" argument. When it stays null, nothing is
     * bound and only the okay button listener and title bar setup run.
     */
    var feedbackInfo: RejectionFeedbackInfo? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so code outside that window must not
     * read it.
     */
    private var binding: FragmentRejectionTrainingInfoBinding? = null
    private var detailBinding: TitleBarBinding? = null

    /**
     * Created only on its first use, inside the description coroutine.
     */
    private val markdownParser: MarkdownParser by lazy { MarkdownParser() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            feedbackInfo = it.getParcelable("arg_feedback_info")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself.
        binding = FragmentRejectionTrainingInfoBinding.inflate(inflater, container, false)
        // Safe to unwrap because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view tree alive while it stays on
        // the back stack.
        binding = null
        detailBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the title bar out of the same root view, so the fragment layout must contain that
        // bar.
        detailBinding = TitleBarBinding.bind(view)
        binding?.let { binding ->
            val orderId = arguments?.getString("order_id")
            val btnOkay = binding.btnOkay
            feedbackInfo?.let { info ->
                AnalyticsEvent(
                    "rejection_education_screen_impression",
                    arrayOf(AppPreferences2.getEntityId(), orderId, info.rejectionTrainingInfo?.actionDeeplink)
                ).track()

                // 1. Action text (tvAction) — renders actionText.message
                info.rejectionTrainingInfo?.let { rejectionTrainingInfo ->
                    val tvAction = binding.tvAction
                    // Hides the action text when the message is missing; the size and click
                    // listener are still applied.
                    tvAction.setTextOrHide(rejectionTrainingInfo.actionText?.message)
                    rejectionTrainingInfo.actionTextSize?.let { size ->
                        tvAction.textSize = size.toFloat()
                    }
                    tvAction.setOnDebouncedClickListener {
                        navigator?.handleDeepLink(Uri.parse(rejectionTrainingInfo.actionDeeplink))
                        navigator?.let {
                            it.showMessage()
                        }
                        AnalyticsEvent(
                            "rejection_education_screen_deeplink_tap",
                            arrayOf(
                                AppPreferences2.getEntityId(), orderId, rejectionTrainingInfo.actionDeeplink
                            )
                        ).track()
                    }
                    // 2. Training title (tvTrainingTitle) — renders title
                    val tvTrainingTitle = binding.tvTrainingTitle
                    tvTrainingTitle.applyToView(rejectionTrainingInfo.title)
                    // Uses a plain let, not ?.let, so the block also runs when takeIf returns
                    // null. For example, a blank message gives null, and the else branch then
                    // hides both the subtitle and the icon.
                    rejectionTrainingInfo.subtitle.takeIf { !it?.message.isNullOrBlank() }.let { subtitle ->
                        val subtitleText = binding.tvTrainingSubtitle
                        val iconText = binding.icon
                        if (subtitle != null) {
                            // Reads currentTextColor before setTextColor replaces it, so the
                            // layout colour is the fallback for the subtitle type.
                            val textColor =
                                AppMessageType.resolveTypeColor(
                                    subtitleText.currentTextColor, subtitle.type
                                )
                            // The icon colour falls back to the resolved text colour, not to the
                            // layout colour.
                            val iconColor = AppMessageType.resolveTypeColor(
                                textColor, subtitle.iconType
                            )
                            subtitleText.setTextColor(textColor)

                            subtitleText.setTextOrHide(
                                subtitle.message?.processMarkdown(subtitle.highlightText.orEmpty(), null)
                            )
                            val iconName = subtitle.icon
                            // A non-blank icon name only sets the text and colour. Its visibility
                            // stays as the layout or an earlier bind left it.
                            if (iconName.isNullOrBlank()) {
                                iconText.visibility = View.GONE
                            } else {
                                iconText.text = iconName.processIconText()
                                iconText.setTextColor(iconColor)
                            }
                        } else {
                            subtitleText.visibility = View.GONE
                            iconText.visibility = View.GONE
                        }
                    }

                    val ivTraining = binding.ivTraining
                    val imageUrl = rejectionTrainingInfo.bottomImageUrl
                    // The bottom image is loaded and shown only for a non-blank URL. A null or
                    // blank URL hides it.
                    if (!imageUrl.isNullOrBlank()) {
                        ZImageLoader.loadUrlSimple(ivTraining, imageUrl, null)
                        ivTraining.visibility = View.VISIBLE
                    } else {
                        ivTraining.visibility = View.GONE
                    }
                }

                // 5. Image View (ivHeaderImage)
                val ivHeaderImage = binding.ivHeaderImage
                val headerUrl = info.headerImageUrl
                if (!headerUrl.isNullOrBlank()) {
                    ZImageLoader.loadUrlSimple(ivHeaderImage, headerUrl, null)
                    ivHeaderImage.visibility = View.VISIBLE
                } else {
                    ivHeaderImage.visibility = View.GONE
                }

                // 6. Rejection status (tvRejectionStatus) — renders subtitle
                val tvRejectionStatus = binding.tvRejectionStatus
                tvRejectionStatus.applyToView(info.subtitle)

                // 7. Description (tvDescription) — renders description parsed as markdown
                viewLifecycleOwner.lifecycleScope.launch {
                    val tvDescription = binding.tvDescription
                    tvDescription.setTextOrHide(markdownParser.parse(info.description, 1))
                }

                // Sets the screen title on the bound title bar rather than on the fragment layout.
                detailBinding?.titleText?.applyToView(info.title)

                // 8. Top separator, shown while the status or the description is visible
                val topSeparator = binding.topSeparator
                // Uses the visibility of the two views at this moment. The status is already set,
                // and the description depends on how far the coroutine above has run.
                topSeparator.visibility = if (
                    (tvRejectionStatus.visibility == View.VISIBLE) || (binding.tvDescription.visibility == View.VISIBLE)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Okay button configuration
                info.positiveActionButtonData?.let {
                    val buttonData = it.buttonData
                    // Replaces the button's layout config on the shared buttonData object with
                    // base margins, centred, before binding.
                    buttonData.layoutConfigData = LayoutConfigData.createBaseMargins().apply {
                        gravity = Gravity.CENTER
                    }
                    btnOkay.bindButton(buttonData)
                }
            }

            // Attached even when feedbackInfo is null. It reads feedbackInfo when tapped, not when
            // the view was bound.
            btnOkay.setOnDebouncedClickListener {
                // A missing or blank deeplink URL gives null here and leads to the error message
                // branch.
                val deeplink = feedbackInfo?.positiveActionButtonData?.clickAction?.deeplink?.url
                    ?.takeIf { it.isNotBlank() }
                if (deeplink != null) {
                    // With no attached context the link is skipped, but the success message is
                    // still shown.
                    this.context?.handleUrl(deeplink, null)
                    navigator?.let {
                        it.showMessage(isError = false)
                    }
                } else {
                    navigator?.let {
                        it.showMessage(isError = true)
                    }
                }
            }

            // Hides the back and close icons, so the only way to go on is the okay button or the
            // action text.
            detailBinding?.backIcon?.visibility = View.GONE
            detailBinding?.closeIcon?.visibility = View.GONE
            detailBinding?.titleText.setPaddingFromDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_extra
            )
        }
    }

    companion object {
    }
}
