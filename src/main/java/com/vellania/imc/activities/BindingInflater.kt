/*
 * Inflates the main web activity's view binding from the given LayoutInflater, with no parent view
 * to attach to.
 */
package com.vellania.imc.activities

import android.view.LayoutInflater
import com.vellania.imc.databinding.ActivityMainwebBinding

internal object BindingInflater : (LayoutInflater) -> ActivityMainwebBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityMainwebBinding {
        return ActivityMainwebBinding.inflate(layoutInflater)
    }
}
