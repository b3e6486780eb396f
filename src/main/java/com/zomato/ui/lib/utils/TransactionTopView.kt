package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewData

/**
 * Subclassing captures the target type as a reusable token for Gson parsing.
 */
class TransactionTopView : TypeToken<ZTransactionTopImageViewData>()
