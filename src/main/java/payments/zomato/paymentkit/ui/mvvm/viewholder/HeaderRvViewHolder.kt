package payments.zomato.paymentkit.ui.mvvm.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.ui.mvvm.data.HeaderRvData

/**
 * A section header of the payment kit's lists (layout renameditem_header_layout_renamed): title,
 * subtitle (hidden when empty) and the separator under them when the data enables it.
 */
class HeaderRvViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView? = view.findViewWithTag("binding_2")
    private val subtitle: TextView? = view.findViewWithTag("binding_3")
    private val separator: View? = view.findViewWithTag("binding_4")

    fun bind(data: HeaderRvData) {
        title?.text = data.title
        subtitle?.text = data.subtitle
        subtitle?.visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        separator?.visibility = if (data.isSectionSubtitleSeparatorEnabled) View.VISIBLE else View.GONE
    }
}
