/*
 * A stateless singleton of helpers: it title-cases text, hides the soft keyboard, builds a device
 * label from build constants, checks passwords two ways and opens the app's store listing.
 * deviceName relies on toTitleCase, and onScrollIdle and show only delegate to hideKeyboard and
 * rateApp. No state is kept, so calls can come in any order.
 */
package com.elsavo.app.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import java.util.regex.Pattern

object AppInfo {

    /**
     * Uppercases the first letter after each whitespace run and leaves every other character as it
     * is. For example, "hello (world" becomes "Hello (World", and "mcDONALD" becomes "McDONALD".
     */
    fun toTitleCase(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true

        val phrase = StringBuilder()
        for (c in arr) {
            // Non-letters such as '(' keep the flag set, so the next letter is still capitalized.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }

        return phrase.toString()
    }

    fun hideKeyboard(activity: FragmentActivity){
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // When no view has focus, the token is read from a new View instead.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /** A list under the screen started to be dragged: the keyboard is put away. */
    fun onScrollIdle(activity: FragmentActivity) = hideKeyboard(activity)

    val deviceName : String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check is case-sensitive. For example, manufacturer "samsung" with model
            // "SM-G950F" gives "Samsung SM-G950F", and the model itself is never title-cased in
            // that branch.
            return if (model.contains(manufacturer, ignoreCase = false)) {
                toTitleCase(model)
            } else {
                toTitleCase(manufacturer) + " " + model
            }
        }


    fun isValidPassword(pword: String): Boolean {
        // Needs at least one digit and 8 to 20 characters in total. "abcdefg1" passes and
        // "abcdefgh" fails.
        val regEx = "^(?=.*\\d).{8,20}$"
        val passwordREGEX = Pattern.compile(regEx)
        val matcher = passwordREGEX.matcher(pword)
        return matcher.matches()
    }


    fun isStrongPassword(password: String?): Boolean {
        if (password == null) return false
        // Each part must hold a digit, a character from the listed set, and at least 8 characters,
        // with no upper limit.
        val containsNumber = Pattern.compile(".*[0-9].*").matcher(password).matches()
        val containsSpecial = Pattern
            .compile(".*[!@#&()–{}:;',?/*~$^+=<>].*")
            .matcher(password)
            .matches()
        val containsLeast8Chars = password.length >= 8
        return containsNumber && containsSpecial && containsLeast8Chars
    }

    /** Opens the app's store page, where it can be updated (the app update widget's image). */
    fun show(activity: Activity) = rateApp(activity)

    fun rateApp(activity: Activity) {
        val appPackageName = activity.applicationContext.packageName
        // Tries the store app's market scheme first.
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName"))
            )
        } catch (anfe: android.content.ActivityNotFoundException) {
            // Runs only when no activity handles the market URI, and opens the web listing
            // instead.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName"))
            )
        }
    }

}
