/*
 * Shows a bottom sheet with a title, a vertical list of help text lines taken from a parcelable
 * argument, and an optional action button. onCreateView inflates the layout and keeps its binding,
 * then onViewCreated binds the toolbar from the same root, fills the title, sets up the list and
 * submits one styled text model per line. The button's visibility comes from a boolean argument,
 * and clicks go to ShareMapHelpDismissClick and MapsHelpClickListener, each given this fragment.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.BottomsheetShareMapLocationHelpBinding
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.ShareLocationHelpData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick

class ShareMapLocationHelpBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Lazy, so it is read on first use in onViewCreated; missing arguments or a missing key both
     * give true, so the button is hidden only when false is passed.
     */
    private val showButtonFlag by lazy { arguments?.getBoolean(ARG_SHOW_BUTTON, true) ?: true }
    companion object {
        @JvmField
        val TAG = "ShareMapLocationHelpBottomSheetFragment"
        private const val ARG_SHOW_BUTTON = "arg_show_button"

        private const val ARG_SHARE_MAP_HELP_DATA: String = "arg_share_location_help_data"
    }
    private var binding: BottomsheetShareMapLocationHelpBinding? = null
    private var toolbarBinding: HeaderToolbarBinding? = null

    private var adapter: ListAdapter? = null



    /**
     * Uses the sheet view's full measured height as the peek height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.bottomsheet_share_map_location_help, container, false)
        binding = BottomsheetShareMapLocationHelpBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is bound from the sheet's own root, so the inflated layout must contain the
        // header toolbar views.
        toolbarBinding = HeaderToolbarBinding.bind(view)
        // When this argument is absent, the title is null and the list gets an empty submission.
        val shareLocationHelpData =
            arguments?.getParcelable<ShareLocationHelpData>(ARG_SHARE_MAP_HELP_DATA)

        toolbarBinding?.run {
            ivBack.visibility = View.GONE
            ivClose.visibility = View.VISIBLE
            tvTitle.text =
                shareLocationHelpData?.title
            ivClose.setDebouncedClick(ShareMapHelpDismissClick(this@ShareMapLocationHelpBottomSheetFragment))
        }

        // common renderers
        binding?.rv?.run {
            // The fragment's field is qualified because inside run a bare adapter means the
            // RecyclerView's property; the field must be set here since submitList below goes
            // through it.
            this@ShareMapLocationHelpBottomSheetFragment.adapter = ListAdapter(
                arrayListOf(SimpleTextViewVR(null))
            )

            layoutManager =
                LinearLayoutManager(

                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )

            setHasFixedSize(true)

            this.adapter = this@ShareMapLocationHelpBottomSheetFragment.adapter
        }


        binding?.actionButton?.visibility = if (showButtonFlag) View.VISIBLE else View.GONE

        binding?.actionButton?.setDebouncedClick(MapsHelpClickListener(this))
        // A null textList becomes an empty list; each string gets the same dimen text size,
        // theme-resolved colour and weight 500 from AppContextHolder's context.
        adapter?.submitList(
            shareLocationHelpData?.textList?.map {
                SimpleStringModel(
                    title = it,
                    textSize = AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_textsize_400),
                    textColor =  AppContextHolder.mContext.resources.getColor(
                        com.application.services.partner.R.color.textColorPrimaryVariant,
                        AppContextHolder.mContext.theme
                    ),
                    textFontWeight = 500,

                )
            }.orEmpty()
        )
    }



}
