/*
 * A RecyclerView view holder that shows one banner as a title on a rounded, coloured background
 * and reports a "banner_v2" impression. The from function inflates the layout, and the init block
 * gives the root equal macro padding on all four sides. Each call to bind restyles the title and
 * background from the item, then asks trackImpression to report. Holders are recycled, so once a
 * holder has reported, later binds with other items send nothing more.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerDataV2
import payments.zomato.paymentkit.tracking.trackData

class BannerV2VH(
    val view: View
) : RecyclerView.ViewHolder(view) {

    private val title: ZTextView = view.findViewById(R.id.title)
    private val linearLayout: View = view.findViewById(R.id.linear_layout)
    private var isTracked = false

    init {
        setPaddingFromConfig(
            view,
            LayoutConfigData(paddingTop = R.dimen.sushi_spacing_macro, paddingBottom = R.dimen.sushi_spacing_macro, paddingStart = R.dimen.sushi_spacing_macro, paddingEnd = R.dimen.sushi_spacing_macro)
        )
    }

    // Reports the banner impression only once per view holder.
    private fun trackImpression() {
        if (!isTracked) {
            // When globalTrackingImpl is null, no event is sent but the flag below is still set,
            // so this holder never reports later.
            PaymentsGlobalStore.globalTrackingImpl?.trackData("banner_v2", "impression")
            isTracked = true
        }
    }

    fun bind(item: BannerDataV2) {
        // Title text comes from item.titleData, with the default text colour attribute passed as
        // its colour.
        title.setTextData(
            ZTextData.create(22, item.titleData, colorAttr = R.attr.color_text_default)
        )
        // A null cornerRadius gives square corners, and a bgColorData that resolves to null falls
        // back to white, so the background is always repainted on every bind.
        setCornerRadiusBackground(
            item.cornerRadius ?: 0f,
            resolveColorData(itemView.context, item.bgColorData)
                ?: itemView.context.getColor(R.color.sushi_white),
            linearLayout
        )
        trackImpression()
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.payments_banner_v2_item,
                parent,
                false
            )
            return BannerV2VH(view)
        }
    }
}
