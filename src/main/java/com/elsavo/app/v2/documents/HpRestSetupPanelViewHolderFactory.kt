/*
 * Builds an UploadDetailsHolder from a data binding and an optional click listener. The companion
 * holds one shared instance, so callers can pass this factory without creating a new one each
 * time.
 */
package com.elsavo.app.v2.documents

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.widgets.hprestsetup.UploadDetailsHolder

class HpRestSetupPanelViewHolderFactory :
    (ViewDataBinding, OnItemClickListener?) -> UploadDetailsHolder {
    companion object {
        val instance = HpRestSetupPanelViewHolderFactory()
    }

    override fun invoke(p1: ViewDataBinding, p2: OnItemClickListener?): UploadDetailsHolder {
        return UploadDetailsHolder(p1, p2)
    }
}
