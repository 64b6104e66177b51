package com.vellania.imc.fragments.config.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of ConfigDetailFragment in the appetize_root graph: the id of the config it shows.
 */
data class ConfigDetailFragmentArgs(val configId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigDetailFragmentArgs {
            bundle.classLoader = ConfigDetailFragmentArgs::class.java.classLoader
            val configId = requireNotNull(bundle.getString("configId")) { "Argument \"configId\" is missing" }
            return ConfigDetailFragmentArgs(configId)
        }
    }
}
