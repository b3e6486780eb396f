package com.zomato.chatsdk.curator

/**
 * Curator handed to the read receipts view model with its repository; the receipts list is shown
 * as the repository returns it, so it has no mapping of its own yet.
 */
class ReadRecieptsCurator
