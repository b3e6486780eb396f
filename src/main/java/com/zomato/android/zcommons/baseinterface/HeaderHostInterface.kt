package com.zomato.android.zcommons.baseinterface

/**
 * An activity whose page has a part that takes the commons tag; null when there is none.
 */
interface HeaderHostInterface {
    fun getBottomSheetHost(): BottomSheetHost?
}
