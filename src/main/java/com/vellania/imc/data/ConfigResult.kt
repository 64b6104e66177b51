package com.vellania.imc.data

/**
 * What the config store answers: the data, or the error that kept it from being read.
 */
sealed class ConfigResult<out R> {
    data class ConfigSuccess<out T>(val data: T) : ConfigResult<T>()

    data class ConfigError(val exception: Exception) : ConfigResult<Nothing>()
}
