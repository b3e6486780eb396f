/*
 * View holder for RiderPreAssignment items that binds through a ViewBinding and adds nothing to
 * ViewBindingViewHolder.
 */
package com.application.services.partner.order.ui.viewholders

import androidx.viewbinding.ViewBinding
import com.application.services.partner.data.model.order.RiderPreAssignment
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RiderPreAssignViewHolder(
    binding: ViewBinding
) : ViewBindingViewHolder<RiderPreAssignment>(binding)
