/*
 * Keeps one string in an AtomicReference, so every thread reads the latest value set, starting
 * from initialVersion.
 */
package app.system

import java.util.concurrent.atomic.AtomicReference

class AtomicValueStore(initialVersion: String): ValueStore {

    private val value = AtomicReference(initialVersion)

    override fun getValue(): String {
        return value.get()
    }

    override fun setValue(value: String) {
        this.value.set(value)
    }
}
