/*
 * Defines a source of ints. DefaultRandomSource forwards both calls to the shared companion
 * instance, which comes from newStrategy on an anonymous SuppressionStrategy subclass.
 */
package app.random

import app.exception.suppression.SuppressionStrategy
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    class DefaultRandomSource : RandomSource(), Serializable {
        override fun nextInt(): Int = instance.nextInt()

        override fun nextInt(bound: Int): Int = instance.nextInt(bound)
    }

    companion object {
        val instance: RandomSource = object : SuppressionStrategy() {}.newStrategy()

        val DEFAULT = DefaultRandomSource()
    }
}
