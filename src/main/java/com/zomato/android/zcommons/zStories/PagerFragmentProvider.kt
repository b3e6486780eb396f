/*
 * Contract for supplying pager page fragments by position, along with the total page count.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

interface PagerFragmentProvider {
    fun getPageFragment(position: Int): Fragment
    val pagerCount: Int
}
