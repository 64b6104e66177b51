/*
 * Immutable article content that is parceled and packed into a Bundle along with its position,
 * size and colour. fromBundle reads the article back under the same key.
 */
package com.vellania.imc.api.dto

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class Article(val articleCenterTitle: String,
                   val articleCenterContent: String,
                   val articleDetailTitle: String,
                   val articleDetailSubtitle: String? = null,
                   val articleDetailContent: String,
                   val articleImage: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order here must match the reads in Creator.createFromParcel; only the detail subtitle
     * may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(articleCenterTitle)
        out.writeString(articleCenterContent)
        out.writeString(articleDetailTitle)
        out.writeString(articleDetailSubtitle)
        out.writeString(articleDetailContent)
        out.writeString(articleImage)
    }

    class Creator : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // Each non-null field uses !!, so a null string in any of those positions throws
            // NullPointerException.
            return Article(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Bundle(1) only sets the initial capacity; the bundle grows to hold all four entries.
     */
    fun toBundle(position: Int, size: Int, color: Int) = Bundle(1).apply {
        putParcelable(ARGS_BUNDLE, this@Article)
        putInt(ARGS_POSITION, position)
        putInt(ARGS_SIZE, size)
        putInt(ARGS_COLOR, color)
    }

    companion object {
        /**
         * Exposed as a static field, which is where the Parcelable framework looks for the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = Creator()

        /**
         * Keys are prefixed with the class name so they don't clash with other entries in a shared
         * Bundle.
         */
        internal val ARGS_BUNDLE = Article::class.java.name + ":Bundle"
        internal val ARGS_POSITION = Article::class.java.name + ":Position"
        internal val ARGS_SIZE = Article::class.java.name + ":Size"
        internal val ARGS_COLOR = Article::class.java.name + ":PrimaryColor"

        /**
         * Returns null when the bundle has no article under ARGS_BUNDLE.
         */
        fun fromBundle(bundle: Bundle): Article? {
            return bundle.getParcelable<Article>(ARGS_BUNDLE)
        }
    }

}
