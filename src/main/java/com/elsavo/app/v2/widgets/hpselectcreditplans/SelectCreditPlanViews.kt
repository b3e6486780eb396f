package com.elsavo.app.v2.widgets.hpselectcreditplans

import android.view.View
import com.elsavo.app.databinding.AdapterItemHpSelectCreditPlanBinding

/**
 * The plan card's selection marker. The card's layout (PlanCardBinding's ids) holds no check icon of
 * its own: the marker shown with a selected plan is the separator under the header.
 */
val AdapterItemHpSelectCreditPlanBinding.checkIcon: View
    get() = separator
