/*
 * Adapts a list of fragments, or a factory lambda with a fixed count, to a ViewPager2
 * FragmentStateAdapter. The public constructors set exactly one of these sources, and
 * createFragment tries the lambda first and then falls back to the list.
 */
package com.application.services.partner.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The private primary constructor takes both sources; the public ones pass an empty list or a null
 * count and lambda.
 */
class DataHolder<T : Fragment> private constructor(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var fragments: List<T>,
    private val itemCount: Int?,
    private val createFragmentLambda: ((Int) -> T?)?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragments: List<T>,
    ) : this(fragmentManager, lifecycle, fragments, null, null)

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        itemCount: Int?,
        onCreateFragment: (Int) -> T?,
    ) : this(fragmentManager, lifecycle, emptyList(), itemCount, onCreateFragment)

    override fun getItemCount(): Int {
        // A given itemCount takes priority, even if it differs from the list size.
        return itemCount ?: fragments.size
    }

    /**
     * A non-null lambda result wins. Otherwise the fragment at position is used, then the last
     * one, then a new empty Fragment; with 3 fragments, position 5 gives the third.
     */
    override fun createFragment(position: Int): Fragment {

        var result: Fragment?

        result = createFragmentLambda?.invoke(position)
        if (result != null) return result

        result = fragments.getOrNull(position)
            ?: fragments.lastOrNull()
            ?: androidx.fragment.app.Fragment()

        return result
    }

    /**
     * The fragment list; setting it replaces the list, and the owner then calls
     * notifyDataSetChanged so the pager shows the new fragments.
     */
    var items: List<T>
        get() = fragments
        set(value) {
            // Only the field is replaced; the pager does not learn of the change by itself.
            fragments = value
        }

    fun getFragment(position: Int): T? {
        return fragments.getOrNull(position)
    }
}
