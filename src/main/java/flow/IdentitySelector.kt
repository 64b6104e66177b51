/*
 * Key selector that returns each value unchanged, so values are compared directly.
 */
package flow

internal object IdentitySelector : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}
