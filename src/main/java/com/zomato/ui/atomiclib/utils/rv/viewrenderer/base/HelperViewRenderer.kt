/*
 * A DataViewHolder built from a view and a DataBindable callback that also implements
 * HelperCallbacks, adding no members of its own.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.HelperCallbacks

class HelperViewRenderer<D>(
    v: View,
    callback: DataBindable<D>,
) : DataViewHolder<D>(v, callback), HelperCallbacks
