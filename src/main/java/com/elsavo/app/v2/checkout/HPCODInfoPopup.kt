package com.elsavo.app.v2.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.ButtonListBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CODInfoPopupData
import com.elsavo.app.v2.beans.Detail
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

/**
 * The cash-on-delivery information sheet: a heading, the COD details one per row and a CTA; the
 * CTA confirms, tracks the popup's tracking params and closes (see apiCallAndCloseDialog).
 */
class HPCODInfoPopup : BaseHPBottomSheetFragment() {

    /** Told when the user confirms the popup and when it has been closed after that. */
    interface CODInfoPopupState {
        fun onConfirm() {}
        fun onDismissed() {}
    }

    companion object {
        @JvmField
        val TAG: String? = HPCODInfoPopup::class.java.canonicalName

        private const val KEY_COD_INFO_DATA = "cod_info_data"

        /** [codInfoData] is the CODInfoPopupData as JSON, as the INFO popup action passes it. */
        @JvmStatic
        fun newInstance(codInfoData: String?, callback: CODInfoPopupState?): HPCODInfoPopup =
            HPCODInfoPopup().apply {
                arguments = Bundle().apply { putString(KEY_COD_INFO_DATA, codInfoData) }
                this.callback = callback
            }
    }

    lateinit var binding: ButtonListBinding
    var callback: CODInfoPopupState? = null

    /** The popup's tracking params, sent when the CTA is tapped. */
    var eventName: String? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogStyleTransparentBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonListBinding.inflate(createThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityActive()) return

        val data = try {
            GsonHolder.getGson().fromJson(arguments?.getString(KEY_COD_INFO_DATA), CODInfoPopupData::class.java)
        } catch (e: Exception) {
            null
        }
        eventName = data?.trackingParams?.let { JsonUtils.toJsonString(it) }

        binding.icon.setData(text = data?.heading, isVisible = !data?.heading.isNullOrBlank())
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = DetailsAdapter(data?.details.orEmpty())
        binding.button.text = data?.cta?.text
        binding.button.visibility = if (data?.cta?.text.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.image.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            callback?.onConfirm()
            launch { apiCallAndCloseDialog() }
        }
    }

    /** One row per COD detail: its icon and text. */
    private class DetailsAdapter(private val details: List<Detail>) :
        RecyclerView.Adapter<DetailsAdapter.DetailHolder>() {

        class DetailHolder(val view: HPIconTextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailHolder =
            DetailHolder(HPIconTextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })

        override fun onBindViewHolder(holder: DetailHolder, position: Int) {
            val detail = details[position]
            holder.view.setData(text = detail.text, iconUrl = detail.icon)
        }

        override fun getItemCount(): Int = details.size
    }
}
