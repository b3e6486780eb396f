package com.zomato.chatsdk.viewmodels

/**
 * The form bottom sheet's shared view model under the name its request coroutine and error
 * handler use.
 */
typealias ChatFormBottomSheetFragmentVM = SharedRepoViewModel
