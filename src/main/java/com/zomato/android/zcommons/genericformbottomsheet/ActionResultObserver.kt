package com.zomato.android.zcommons.genericformbottomsheet

typealias ActionResultObserver = ActionItemClickHandler
