/*
 * String helpers for appending a computed suffix and title-casing space-separated words.
 */
package app.branding

fun String.appendTransformed(append: (String) -> CharSequence): String {
    val transformed = append(this)
    return "$this$transformed"
}

fun String.toTitleCase(): String {
    return split(" ").joinToString(" ", transform = TitleCaseMapper::capitalizeWord)
}
