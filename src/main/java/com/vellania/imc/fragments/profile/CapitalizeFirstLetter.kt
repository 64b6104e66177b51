/*
 * Uppercases only the first character, so "bank" becomes "Bank"; an empty string comes back
 * unchanged.
 */
package com.vellania.imc.fragments.profile

object CapitalizeFirstLetter : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return if (it.isNotEmpty()) {
            it[0].uppercaseChar() + it.substring(1)
        } else it
    }

}
