package com.vellania.imc.fragments.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vellania.imc.api.dto.Article
import article.ArticleViewHolder

class ArticleFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The holder is built before arguments are read, so a view is returned even when there is
        // nothing to bind.
        val holder = ArticleViewHolder(layoutInflater, group = container)

        // If arguments are absent or Article.fromBundle yields null, the holder's root is returned
        // unbound.
        arguments?.let { args ->
            Article.fromBundle(args)?.let { article ->
                holder.bind(
                    article,
                    args.getInt(Article.ARGS_POSITION),
                    args.getInt(Article.ARGS_SIZE),
                    args.getInt(Article.ARGS_COLOR)
                )
            }
        }

        return holder.getRoot2()
    }

    companion object {
        /**
         * Article factory.
         *
         * @param article The article
         * @param position The article's position
         * @param size The number of articles
         * @param color The color to show it with
         * @return The fragment for that article
         */
        fun newInstance(
            article: Article,
            position: Int,
            size: Int,
            color: Int
        ) = ArticleFragment().apply {
            // Position, size and color travel in the same bundle as the article and are read back
            // in onCreateView under the ARGS_ keys.
            arguments = article.toBundle(position, size, color)
        }
    }
}
