package com.zomato.android.zcommons.genericForm

/**
 * The generic form's repository, under the name the form screen and its view model take it by.
 */
typealias GenericFormRepo = BaseGenericFormRepo
