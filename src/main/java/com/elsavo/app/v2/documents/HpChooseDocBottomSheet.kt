/*
 * Shows a bottom sheet listing documents read from a JSON string stored in the arguments under
 * "data_key", with a heading and an optional action button. onViewCreated parses that JSON, wraps
 * each document in a row, and hands the rows to the adapter through updateWidgetList. The rows
 * live in one list shared with onItemClick, which keeps a single selection in it and enables the
 * action button. The binding is set in onCreateView and must exist before onViewCreated or any
 * click runs.
 */
package com.elsavo.app.v2.documents

import androidx.databinding.ViewDataBinding
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.CardListBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.beans.FssaiPopupData
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.network.GsonHolder

class HpChooseDocBottomSheet : BaseHPBottomSheetFragment(), OnItemClickListener {

    companion object {
        val TAG: String? = HpChooseDocBottomSheet::class.java.canonicalName
    }

    /**
     * Created on first use with this fragment as the click listener, so row clicks come back to
     * onItemClick.
     */
    private val adapter: WidgetAdapter<WidgetType<*>> by lazy { WidgetAdapter(this) }
    /**
     * Shared by onViewCreated and onItemClick; widgets returns this same list, so later changes
     * show through it.
     */
    private val items = arrayListOf<WidgetType<*>>()

    /** The sheet's rows (the documents to choose from). */
    val widgets: List<WidgetType<*>>
        get() = items
    /**
     * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
     */
    private lateinit var binding: CardListBinding

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleTransparentBackground
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded instead of in the collapsed peek state.
        setupDialog(dialog)
        return dialog
    }

    private fun setupDialog(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater2 = LayoutInflater.from(context)

        binding = CardListBinding.inflate(inflater2, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the activity is not active the view is left unpopulated.
        if (!isActivityActive()) return
        val binding = binding

        var data: FssaiPopupData? = null
        val json = arguments?.getString("data_key")
        // The Gson instance is created once and kept in the shared holder for reuse. Bad JSON is
        // caught and logged, leaving data null, so the sheet then shows no heading, no rows and no
        // button.
        try {
            if (null == GsonHolder.gson)
                GsonHolder.gson = Gson()
            data = GsonHolder.gson!!.fromJson(
                json,
                object : TypeToken<FssaiPopupData?>() {}.getType()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Eight radius values: the first four are 24dp converted to pixels and the last four are
        // zero.
        binding.contentLayout.setRoundedBackground(
            ContextCompat.getColor(requireContext(), R.color.bg_color_type41),
            floatArrayOf(
                24f.dpFloatToPx(),
                24f.dpFloatToPx(),
                24f.dpFloatToPx(),
                24f.dpFloatToPx(),
                0f,
                0f,
                0f,
                0f
            ),
            null,
            null
        )
        // The heading is hidden when it is null or blank.
        binding.titleIconTextView!!
                .setData(text = data?.getHeading(), isVisible = !(data?.getHeading().isNullOrBlank()))

        binding.recyclerView.apply {
            adapter = this@HpChooseDocBottomSheet.adapter
            layoutManager = LinearLayoutManager(this@HpChooseDocBottomSheet.context)
        }
        // Cleared before refilling so that a re-created view does not append to rows left from
        // before.
        items.clear()
        if (data != null) {
            data?.getDocuments()?.forEachIndexed { index, itemData ->
                itemData.lastItem = index == data.getDocuments()!!.size -1
                items.add(ListItemWidgetType(itemData))
            }
        }
        // Still called when there are no rows, so the card gets hidden.
        updateWidgetList(items)

        val actionBtn: CTA? = data?.getButtonCTA()

        // The button is shown only when a CTA exists. Its text colour changes only if the CTA
        // colour parses; otherwise the layout's colour stays.
        binding.actionButton.apply {
            visibility = (actionBtn != null).toVisibility()
            text = actionBtn?.text
            actionBtn?.textColor?.parseColorOrNull()?.let { setTextColor(it) }
        }

        val json1 = arguments?.getString("data_key")
        var data1: FssaiPopupData? = null
        try {
            if (null == GsonHolder.gson)
                GsonHolder.gson = Gson()
            data1 = GsonHolder.gson!!.fromJson(
                json1,
                object : TypeToken<FssaiPopupData?>() {}.getType()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


        binding.actionButton.setOnClickListener(ClickDispatcher(this, 13))
        binding.imageView.setOnClickListener(ViewClickDispatcher(this, 4))
        binding.dividerView.setOnClickListener(TargetClickListener(this, 18))

    }

    /**
     * Hides the card when the list is empty. For example, zero documents give size 0, so the card
     * is hidden.
     */
    fun updateWidgetList(list: ArrayList<WidgetType<*>>) {
        adapter.updateItems(list)
        binding.cardView.visibility = (list.size > 0).toVisibility()
    }

    /**
     * Wraps one document as a row. It is parcelled purely through DocumentFssaiData's own parcel
     * format, so the parcel holds nothing but the document.
     */
    data class ListItemWidgetType(val model: DocumentFssaiData) : WidgetType<DocumentFssaiData>,
        Parcelable {
        override val item: DocumentFssaiData get() = model
        override val viewType: Int get() = R.layout.adapter_item_fssai_list_popup_item
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder
            get() = HpRestSetupItemViewHolderFactory.instance

        /**
         * Reads the document back with DocumentFssaiData.CREATOR, matching what writeToParcel
         * wrote.
         */
        constructor(parcel: Parcel) : this(DocumentFssaiData.CREATOR.createFromParcel(parcel)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            model.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ListItemWidgetType> {
            override fun createFromParcel(parcel: Parcel): ListItemWidgetType {
                return ListItemWidgetType(parcel)
            }

            override fun newArray(size: Int): Array<ListItemWidgetType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only this action is handled; any other is ignored. The cast holds because onViewCreated adds
     * only document rows. Clearing every row before marking the clicked one keeps exactly one
     * selected. Resubmitting the same list redraws the rows, and the button stays enabled once a
     * choice exists.
     */
    override fun onItemClick(position: Int, action: String?, item: Any?) {
        when (action) {
            "action_fssai_selected_onboarding" ->
                (item as DocumentFssaiData).apply {
                    items.forEach {
                        (it.item as DocumentFssaiData).isSelected = false
                    }
                    isSelected = true
                    updateWidgetList(items)
                    binding.actionButton.isEnabled = true
                }
        }
    }


}
