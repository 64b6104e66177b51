/*
 * Fills an intent for viewing a list of articles: sets ACTION_VIEW and puts the articles, the
 * starting index and the activity's primary colour as extras. The colour is null when branding,
 * theme or colors is null.
 */
package com.vellania.imc.activities

import android.content.Intent
import android.os.Parcelable

internal class ArticleIntentConfigurer(
    val articles: ArrayList<out Parcelable>,
    val articleIndex: Int,
    val activity: MainWebActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.action = Intent.ACTION_VIEW
        intent.putParcelableArrayListExtra(
            "ARTICLES",
            articles
        )
        intent.putExtra("ARTICLE_INDEX_ID", articleIndex)
        intent.putExtra(
            "PRIMARY_COLOR",
            activity.branding?.theme?.colors?.primaryColor()
        )
    }
}
