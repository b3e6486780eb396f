package payments.zomato.paymentkit.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/**
 * Spacing of the payments lists: a row that carries its own spacing data uses it; any other row
 * is inset by the page side spacing on the left and right, keeping its default top and bottom.
 */
class PaymentsSpacingConfiguration(
    private val sideSpacing: Int,
    private val adapter: ItemAdapter
) : SpacingDecoration.SpacingConfigProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? {
        (adapter.getItem(position) as? SpacingWrapper)?.getSpacingData()?.let { return it }
        return SideSpacing(sideSpacing)
    }

    private class SideSpacing(private val spacing: Int) : Spacing {
        override val leftSpacing: Int
            get() = spacing
        override val rightSpacing: Int
            get() = spacing
        override val topSpacing: Int
            get() = Int.MIN_VALUE
        override val bottomSpacing: Int
            get() = Int.MIN_VALUE
    }
}
