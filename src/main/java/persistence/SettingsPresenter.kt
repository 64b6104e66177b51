package persistence

/**
 * Writes one data element to storage.
 */
interface SettingsPresenter {
    fun write(element: Any)
}
