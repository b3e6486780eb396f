package com.zomato.android.zcommons.genericformbottomsheet

/** The sheet's presenter is its view model. */
typealias GenericFormPresenter = GenericFormViewModel
