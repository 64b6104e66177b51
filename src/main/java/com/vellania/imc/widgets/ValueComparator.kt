package com.vellania.imc.widgets

import java.util.Comparator

/**
 * Value comparator for comparing entries in a map.
 */
internal class ValueComparator :
    Comparator<MutableMap.MutableEntry<String, Int>> {
    override fun compare(
        left: MutableMap.MutableEntry<String, Int>,
        right: MutableMap.MutableEntry<String, Int>
    ): Int {
        // Ascending by value with keys ignored; entries with equal values compare as 0.
        return left.value.compareTo(right.value)
    }
}
