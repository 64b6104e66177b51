package app.system

/**
 * Holds one string value that can be read and replaced.
 */
interface ValueStore {
    fun getValue(): String

    fun setValue(value: String)
}
