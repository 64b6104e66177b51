/*
 * Supplies random values from the Random held by a RandomHolder, cast on each random call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : BaseRandomSource() {
    private val localRandomHolder: RandomHolder = RandomHolder()

    override fun random(): Random {
        return localRandomHolder.get() as Random
    }
}
