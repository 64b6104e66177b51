package app.privacy

/**
 * One privacy tool on the ElreRa landing list: its product type code, texts, image, status and how many devices
 * use it.
 */
data class PrivacyItem(
    val type: String,
    val title: String,
    val description: String,
    val imageName: String,
    val status: String,
    val count: Int
)
