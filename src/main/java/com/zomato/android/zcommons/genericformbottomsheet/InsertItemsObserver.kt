package com.zomato.android.zcommons.genericformbottomsheet

typealias InsertItemsObserver = AdapterItemsUpdater
