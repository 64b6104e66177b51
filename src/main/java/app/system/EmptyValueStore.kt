/*
 * A ValueStore that keeps nothing: writes are dropped and reads return the same constant string.
 */
package app.system

class EmptyValueStore : ValueStore {

    override fun getValue(): String = ""
    override fun setValue(value: String) {}
}
