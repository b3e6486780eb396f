package com.zomato.android.zcommons.baseinterface

/**
 * What a commons kit fragment hands its actions to: its BottomSheetHost.
 */
typealias FragmentActionListener = BottomSheetHost
