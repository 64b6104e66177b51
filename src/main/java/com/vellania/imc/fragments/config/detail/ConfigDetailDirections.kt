/*
 * Builds the navigation action from the config detail screen to the add/edit screen, carrying the
 * config id and an editing flag as its arguments.
 */
package com.vellania.imc.fragments.config.detail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.vellania.imc.R

/**
 * Never instantiated; callers use toAddEditAction, which returns the private data class only as
 * NavDirections.
 */
class ConfigDetailDirections private constructor() {
    private data class ActionToConfigAddEdit(
        private val configId: String?,
        private val isEditing: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.toConfigAddEdit

        override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                // Each read builds a new Bundle; a null configId is stored as a null string value.
                val result = Bundle()
                result.putString("configId", this.configId)
                result.putBoolean("isEditing", this.isEditing)
                return result
            }

        override fun toString(): String =
            "ActionConfigDetailFragmentToConfigAddEditFragment(configId=$configId, isEditing=$isEditing)"
    }

    companion object {
        fun toAddEditAction(configId: String?, isEditing: Boolean): NavDirections =
            ActionToConfigAddEdit(configId, isEditing)
    }
}
