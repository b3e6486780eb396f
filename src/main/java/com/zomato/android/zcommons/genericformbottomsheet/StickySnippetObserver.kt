package com.zomato.android.zcommons.genericformbottomsheet

typealias StickySnippetObserver = BottomStickyHandler
