/*
 * Shows a bottom sheet of photo tips that the user closes with a close icon. The view binding is
 * created in onCreateView and cleared in onDestroyView, and the close listener is attached in
 * onViewCreated, between those two steps. The peek height is set to the full measured height of
 * the view.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TipsBottomSheetFragment : BaseBottomSheetFragment() {

    private var _binding: BottomSheetBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.tips_bottom_sheet_fragment, container, false)
        _binding = BottomSheetBinding.bind(view)
        return binding.root
    }

    override fun getPeekHeight(view: View): Int {
        // Using the measured height means the sheet opens fully expanded instead of partly
        // collapsed.
        return view.measuredHeight
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the view tree alive after it has been destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivClose.setOnDebouncedClickListener {
                // Dismisses the dialog that hosts the sheet; nothing happens if that dialog is
                // null.
                dialog?.dismiss()
            }
        }
    }

    companion object
}
