/*
 * Shows a bottom sheet built from a KnowMoreInfo passed in the arguments under "know_more_info".
 * The toolbar shows its title, a vertical list shows items from the view model, and an action
 * button is set up when button data is present. The info is stored on the view model before
 * getSnippetVRs and getItems are called, so the adapter and list depend on that assignment
 * happening first. The binding is created in onCreateView and cleared in onDestroyView, so view
 * work in between goes through nullable references. An impression event is tracked whenever valid
 * info is found.
 */
package com.application.services.partner.menu.menuscore.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.BottomSheetMenuScoreKnowMoreInfoBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.menuscore.ui.model.KnowMoreInfo
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreKnowMoreInfoVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

class MenuScoreKnowMoreInfoBottomSheet : BaseBottomSheetFragment() {

    private var binding: BottomSheetMenuScoreKnowMoreInfoBinding? = null
    private var toolbarBinding: ToolbarBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * Created on first use and scoped to this fragment by ViewModelProvider, so later reads return
     * the same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this, MenuViewModelFactory(MerchantApp.getInstance()))[MenuScoreKnowMoreInfoVM::class]
    }

    /**
     * Reports the view's full measured height as the peek height.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Inflates with attachToRoot false, so the container only supplies layout params and the
     * fragment attaches the root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        BottomSheetMenuScoreKnowMoreInfoBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_menu_score_know_more_info,
                container,
                false
            )
        ).also { binding = it }.root


    /**
     * Dropping the binding stops later callbacks from touching views of a destroyed layout,
     * because every use goes through binding?.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the toolbar from the same root, so the sheet layout must contain the toolbar's
        // views.
        toolbarBinding = ToolbarBinding.bind(view)
        // If there are no arguments, or no parcelable under "know_more_info", nothing is set up
        // and no impression is tracked.
        arguments?.let { args ->
            args.getParcelable<KnowMoreInfo>("know_more_info")?.let {
                viewModel.knowMoreInfo = it
                // This reads back the value assigned on the line above, so the block always runs
                // once info is present.
                viewModel.knowMoreInfo?.let { info ->
                    toolbarBinding?.apply {
                        tvTitle.text = info.title
                        ivClose.setDebouncedClick(MenuScoreKnowMoreCloseClick(this@MenuScoreKnowMoreInfoBottomSheet))
                    }

                    binding?.apply {
                        // The adapter gets its renderers from the view model before any list is
                        // submitted to it.
                        adapter = ListAdapter(
                            viewModel.getSnippetVRs()
                        )
                        secondView.layoutManager =
                            LinearLayoutManager(secondView.context, RecyclerView.VERTICAL, false)
                        secondView.adapter = adapter
                        adapter?.submitList(viewModel.getItems())

                        // Without button data the button keeps its layout defaults. With button
                        // data, the separator shows only when the text is neither null nor blank.
                        info.actionBtnData?.let { btnData ->
                            firstView.apply {
                                setTextOrHide(btnData.text)
                                separatorView.isVisible = btnData.text.isNullOrBlank().not()
                                setDebouncedClick(
                                    MenuScoreKnowMoreContinueClick(
                                        this@MenuScoreKnowMoreInfoBottomSheet,
                                        btnData
                                    )
                                )
                            }
                        }
                    }
                }
                // Logs the header text and the button's deep link, which is null when there is no
                // button data.
                AnalyticsEvent(
                    "menu_score_know_more_impression", arrayOf(
                        "menu_score_details_screen",
                        PartnerSettings.getResId(),
                        it.headerText,
                        it.actionBtnData?.deepLink
                    )
                ).track()
            }
        }
    }

    companion object
}
