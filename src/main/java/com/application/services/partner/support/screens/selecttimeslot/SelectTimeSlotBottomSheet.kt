/*
 * Shows a bottom sheet that lists time slots as radio rows and reports the tapped slot back to the
 * parent fragment. The slots come from the arguments as an array of label-and-id pairs under
 * "time_slots", and "selected_id" marks the preselected row. onViewCreated binds the view, builds
 * an adapter around a click listener, and submits the mapped rows. A click posts a
 * "selected_time_slot" result carrying "time" and "id" and then closes the sheet.
 */
package com.application.services.partner.support.screens.selecttimeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.support.databinding.RecyclerListBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener

class SelectTimeSlotBottomSheet : BaseBottomSheetFragment() {

    companion object {}

    /**
     * Set only between onViewCreated and onDestroyView, so no view reference is kept after the
     * view is destroyed.
     */
    private var binding: RecyclerListBinding? = null

    /**
     * The peek height equals the measured sheet height, so the sheet opens showing all of its
     * content.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottomsheet_select_time_slot, container, false)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = RecyclerListBinding.bind(view)
        binding = viewBinding
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved.
        viewBinding.dismissTV.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        val listActionListener = object : ItemActionListener {
            override fun onItemClicked(item: ListItem?, position: Int) {
                if (item is TextWithRightRadioModel) {
                    // The result goes to parentFragmentManager, so a listener registered there for
                    // "selected_time_slot" receives the slot's label and id.
                    parentFragmentManager.setFragmentResult(
                            "selected_time_slot",
                            Bundle().apply {
                                putString("time", item.title?.text?.toString())
                                // extraData holds the slot id set when the rows are built; if it
                                // is not an Int, the id sent is 0.
                                putInt("id", (item.extraData as? Int) ?: 0)
                            }
                    )
                    dismissAllowingStateLoss()
                }
            }

            override fun onItemChanged(item: ListItem?, position: Int, changedStateData: String?) {

            }
        }
        val adapterTypes = arrayListOf(TextWithRightRadioViewRenderer(listActionListener))
        val adapter = ListAdapter(adapterTypes)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            setHasFixedSize(true)
            (arguments?.getSerializable("time_slots") as? Array<Pair<String, Int>>)?.let { timeSlots ->
                val selectedId = arguments?.getInt("selected_id")

                val radioList = timeSlots.map {
                    TextWithRightRadioModel(
                            id = it.second.toString(),
                            title = TextData(
                                    ListUtils.nullToEmpty(it.first),
                                    AppContextHolder.mContext.resources
                                            .getDimension(com.application.services.partner.R.dimen.sushi_textsize_400),
                                    fontWeight = 500
                            ).apply {
                                layoutConfigData = LayoutConfigData.createBasePaddings()
                            },
                            isSelected = it.second == selectedId,
                            extraData = it.second
                    )
                }
                // Rows are submitted only when "time_slots" casts to an array of pairs; otherwise
                // the list stays empty.
                adapter.submitList(radioList)
            }
        }
    }
}
