/*
 * Lowercases a word, then uppercases its first character.
 */
package app.branding

internal object TitleCaseMapper {
    fun capitalizeWord(word: String): CharSequence {
        return word.lowercase()
            .replaceFirstChar { it.uppercase() }
    }
}
