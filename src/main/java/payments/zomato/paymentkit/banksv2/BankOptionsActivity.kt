package payments.zomato.paymentkit.banksv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.databinding.PaymentsActivityBankOptionsBinding

/**
 * The bank list of netbanking or bank transfer ("bank_type" extra, a [BankTypes]); the picked bank
 * is returned with RESULT_OK under "saved_bank" or "bank_transfer".
 */
class BankOptionsActivity : PaymentsBaseActivity() {

    private lateinit var binding: PaymentsActivityBankOptionsBinding
    private lateinit var viewModel: BankOptionsViewModel
    private val adapter = BanksAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bankType = intent.extras?.getSerializable("bank_type") as? BankTypes ?: BankTypes.NETBANKING

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BankOptionsViewModel(bankType) as T
        })[BankOptionsViewModel::class.java]

        binding = PaymentsActivityBankOptionsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        binding.banksViewData.layoutManager = LinearLayoutManager(this)
        binding.banksViewData.adapter = adapter
        binding.bankSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.filter(newText)
                return true
            }
        })
        binding.paymentsNoContent.onRetry { viewModel.fetchBanks() }

        viewModel.banksLD.observe(this) { adapter.submit(it ?: emptyList()) }
        viewModel.bankObjectLD.observe(this) { onBankObjectChanged(this, it) }
        viewModel.fetchBanks()
    }

    private inner class BanksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var banks: List<ZBank> = emptyList()

        fun submit(list: List<ZBank>) {
            banks = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bank = banks[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = bank.name
            holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = bank.subtitle
            holder.itemView.tag = bank
            holder.itemView.setOnClickListener { onBankOptionsClick(this@BankOptionsActivity, it) }
        }

        override fun getItemCount(): Int = banks.size
    }

    companion object {
        /** A bank row was tapped: its bank rides on the row's tag. */
        @JvmStatic
        fun onBankOptionsClick(activity: BankOptionsActivity, view: View?) {
            (view?.tag as? ZBank)?.let { activity.viewModel.onBankSelected(it) }
        }

        @JvmStatic
        fun onBankObjectChanged(activity: BankOptionsActivity, wrapper: BankObjectWrapper?) {
            wrapper ?: return
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(wrapper.requestKey, wrapper.bank))
            activity.finish()
        }
    }
}
