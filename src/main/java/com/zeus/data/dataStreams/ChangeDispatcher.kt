/*
 * Forwards every change this observer receives to a callback given at construction. The fixed
 * dispatchId picks a branch in onChanged. Some branches first read a static member of a screen or
 * view model class and then call the callback. The value is always passed on unchanged, and each
 * branch calls the callback exactly once, so callers see the same result whatever the id.
 */
package com.zeus.data.dataStreams

import com.zeus.ui.ZeusActivity
import com.zomato.android.zcommons.faq.views.GenericFaqFragment
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.LockdownStoriesViewModel
import com.zomato.lifecycle.ChangeObserver

/**
 * dispatchId is fixed for the dispatcher's lifetime and only selects the branch; callback receives
 * each observed value.
 */
class ChangeDispatcher<T>(
    private val dispatchId: Int,
    private val callback: (T) -> Unit
): ChangeObserver<T> {

    // Every id forwards the change; some first touch the owning screen's static state.
    override fun onChanged(o: T) {
        when(dispatchId) {
            // Ids 0 to 10, and also 23, call straight through with no other work.
            0 -> callback(o)

            1 -> callback(o)

            2 -> callback(o)

            3 -> callback(o)

            4 -> callback(o)

            5 -> callback(o)

            6 -> callback(o)

            7 -> callback(o)

            8 -> callback(o)

            9 -> callback(o)

            10 -> callback(o)

            // The let block ignores the field's value; the read only comes before the callback,
            // and o is forwarded as received.
            11 ->  ZeusActivity.ZERO_COORD_ELEVEN.let {
                callback(o) }

            12 -> GenericFaqFragment.ZERO_COORD_ELEVEN.let {
                callback(o) }

            13 -> GenericFaqFragment.ZERO_COORD_ELEVEN.let {
                callback(o) }

            // Ids 14 to 28 follow the same pattern with different owning classes; several
            // consecutive ids share one field, for example 16 to 20 on GenericFormBottomSheet.
            14 -> BaseGenericFormActivity.ACTION_SUCCESS.let {
                callback(o) }

            15 -> HomeListGenericHeaderFragment.INTER_COORD.let {
                callback(o) }

            16 -> GenericFormBottomSheet.FACTORY_COORD.let {
                callback(o)
            }

            17 -> GenericFormBottomSheet.FACTORY_COORD.let {
                callback(o)
            }

            18 -> GenericFormBottomSheet.FACTORY_COORD.let {
                callback(o)
            }

            19 -> GenericFormBottomSheet.FACTORY_COORD.let {
                callback(o)
            }

            20 -> GenericFormBottomSheet.FACTORY_COORD.let {
                callback(o)
            }

            21 -> GenericListingFragment.defaultIndex.let {
                callback(o)
            }

            22 -> ReferralScratchCardFragment.ZERO_CORD.let {
                callback(o)
            }

            // Although it sits between field-reading ids, 23 does no read and forwards directly.
            23 -> callback(o)

            24 -> DetailedScratchCardActivity.INTER_COORD.let {
                callback(o)
            }

            25 -> DetailedScratchCardActivity.INTER_COORD.let {
                callback(o)
            }

            26 -> DetailedScratchCardActivityV2.ZERO_COORD_TEN.let {
                callback(o)
            }

            27 -> DetailedScratchCardActivityV2.ZERO_COORD_TEN.let {
                callback(o)
            }

            28 -> DetailedScratchCardActivityV2.ZERO_COORD_TEN.let {
                callback(o)
            }

            else -> LockdownStoriesViewModel.INITIAL_POSITION.let {
                // Any id outside 0 to 28, including negative ids, lands in this branch and still
                // forwards o after the read.
                callback(o)
            }
        }
    }
}
