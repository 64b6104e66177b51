/*
 * Builds the navigation request from the introduction screen to add/edit config, packing a
 * nullable config ID and an editing flag into a new Bundle each time arguments is read.
 */
package com.vellania.imc.fragments.config

import android.os.Bundle
import androidx.navigation.NavDirections
import com.vellania.imc.R

class ConfigIntroductionFragmentDirections private constructor() {
  private data class ActionConfigIntroductionFragmentToConfigAddEditFragment(
    val configId: String?,
    val isEditing: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.actionToConfigAddEdit

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("configId", this.configId)
        result.putBoolean("isEditing", this.isEditing)
        return result
      }
  }

  companion object {
    /**
     * Omitting isEditing stores false, and a null configId is stored as a null string.
     */
    fun actionToConfigAddEdit(configId: String?, isEditing: Boolean = false): NavDirections =
        ActionConfigIntroductionFragmentToConfigAddEditFragment(configId, isEditing)
  }
}
