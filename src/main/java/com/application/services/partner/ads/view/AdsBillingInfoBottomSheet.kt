/*
 * Shows a bottom sheet that describes a billing item, built from an AdsBillingClickableInfo that
 * newInstance passes in through the fragment arguments. onCreateView inflates the layout and fills
 * a binding holder with the required views, throwing if any of them is missing. onViewCreated then
 * reads the parcelable, sets the title, shows or hides the top offer container and feeds curated
 * rows to a list adapter. The binding exists only from onCreateView until onDestroyView clears it,
 * so every later access uses null-safe calls.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.curator.AdsBillingInfoSheetCurator
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.view.AdsBillingInfoSheetBinding as CreatePromoBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView

class AdsBillingInfoBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so view references are not held once the
     * view is gone.
     */
    private var binding: CreatePromoBinding? = null
    /**
     * A new adapter is created in each onViewCreated, so this field must not be read before that
     * call runs.
     */
    private lateinit var mAdapter: ListAdapter
    companion object {
        const val TAG = "AdsBillingInfoBottomSheet"
        /**
         * newInstance and onViewCreated must both use this key, or the info never arrives.
         */
        private const val ARG_CLICKABLE_INFO = "CLICKABLE_INFO"

        fun newInstance(clickableInfo: AdsBillingClickableInfo): AdsBillingInfoBottomSheet {
            val args = Bundle()
            args.putParcelable(ARG_CLICKABLE_INFO, clickableInfo)

            val fragment = AdsBillingInfoBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first use, which happens in onViewCreated.
     */
    private val curator by lazy { AdsBillingInfoSheetCurator() }

    override fun getPeekHeight(dialogView: View): Int {
        // The peek height equals the dialog view's measured height, so it follows the content as
        // measured.
        return dialogView.measuredHeight
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.ads_billing_info_bottom_sheet, container, false)
        // Tracks the view id that is looked up, reported if it is missing
        var missingId = R.id.adsStatusIconTv
        // Each check first sets missingId to the id it is about to test. When a check gives null,
        // the nested ifs fall through to the throw, which then names that id; for example, if the
        // tvInsight check is null, missingId is R.id.tvInsight.
        if (l0.N(R.id.adsStatusIconTv, root) as ImageView? != null) {
            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            val clRoot = root as ConstraintLayout
            missingId = R.id.ibClose
            val ibClose = l0.N(R.id.ibClose, root) as SushiTextView?
            if (ibClose != null) {
                missingId = R.id.infoRv
                val infoRv = l0.N(R.id.infoRv, root) as RecyclerView?
                if (infoRv != null) {
                    missingId = R.id.line
                    // The separator only has to be present; it is not stored in the binding.
                    if (l0.N(R.id.line, root) as LineSeparator? != null) {
                        missingId = R.id.topContainer
                        val topContainer = l0.N(R.id.topContainer, root) as LinearLayout?
                        if (topContainer != null) {
                            missingId = R.id.tvInsight
                            val tvInsight = l0.N(R.id.tvInsight, root) as SushiTextView?
                            if (tvInsight != null) {
                                missingId = R.id.tvSubTitle
                                val tvSubTitle = l0.N(R.id.tvSubTitle, root) as SushiTextView?
                                if (tvSubTitle != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = l0.N(R.id.tvTitle, root) as SushiTextView?
                                    if (tvTitle != null) {
                                        // Reached only when all seven checks are non-null; the
                                        // status icon and the line are checked but not kept.
                                        binding = CreatePromoBinding(
                                            clRoot = clRoot,
                                            ibClose = ibClose,
                                            infoRv = infoRv,
                                            topContainer = topContainer,
                                            tvInsight = tvInsight,
                                            tvSubTitle = tvSubTitle,
                                            tvTitle = tvTitle
                                        )
                                        return clRoot
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references while the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the close button gets no listener and nothing is filled in.
        val args = arguments ?: return

        // Get clickable info data
        val clickableInfo = args.getParcelable<AdsBillingClickableInfo>(ARG_CLICKABLE_INFO)

        // Set close button click listener
        binding?.ibClose?.setOnClickListener { dismiss() }

        // If the info is null, the title is set to null text.
        binding?.tvTitle?.text = clickableInfo?.text

        val btnActionData = clickableInfo?.btnActionData
        val offerInfoData = btnActionData?.offerInfoData
        // The top container is shown only when the info carries offer data in its button action;
        // otherwise it is hidden.
        if (clickableInfo != null && offerInfoData != null) {
            // Show top container with offer data
            binding?.topContainer?.visibility = View.VISIBLE
            binding?.tvSubTitle?.text = offerInfoData.text

            val showInsight = binding?.topContainer?.visibility == View.VISIBLE == offerInfoData.text?.isNotBlank()
            // The container gets a background in the insights color with a transparent border,
            // using the corner radius and nano spacing resources.
            binding?.topContainer.let {
                AppContextHolder.mContext.resources.let { res ->
                    val bgColor = res.getColor(R.color.insights_text_bg_color, AppContextHolder.mContext.theme)
                    // The radius and strokeWidth are passed to applyBackgroundConfig as dimension
                    // resource ids, not as resolved sizes.
                    val radius = com.application.services.partner.R.dimen.sushi_corner_radius
                    val stroke =
                        res.getColor(com.application.services.partner.R.color.color_transparent, AppContextHolder.mContext.theme)
                    applyBackgroundConfig(
                        view = it, bgColor = bgColor,
                        radius = radius,
                        borderColor = stroke,
                        strokeWidth = com.application.services.partner.R.dimen.sushi_spacing_nano
                    )
                }
            }
        } else {
            // Hide top container if no data
            binding?.topContainer?.visibility = View.GONE
        }

        // Set insight text if available

        binding?.tvInsight?.setTextOrHide(btnActionData?.pageSubtitle)
        // Setup RecyclerView
        mAdapter = ListAdapter(
            listOf(
                SimpleTextViewVR(),
                TitleVR(
                    null
                )
            )
        )

        // A vertical, non-reversed list; setHasFixedSize tells RecyclerView that item changes will
        // not change the list's own size.
        binding?.infoRv?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
            setHasFixedSize(true)
            this.adapter = mAdapter
        }

        // pageInfos may be null; the curator receives it as is, and its rows are handed to
        // submitList.
        val infoData = btnActionData?.pageInfos
        // Submit the prepared data to the adapter
        val items = curator.curateBillingInfoSheetRv(infoData)
        mAdapter.submitList(items)
    }


}
