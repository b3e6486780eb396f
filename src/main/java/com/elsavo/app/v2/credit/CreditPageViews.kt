package com.elsavo.app.v2.credit

import com.application.services.partner.R
import com.elsavo.app.databinding.RefreshListBinding2
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.utilities.toVisibility

/*
 * The credit page's names for the views of fragment_hp_credit (bound as RefreshListBinding2 by
 * ToolbarTransactionsBinding): the back icon (back_hiv, the binding's headerImage), the amount
 * text whose tap shows the header's message (amount_htv), and the header state, which shows the
 * back icon when the page asks for it.
 */

val RefreshListBinding2.backHiv: HPImageView
    get() = headerImage

val RefreshListBinding2.amountText: HPTextView
    get() = root.findViewById(R.id.amount_htv)

var RefreshListBinding2.headerData: CreditVMState.HeaderState?
    get() = root.getTag(R.id.amount_htv) as? CreditVMState.HeaderState
    set(value) {
        root.setTag(R.id.amount_htv, value)
        headerImage.visibility = (value?.showBackButton != false).toVisibility()
    }
