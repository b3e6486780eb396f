/*
 * Shows a bottom sheet filled from a ComplaintFeedbackData read from the arguments under
 * "arg_feedback_data". It sets a title, a banner image, three texts and a vertical list of
 * icon-plus-text rows built from actionableList. The button works only when the data has a
 * non-blank deeplink. It hands the parsed uri to dismissListener and closes the sheet. Any close
 * reaches onDismiss, which calls the listener's no-argument onDismiss, so a button close gives the
 * listener both calls: the uri first, then the plain one. The bindings exist only between
 * onViewCreated and onDestroyView.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.databinding.ContentLayoutBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.models.ComplaintFeedbackData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class ComplaintActionFeedbackBottomSheet : BaseBottomSheetFragment() {
    private var binding: ContentLayoutBinding? = null
    private var headerBinding: TitleBarBinding? = null
    var dismissListener: ReasonSelectionCallbacks? = null

    companion object {
        val TAG = ComplaintActionFeedbackBottomSheet::class.java.simpleName
    }

    /**
     * The peek height is the full measured height of the content, so it is 0 if the view has not
     * been measured yet.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_complaint_action_feedback, container, false)
    }

    /**
     * Clears both bindings before the view is torn down, so no view reference outlives it.
     */
    override fun onDestroyView() {
        headerBinding = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The listener is dropped on detach, so a sheet that is attached again needs it set again.
     */
    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContentLayoutBinding.bind(view)
        headerBinding = TitleBarBinding.bind(view)
        // With no argument, none of the content is filled in, but the close icon below is still
        // wired.
        arguments?.getParcelable<ComplaintFeedbackData>("arg_feedback_data")?.let { feedbackData ->
            headerBinding?.titleText?.text = feedbackData.pageTitle
            binding?.let {
                // Same drawable is used as placeholder and error image
                ZImageLoader.loadUrlWithDimensions(it.actionView, feedbackData.bannerImageUrl, 2131230927, 2131230927)
                it.footerView.text = feedbackData.title
                it.subtitleView.text = feedbackData.subtitle
                it.headerView.text = feedbackData.btnText

                it.headerView.setOnDebouncedClickListener {
                    // A null or blank deeplink makes the tap do nothing, and the sheet stays open.
                    if(!feedbackData.btnDeeplink.isNullOrBlank()){
                        dismissListener?.onDismiss(ListUtils.parseUriSafe(feedbackData.btnDeeplink))
                        dismissAllowingStateLoss()
                    }
                }
                val context = requireContext()
                val badgeList = mutableListOf<TwoTextIconModel>()
                it.badgeView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The only renderer registered is TwoTextIconVR, which matches the
                // TwoTextIconModel items built below.
                val adapter = ListAdapter(arrayListOf(TwoTextIconVR()))
                it.badgeView.adapter = adapter


                // Each actionable entry becomes one row, and a null text shows as an empty string.
                // An empty list leaves the list with no rows.
                feedbackData.actionableList.forEach { data ->
                    val textData =
                            SimpleStringModel(
                                    data.text.orEmpty(),
            wrapInScrollView = true,
                            ).updateLayoutConfig {
                                paddingTop = PartnerR.dimen.sushi_spacing_micro
                                paddingBottom = PartnerR.dimen.sushi_spacing_micro
                            }
                    // The icon is sized to the sushi_textsize_300 dimension and tinted
                    // sushi_green_500, both read from the app-wide context rather than the
                    // fragment's context.
                    val iconData =
                            IconData(
                                    data.icon,
                                    AppContextHolder.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_textsize_300),
                                    AppContextHolder.mContext.resources.getColor(PartnerR.color.sushi_green_500, AppContextHolder.mContext.theme),
                            )
                    badgeList.add(
                            TwoTextIconModel(
                                    simpleStringModel = textData,
                                    iconData = iconData,
                            ),
                    )
                }
                // Submits a copy, so later changes to badgeList cannot alter the list the adapter
                // holds.
                adapter.submitList(badgeList.toList())
            }

        }
        // Closing here goes through dismiss(), so the listener gets only the no-argument
        // onDismiss.
        headerBinding?.closeIcon?.setOnClickListener {
            dismiss()
        }

    }

}
