/*
 * Shows a PageDescription as grey text with 12dp side padding in a RecyclerView row; from creates
 * the row's view and bind fills it for each item.
 */
package payments.zomato.paymentkit.wallets.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZTextView

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.wallets.model.PageDescription

class PageDescriptionViewHolder private constructor(val view: View) :
    RecyclerView.ViewHolder(view) {
    companion object {
        fun from(parent: ViewGroup): PageDescriptionViewHolder {
            // The view is built in code rather than inflated, and the constructor is private, so
            // bind's ZTextView check passes for every holder.
            val view = ZTextView(parent.context)
            return PageDescriptionViewHolder(
                view
            )
        }
    }

    fun bind(pageDescription: PageDescription) {
        if (view is ZTextView) {
            view.text = pageDescription.description
            view.setPadding(
                view.resources.getDimensionPixelOffset(R.dimen.dimen_12),
                0,
                view.resources.getDimensionPixelOffset(R.dimen.dimen_12),
                0
            )
            view.setTextColor(view.resources.getColor(R.color.sushi_grey_600))
        }
    }
}
