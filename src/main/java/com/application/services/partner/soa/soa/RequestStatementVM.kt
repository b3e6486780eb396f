/*
 * View model for a statement request that holds the repository and mutable screen state: the
 * chosen statement data, section titles and values, and search text.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.partner.ui.viewmodels.BaseViewModel

class RequestStatementVM(val repository: SOARepository) :
  BaseViewModel() {
  var statementData: RequestStatementData? = null
  val sectionTitles = ArrayList<String?>()
  val sectionValues = ArrayList<String>()
  var searchText: String = ""

  companion object
}
