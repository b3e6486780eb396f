package payments.zomato.paymentkit.wallets.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.wallets.model.TransactionData

/**
 * One transaction of the wallet history: its text, date and amount, the amount in the colour the
 * server sends (left as it is when that colour does not parse), with a separator below.
 */
class WalletHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val displayText: TextView = view.findViewById(R.id.renamedwallet_history_text)
    private val addedOn: TextView = view.findViewById(R.id.renamedwallet_history_date)
    private val amount: TextView = view.findViewById(R.id.renamedwallet_history_amount)
    private val separator: View = view.findViewById(R.id.renamedwallet_history_separator)

    fun bind(data: TransactionData) {
        displayText.text = data.displayText
        addedOn.text = data.addedOn
        amount.text = data.displayAmount
        runCatching { Color.parseColor(data.displayAmountColor) }.getOrNull()?.let { amount.setTextColor(it) }
        separator.visibility = if (data.isShowSeparator) View.VISIBLE else View.GONE
    }
}
