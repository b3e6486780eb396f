package payments.zomato.paymentkit.wallets.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.wallets.model.BalanceData

/** The wallet screen's balance row: the balance as the server formats it. */
class BalanceHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val balanceText: TextView = view.findViewById(R.id.renamedwallet_balance)

    fun bind(data: BalanceData) {
        balanceText.text = data.balance
    }
}
