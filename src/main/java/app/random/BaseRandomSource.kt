package app.random

import java.util.Random

/**
 * A RandomSource that draws from the java.util.Random that [random] gives.
 */
abstract class BaseRandomSource : RandomSource() {
    abstract fun random(): Random

    override fun nextInt(): Int = random().nextInt()

    override fun nextInt(bound: Int): Int = random().nextInt(bound)
}
