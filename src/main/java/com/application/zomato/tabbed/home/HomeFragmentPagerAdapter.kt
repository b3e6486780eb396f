package com.application.zomato.tabbed.home

import android.os.Parcelable
import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import androidx.appcompat.app.i_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.q
import com.zomato.android.zcommons.tabbed.fragment.TabbedFragment

class HomeFragmentPagerAdapter(private val fm: FragmentManager) : q(fm) {
    inner class TabListNullException(pos: Int, message: String) :
        IllegalStateException("pos: $pos, count = ${d()},  $message")

    private val savedFragmentStates: Lazy<ArrayMap<Any, Fragment.SavedState>> = lazy { ArrayMap() }
    private val prevPositionObject by lazy { SparseArray<Any?>() }
    private var currentTransaction: FragmentTransaction? = null

    override fun o(position: Int): Fragment {
        throw IllegalArgumentException()
    }

    override fun b(position: Int, container: ViewGroup, obj: Any) {
        super.b(position, container, obj)

        // One transaction is shared by every removal in a pass and is only committed when
        // finishUpdate runs.
        currentTransaction = currentTransaction ?: i_2.q(fm, fm)

        (obj as? Fragment)?.takeIf { it.isAdded }?.let { fragment ->
            (fragment as? TabbedFragment)?.let {
                // The state is keyed by tab id instead of position, so it still matches after tabs
                // move.
                savedFragmentStates.value[it.getTabId()] = fm.j0(fragment)
            }
        }
        // This cast throws if the object is not a Fragment, even though the block above tolerates
        // that.
        currentTransaction?.j(obj as Fragment)
    }

    override fun d(): Int {
        return 0
    }

    override fun e(obj: Any): Int {
        // Returning -2 treats every page as moved, so the pager rebuilds each page when notified.
        return -2
    }

    override fun c(container: ViewGroup) {
        super.c(container)
        // Commits all removals queued by the destroy calls, then clears the field so the next pass
        // starts a new transaction.
        currentTransaction?.g()
        currentTransaction = null
    }

    override fun p(position: Int): Long {
        return position.toLong()
    }

    override fun k(): Parcelable? {
        return null
    }
}
