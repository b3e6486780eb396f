package com.zomato.android.zcommons.genericformbottomsheet

typealias TabDataObserver = TabSnippetUpdater
