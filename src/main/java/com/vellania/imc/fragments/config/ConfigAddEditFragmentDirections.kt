/*
 * Builds the navigation requests that leave the add/edit config screen: one carries a config ID as
 * a Bundle argument, and the other is a bare action with no arguments. Callers get them only
 * through the companion functions, because the constructor and the argument class are private.
 */
package com.vellania.imc.fragments.config

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vellania.imc.R

class ConfigAddEditFragmentDirections private constructor() {
  private data class ActionConfigAddEditFragmentToConfigDetailFragment(
    val configId: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionConfigDetail

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so every read returns a separate Bundle
        // holding the same ID.
        val result = Bundle()
        result.putString("configId", this.configId)
        return result
      }
  }

  companion object {
    fun actionConfigDetail(configId: String): NavDirections =
        ActionConfigAddEditFragmentToConfigDetailFragment(configId)

    fun actionToCreateConfig(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToCreateConfig)
  }
}
