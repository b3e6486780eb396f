package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.SearchBarBinding2
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.ViewTypeAdapter
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.AddressData

/**
 * Searches a place by name; picking a result returns its coordinates to the caller with result
 * code [RESULT_LOCATION] ("intent_latitude" / "intent_longitude").
 */
class HpSearchLocationActivity : BaseHPActivity(), OnItemClickListener {

    /** activity_hp_search_location: searchIcon = back, clearIcon = clear, recycler = results. */
    lateinit var binding: SearchBarBinding2
    lateinit var viewModel: HpSearchLocationVM

    val adapter = ViewTypeAdapter<HpSearchLocationVM.SearchLocationViewType>(listener = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_search_location)
        viewModel = ViewModelProvider(this)[HpSearchLocationVM::class.java]

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.searchIcon.setOnClickListener(ClickDispatcher(this, 20))
        binding.clearIcon.visibility = View.GONE
        binding.clearIcon.setOnClickListener { binding.searchInput.setText("") }
        binding.searchInput.addTextChangedListener(afterTextChanged = {
            val query = it?.toString().orEmpty()
            binding.clearIcon.visibility = if (query.isNotBlank()) View.VISIBLE else View.GONE
            viewModel.autoCompleteLocationSearch(query)
        })

        viewModel.searchResults.observe(this) { results ->
            adapter.items = results.toMutableList()
            adapter.notifyDataSetChanged()
        }
        viewModel.errorEvent.observe(this) { showError(it) }

        binding.searchInput.post(DeferredViewActionRunnable(this, 0))
    }

    override fun onItemClick(order: Int, label: String?, data: Any?) {
        val address = data as? AddressData ?: return
        if (address.latitude == null || address.longitude == null) return
        setResult(RESULT_LOCATION, Intent().apply {
            putExtra(HpMapLocationVM.INTENT_LATITUDE, address.latitude)
            putExtra(HpMapLocationVM.INTENT_LONGITUDE, address.longitude)
        })
        finish()
    }

    companion object {
        /** The result code the callers read a picked location under. */
        const val RESULT_LOCATION = 402
    }
}
