/*
 * Renders one business-report row in a RecyclerView. createViewHolder inflates the layout once and
 * wires two debounced clicks to the optional listener. bindViewHolder copies the item's size
 * config, texts, background image and add-button flag into the views. bindWithPayloads handles
 * partial updates that only toggle the add-widget button, and only for payloads aimed at this
 * item's id.
 */
package lorvabex.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.statistics.databinding.ItemviewBusinessReportBinding
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class BusinessReportRvAdapter(val listener: ItemActionListener?):
    ItemViewBinder<BusinessReportRvData, ViewBindingViewHolder<BusinessReportRvData>>(
    BusinessReportRvData::class.java
) {
    override fun bindViewHolder(
        item: BusinessReportRvData,
        viewHolder: ViewBindingViewHolder<BusinessReportRvData>
    ) {
        with(ItemviewBusinessReportBinding.bind(viewHolder.itemView)) {
            container.applySizeConfig(item.layoutConfigData)
            tvBusinessReport.bindTextView(item.heading)
            tvTitle.bindTextView(item.title)
            tvSubtitle.bindTextView(item.subtitle)
            tvSubtitle1.bindTextView(item.subtitle1)
            tvSubtitle2.bindTextView(item.subtitle2)
            tvSubtitle3.bindTextView(item.subtitle3)
            ZImageLoader.loadUrlWithConfig(ivImage, null, item.bgImage, null)
            // The androidx isVisible setter maps false to GONE, so a hidden button takes no space
            // in the row.
            addWidget.isVisible = item.showWidgetAddButton
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<BusinessReportRvData> {
        return ViewBindingViewHolder<BusinessReportRvData>(
            ItemviewBusinessReportBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.itemview_business_report, parent, false
                )
            )
        ).apply {
            (binding as? ItemviewBusinessReportBinding)?.apply {
                // The item property and absoluteAdapterPosition are read when the click happens,
                // not when the holder is created, so the listener gets whatever row the recycled
                // holder shows at that moment.
                root.setOnDebouncedClickListener {
                    listener?.onItemClicked(item, absoluteAdapterPosition)
                }
                addWidget.setOnDebouncedClickListener {
                    // Passes a null item with the "add_widget" key, so the listener has to
                    // identify the row from the position alone.
                    listener?.onItemChanged(null, absoluteAdapterPosition, "add_widget")
                }
            }
        }
    }

    override fun bindWithPayloads(
        item: BusinessReportRvData,
        viewHolder: ViewBindingViewHolder<BusinessReportRvData>,
        payloads: List<Any>
    ) {
        // Payloads that are not Payload instances, or whose itemId differs, are skipped. The
        // comparison is case-sensitive, and a null itemId matches a null item id.
        payloads.forEach { payload ->
            if (payload is Payload && payload.itemId.equals(item.id, false)) {
                // Payload has one subtype, so this when has one branch; a new subtype needs its
                // own branch here or it is silently ignored.
                when (payload) {
                    is Payload.AddWidgetVisible -> {
                        (viewHolder.binding as? ItemviewBusinessReportBinding)?.addWidget?.isVisible = payload.isAddWidgetVisible
                    }
                }
            }
        }
    }


    /**
     * itemId names the row a partial update is meant for and is checked against
     * BusinessReportRvData.id.
     */
    sealed class Payload(val itemId: String?){

        data class AddWidgetVisible(
            val id: String?,
            val isAddWidgetVisible: Boolean
        ):Payload(id)

    }

    companion object
}
