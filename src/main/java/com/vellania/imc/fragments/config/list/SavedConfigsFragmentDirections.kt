/*
 * Builds the NavDirections for the config list's two actions. Each private data class pairs an
 * action id with a Bundle that is rebuilt on every read of arguments. Callers can only get
 * instances from the companion factories.
 */
package com.vellania.imc.fragments.config.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.vellania.imc.R

class SavedConfigsFragmentDirections private constructor() {
  private data class ActionSavedConfigsFragmentToConfigAddEditFragment(
    val configId: String?,
    val isEditing: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_addEdit

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null configId is stored under the key as null. These keys must match what the
      // destination reads.
      result.putString("configId", this.configId)
      result.putBoolean("isEditing", this.isEditing)
      return result
    }
  }

  private data class ActionSavedConfigsFragmentToConfigDetailFragment(
    val configId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_config_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("configId", this.configId)
      return result
    }
  }

  companion object {
    /**
     * Calling this with only a configId gives isEditing false, so the list's add button yields
     * configId null and isEditing false.
     */
    fun actionToAddEdit(configId: String?, isEditing: Boolean = false): NavDirections =
        ActionSavedConfigsFragmentToConfigAddEditFragment(configId, isEditing)

    fun actionToConfigDetail(configId: String): NavDirections =
        ActionSavedConfigsFragmentToConfigDetailFragment(configId)
  }
}
