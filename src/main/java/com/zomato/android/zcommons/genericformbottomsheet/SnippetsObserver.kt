package com.zomato.android.zcommons.genericformbottomsheet

typealias SnippetsObserver = BottomSheetDataBinder
