package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The renderers of the selection sheet's list: the snippet rows the curator builds (its checkbox
 * and radio rows among them), all reporting to [listener] (the sheet).
 */
fun ValueSelectionCurator.curate(listener: ItemActionListener): ArrayList<ItemViewBinder<*, *>> =
    getViewRenderers(listener)
