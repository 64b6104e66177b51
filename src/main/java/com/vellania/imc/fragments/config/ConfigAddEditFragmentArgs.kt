package com.vellania.imc.fragments.config

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of ConfigAddEditFragment in the appetize_root graph: the config to edit (null when adding) and
 * whether the form edits it.
 */
data class ConfigAddEditFragmentArgs(
    val configId: String? = null,
    val isEditing: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigAddEditFragmentArgs {
            bundle.classLoader = ConfigAddEditFragmentArgs::class.java.classLoader
            return ConfigAddEditFragmentArgs(
                bundle.getString("configId"),
                bundle.getBoolean("isEditing", false)
            )
        }
    }
}
