/*
 * Compares two values with ==, which calls equals and treats two nulls as equal.
 */
package flow

internal object DefaultEquality : (Any?, Any?) -> Boolean {
    override operator fun invoke(p1: Any?, p2: Any?): Boolean = (p1 == p2)
}
