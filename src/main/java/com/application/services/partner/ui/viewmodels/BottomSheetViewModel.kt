package com.application.services.partner.ui.viewmodels

/**
 * Base of the view models behind the app's bottom sheets.
 */
open class BottomSheetViewModel : BaseViewModel()
