/*
 * Turns a name into a path slug: "Lost Wallet!" becomes "/lost-wallet".
 */
package app.enrollment.ui

object SlugFormatter {
    fun toSlug(name: String): String {
        var slug = name.replace("[^a-zA-Z0-9 ]".toRegex(), "")
        slug = slug.replace(" ", "-").lowercase()
        return "/$slug"
    }
}
