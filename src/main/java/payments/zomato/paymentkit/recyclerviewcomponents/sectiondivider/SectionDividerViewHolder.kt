/*
 * Inflates a divider row for a RecyclerView and shapes it from a SectionDivider. The enum's size
 * becomes the divider view's layout height. The side margins come from page-side spacing or from
 * femto spacing.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.bindView

class SectionDividerViewHolder private constructor(view: View): RecyclerView.ViewHolder(view) {
    private val divider by bindView<FrameLayout>(view, R.id.divider)

    companion object {
        // Inflates without attaching so the RecyclerView can add the view itself, and it is the
        // only way to build a holder because the constructor is private.
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_divider, parent, false)
            return SectionDividerViewHolder(view)
        }
    }

    /**
     * Height and both margins are rewritten on every call, so a recycled holder carries nothing
     * over from its previous item.
     */
    fun bind(sectionDivider: SectionDivider) {
        when(sectionDivider.size) {
            // Layout heights are raw pixels, not dp, so THIN gives a 1px line at any density.
            DividerSize.THIN -> divider.layoutParams.height = DividerSize.THIN.size
            DividerSize.REGULAR -> divider.layoutParams.height = DividerSize.REGULAR.size
            DividerSize.FAT -> divider.layoutParams.height = DividerSize.FAT.size
        }

        // sideMargins is nullable, and a null value takes the femto branch just like false.
        if(sectionDivider.sideMargins == true) {
            (divider.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    // The cast requires the parent's layout params to support margins, or it
                    // throws ClassCastException.
                    marginStart = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                    marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                }.let {
                    // Reassigning layoutParams makes the view request layout, which also applies
                    // the height changed above.
                    divider.layoutParams = it
                }
        } else {
            (divider.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    marginStart = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }.let {
                    divider.layoutParams = it
                }
        }
    }
}
