package com.elsavo.app.v2.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.hpuikit.databinding.HomeToolbarBinding
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Full-screen categories menu of the listing: a toolbar with back, title, search and cart over the
 * list of categories; the listener hears which of them was tapped.
 */
class HPCategoriesMenuPopup : DialogFragment() {

    /** What the menu reports back; each has an empty default so a listener overrides only its own. */
    interface CategoriesMenuListener {
        fun onSearchClick() {}
        fun onCartClick() {}
        fun onItemSelected() {}
        fun onCloseClick() {}
    }

    lateinit var binding: HomeToolbarBinding
    val adapter = HPWidgetAdapter()
    var listener: CategoriesMenuListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeToolbarBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.TOP)
        }

        binding.titleHitv.text = arguments?.getString(KEY_TITLE)
        val widgets = arguments?.getParcelableArrayList<Parcelable>(KEY_DATA)
        binding.categoryRv.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            this@HPCategoriesMenuPopup.adapter.submitList(widgets?.filterIsInstance<HPWidgetConfig>())
            adapter = this@HPCategoriesMenuPopup.adapter
        }

        // Back reports the close before dismissing (ReportIssueClickListener kind 6).
        binding.backHiv.setOnClickListener(ReportIssueClickListener(this, 6))
        binding.searchMcv.setOnClickListener {
            listener?.onSearchClick()
            dismiss()
        }
        binding.cartMcv.setOnClickListener {
            listener?.onCartClick()
            dismiss()
        }
    }

    companion object {
        @JvmField
        val TAG: String = HPCategoriesMenuPopup::class.java.canonicalName

        const val KEY_TITLE = "title"
        const val KEY_DATA = "data"
    }
}
