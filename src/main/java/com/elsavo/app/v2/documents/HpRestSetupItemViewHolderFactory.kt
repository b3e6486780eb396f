/*
 * Builds an FssaiPopupItemHolder from a data binding and an optional click listener. The companion
 * holds one shared instance, so callers can pass this factory without creating a new one each
 * time.
 */
package com.elsavo.app.v2.documents

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.widgets.hprestsetup.FssaiPopupItemHolder

class HpRestSetupItemViewHolderFactory :
    (ViewDataBinding, OnItemClickListener?) -> FssaiPopupItemHolder {
    companion object {
        val instance = HpRestSetupItemViewHolderFactory()
    }

    override fun invoke(p1: ViewDataBinding, p2: OnItemClickListener?): FssaiPopupItemHolder {
        return FssaiPopupItemHolder(p1, p2)
    }
}
