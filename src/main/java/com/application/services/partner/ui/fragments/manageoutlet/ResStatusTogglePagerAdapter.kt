package com.application.services.partner.ui.fragments.manageoutlet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The delivery on/off sheet's two pages: 0 turns the outlet off now, 1 schedules a time off.
 * The pages live in the sheet's ([ResStatusToggleBottomSheetContainer]) child manager, so their
 * parent is the sheet, which relays their toggle, data and completion calls to the host.
 */
class ResStatusTogglePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val sourceScreen: String?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) TurnOffOutletFragment.newInstance(0, 1, -1, sourceScreen)
        else ScheduleTimeOffFragment.newInstance(null, null, null, null, sourceScreen)
}
