package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Bundle

/*
 * The sheet's names for its view model's steps.
 */

/** Reads the sheet's arguments: the outlet data key the outlet list is fetched for. */
fun HPSwitchOutletVM.fetchOutletList(arguments: Bundle?) = onBundleReceived(arguments)

/** Loads the account's outlets ([resume]). */
suspend fun HPSwitchOutletVM.checkResumeStatus() = resume()
