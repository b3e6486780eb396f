/*
 * Supplies home tab fragments to a ViewPager and batches their removals into one transaction per
 * update pass. destroyItem opens a transaction if none is open, saves an added TabbedFragment's
 * state under its tab id, and queues its removal; finishUpdate then commits the transaction.
 * getItemPosition returns -2, which is PagerAdapter's POSITION_NONE, so every item is dropped and
 * rebuilt on each data change.
 */
package com.application.zomato.tabbed.home

import android.os.Parcelable
import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentPagerAdapter
import com.zomato.android.zcommons.tabbed.fragment.TabbedFragment

class HomeFragmentPagerAdapter(private val fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * This class is inner so that its message can report the live getCount().
     */
    inner class TabListNullException(pos: Int, message: String) :
        IllegalStateException("pos: $pos, count = ${getCount()},  $message")

    private val savedFragmentStates: Lazy<ArrayMap<Any, Fragment.SavedState>> = lazy { ArrayMap() }
    private val prevPositionObject by lazy { SparseArray<Any?>() }
    private var currentTransaction: FragmentTransaction? = null

    override fun getItem(position: Int): Fragment {
        throw IllegalArgumentException()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)

        currentTransaction = currentTransaction ?: fm.beginTransaction()

        (obj as? Fragment)?.takeIf { it.isAdded }?.let { fragment ->
            (fragment as? TabbedFragment)?.let {
                // Only added fragments have state to save, and a later save for the same tab id
                // replaces the earlier one.
                savedFragmentStates.value[it.getTabId()] = fm.saveFragmentInstanceState(fragment)
            }
        }
        currentTransaction?.remove(obj as Fragment)
    }

    override fun getCount(): Int {
        return 0
    }

    override fun getItemPosition(obj: Any): Int {
        return -2
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        currentTransaction?.commitNowAllowingStateLoss()
        // Cleared so the next pass starts a fresh transaction instead of reusing the committed
        // one.
        currentTransaction = null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun saveState(): Parcelable? {
        return null
    }
}
