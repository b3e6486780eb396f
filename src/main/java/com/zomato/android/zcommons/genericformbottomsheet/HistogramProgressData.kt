package com.zomato.android.zcommons.genericformbottomsheet

/** The form sheet's view model under the name its radio-button and retry callers use. */
typealias HistogramProgressData = GenericFormViewModel
