/*
 * Sets the activity's bottom navigation container to View.VISIBLE directly, with the same effect
 * as BottomNavRevealer.
 */
package com.vellania.imc.activities

import android.view.View

internal class BottomNavShower(val activity: MainWebActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.llMainWebBottomNavContainer.visibility = View.VISIBLE
    }
}
