package com.application.services.partner.utils.androidx.viewpager2

import com.google.android.material.tabs.TabLayoutMediator

/**
 * The pager screens' tab controller: material's TabLayoutMediator, which pairs a TabLayout with a
 * ViewPager2 (GrowthCentreTabsCollector stores a TabLayoutMediator under this type).
 */
typealias PagerController = TabLayoutMediator
