package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel

/**
 * ViewModel of a commons kit screen; it keeps the commons tag that its fragment hands over once
 * the view is created.
 */
open class BaseCommonsKitViewModel : ViewModel(), BottomSheetHost {

    protected var commonsKitTag: String = ""

    override fun setCommonsTag(tag: String) {
        commonsKitTag = tag
    }
}
