package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.viewrenderers.ItemSelectionListener
import com.application.services.partner.promos.viewrenderers.PromoInputDatesListener
import com.application.services.partner.promos.viewrenderers.PromoInputViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Bundles the four listener roles so one object can be handed to every promo list row type.
 */
interface PromoListCallbacks:
        ItemActionListener,
        PromoInputDatesListener,
        PromoInputViewHolder.InputChangeListener,
        ItemSelectionListener
