package com.zomato.ui.atomiclib.utils.rv

import androidx.asynclayoutinflater.view.a

/**
 * Holds no state; the inflater factory argument is accepted and not kept.
 */
class AsyncLayoutInflaterFactory(inflaterFactory: a? = null)
