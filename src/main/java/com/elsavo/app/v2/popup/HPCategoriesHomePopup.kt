/*
 * Presents a list of widgets as a four-column grid in a dialog pinned to the bottom of the screen.
 * The widgets arrive as a parcelable list under the "data" argument and are handed to an
 * HPWidgetAdapter, after which the argument is dropped. Taps on the close icon and on the root
 * layout go to two separate listener classes, each given this fragment.
 */
package com.elsavo.app.v2.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.HpCategoriesHomePopupBinding
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPCategoriesHomePopup : DialogFragment() {

    lateinit var binding: HpCategoriesHomePopupBinding
    lateinit var layoutManager: GridLayoutManager
    val adapter = HPWidgetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HpCategoriesHomePopupBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves layoutManager uninitialised, so any later read of it would throw.
        if (activity == null) return
        layoutManager = GridLayoutManager(requireActivity(), 4)
        dialog?.window?.run {
            // A transparent window background means only the inflated layout is drawn, over a
            // screen dimmed by 0.65.
            setBackgroundDrawable(ColorDrawable(0))
            setDimAmount(0.65f)
        }
        dialog?.run {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        val widgets = arguments?.getParcelableArrayList<Parcelable>("data")
        // The list is removed after reading, so a view recreated from the same arguments gets a
        // null list.
        arguments?.remove("data")

        binding.categoryRecyclerView.apply {
            layoutManager = this@HPCategoriesHomePopup.layoutManager
            this@HPCategoriesHomePopup.adapter.submitList(widgets)
            adapter = this@HPCategoriesHomePopup.adapter
        }

        binding.closeImage.setOnClickListener(DispatchClickListener(this, 5))

        binding.rootLayout.setOnClickListener(ReportIssueClickListener(this, 5))

    }

    companion object {
        @JvmField
        val TAG: String = HPCategoriesHomePopup::class.java.canonicalName
    }
}
