package com.application.services.partner.support.ui.state

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

//this is for updating those fields in kitchen audit screen
//which are to be updated base on state changes or interactions
data class KitchenAuditReportUpdateState(
    val uiList:List<ListItem> = listOf(),
    val isLoading:Boolean = false,
    val errorMessage:OneShotValue<String>? = null,
    val pageTitle:String? = null,
    val buttonData:ButtonData? = null,
    val isActionButtonEnabled:Boolean = false,
    val dialog:OneShotValue<DialogData>? = null,
    val showActionBtn:Boolean = true
)
