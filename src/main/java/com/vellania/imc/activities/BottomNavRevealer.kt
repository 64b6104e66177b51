/*
 * Makes the activity's bottom navigation container visible through the isVisible extension.
 */
package com.vellania.imc.activities

import androidx.core.view.isVisible

internal class BottomNavRevealer(val activity: MainWebActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.llMainWebBottomNavContainer.isVisible = true
    }
}
