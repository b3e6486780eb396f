/*
 * Shows an add-ons introduction sheet by reusing the menu score intro layout with an add-ons
 * title. Creating its view records a preference flag marking the intro as shown, and both the
 * close icon and the action button only dismiss it.
 */
package com.application.services.partner.menu.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.FragmentMenuScoreIntroBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlin.math.roundToInt

internal class MenuAddOnsOOSIntroBottomSheet : BaseBottomSheetFragment() {

    private var binding: FragmentMenuScoreIntroBinding? = null

    /**
     * Peek height is 85% of the screen height, so a 2000 pixel tall display gives 1700 pixels.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.85f).roundToInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so no container layout params are applied to the root.
        FragmentMenuScoreIntroBinding.inflate(inflater, null, false).let {
            binding = it
            return it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            tvTitle.text = AppContextHolder.mContext.resources.getString(R.string.add_ons)

            ivClose.setOnDebouncedClickListener {
                // Allowing state loss lets the dismiss run even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }

            actionButton.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Written on every view creation, whether or not the user taps anything.
        AppPreferences2.putBoolean2("is_menu_add_ons_oos_intro_shown", true)
    }

    companion object
}
