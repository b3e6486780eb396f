package com.elsavo.app.v2.credit

import com.elsavo.app.v2.base.BaseHPActivity

/** The module's base activity, under the name the credit page uses. */
typealias HPBaseV2Activity = BaseHPActivity
