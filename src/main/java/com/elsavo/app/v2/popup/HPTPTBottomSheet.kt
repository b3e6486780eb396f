/*
 * Bottom sheet that shows a TPTPopupData payload, passed as JSON under "data_key". The list holds
 * line items, then one bordered background item, then a bold footer; around it sit a heading, a
 * summary subtitle and image, a help link and two buttons. onCreateDialog opens the sheet
 * expanded. onViewCreated parses the payload, builds the WidgetAdapter list in that order and
 * binds the remaining views. TPTItemWidgetType wraps one LineItem so the adapter can choose its
 * layout and view holder factory. It parcels itself by delegating to LineItem. A null or malformed
 * payload leaves only the background item in the list.
 */
package com.elsavo.app.v2.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.BottomSheetTptPopupBinding
import com.elsavo.app.hpuikit.utilities.setLinkText
import com.elsavo.app.hpuikit.utilities.toVisibility
import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.LineItem
import com.elsavo.app.v2.beans.TPTPopupData
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.viewholders.BackgroundItemWidgetType
import com.elsavo.app.v2.viewholders.BgDetails
import com.elsavo.network.GsonHolder

class HPTPTBottomSheet : BaseHPBottomSheetFragment() {

    lateinit var binding: BottomSheetTptPopupBinding

    /**
     * Created on first use in onViewCreated and kept for the fragment instance, so a recreated
     * view is given the same adapter.
     */
    private val adapter by lazy { WidgetAdapter<WidgetType<*>>() }

    companion object {
        val TAG = HPTPTBottomSheet::class.java.canonicalName
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleTransparentBackground
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val behaviorBottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sets the behavior to expanded before the dialog is returned, so the sheet opens fully
        // rather than at its peek height.
        behaviorBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return behaviorBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetTptPopupBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isActivityActive()) return

        // Tints the container's existing background drawable, which must be non-null or this call
        // throws.
        binding.container.background.setTint(Color.parseColor("#F4F6FB"))

        val data = arguments?.getString("data_key")
        // A null data string makes Gson return null. Any parse exception is logged and also yields
        // null.
        val parsedData = try {
            val type = object : TypeToken<TPTPopupData>() {}.type
            GsonHolder.getGson().fromJson<TPTPopupData>(data, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        val items = mutableListOf<WidgetType<*>>()
        // map is used only for its side effect: each LineItem becomes one TPTItemWidgetType, and
        // the payload's order is kept.
        parsedData?.lineItems?.map { lineItem ->
            items.add(TPTItemWidgetType(model = lineItem))
        }

        // The background item is added unconditionally, so it always follows the line items, even
        // when there are none.
        items.add(
            BackgroundItemWidgetType(
                bgDetails = BgDetails(
                    strokeColor = "#E6E9EF",
                    strokeWidth = 1f,
                    padH = dpFloatToPxInt(16f),
                    padV = dpFloatToPxInt(16f),
                    marginBottom = dpIntToPxInt(8),
                    marginTop = dpIntToPxInt(8)
                )
            )
        )

        // bold is set on the parsed footer object itself before it is added as the last item.
        parsedData?.footer?.let { footer ->
            footer.bold = true
            items.add(
                TPTItemWidgetType(
                    model = footer
                )
            )
        }

        adapter.setItems(items)

        // The background item is always present, so items is never empty and this always resolves
        // to visible.
        binding.itemsContainer.visibility = items.isNotEmpty().toVisibility()

        // A null primaryCTA or text leaves the button with no text.
        binding.primaryButton.text = parsedData?.primaryCTA?.text

        binding.headingHitv.setData(
            text = parsedData?.heading
        )

        binding.subTitleText.text = parsedData?.summary?.subTitle


        // Glide runs only when a URL is present. Otherwise nudgeImage keeps whatever the layout
        // gave it.
        parsedData?.summary?.imageURL?.let { url ->
            val imageRequest = Glide.with(requireActivity())
            imageRequest.load(url).into(binding.nudgeImage)
        }
        // The help text and its link are set up only when secondaryCTA exists. The full text is
        // set first, and setLinkText then applies the link for cta.text.
        parsedData?.secondaryCTA?.let { cta ->
            binding.helpHitv.setData(
                text = cta.fullText
            )

            // Color.parseColor throws on a null or badly formed textColor; the link then keeps the
            // view's text color.
            val linkColor = try {
                Color.parseColor(cta.textColor)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // linkColor may be null here. The redirect action receives the whole parsed payload
            // and this fragment.
            binding.helpHitv.setLinkText(
                text = cta.text.orEmpty(),
                linkColor = linkColor,
                actions = TPTPopupRedirectAction(parsedData, this)
            )
        }


        // Both button listeners are attached whether or not parsing succeeded, each holding this
        // fragment and a fixed integer argument.
        binding.primaryButton.setOnClickListener(ReportIssueClickListener(this, 9))

        binding.secondaryButton.setOnClickListener(ViewClickHandler(this, 5))
    }

    /**
     * Adapter item for one LineItem. It ties the item to the adapter_item_tpt_list_popup_item
     * layout and to ItemViewHolderFactory.
     */
    data class TPTItemWidgetType(val model: LineItem) : WidgetType<LineItem>, Parcelable {
        override val viewType: Int get() = R.layout.adapter_item_tpt_list_popup_item

        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder get() = ItemViewHolderFactory

        override val item: LineItem get() = model

        /**
         * Reads the parcel with LineItem's own CREATOR. This matches writeToParcel, which writes
         * only the model and nothing of its own.
         */
        private constructor(parcel: Parcel) : this(model = LineItem.CREATOR.createFromParcel(parcel))

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            model.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TPTItemWidgetType> {
                override fun createFromParcel(parcel: Parcel): TPTItemWidgetType {
                    return TPTItemWidgetType(parcel)
                }

                override fun newArray(size: Int): Array<TPTItemWidgetType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
