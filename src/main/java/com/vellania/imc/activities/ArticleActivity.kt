/*
 * Shows articles passed in the launching intent as pages, opening at a given index and tinting the
 * status bar and toolbar with a supplied color. The intent extras fill mArticles, primaryColor and
 * articleIndex, which the pager's adapter reads to build one ArticleFragment per article.
 */
package com.vellania.imc.activities

import article.ArticleViewHolder
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Article
import com.vellania.imc.databinding.ActivityArticleBinding
import com.vellania.imc.fragments.article.ArticleFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArticleActivity : Hilt_ArticleActivity(), ArticleViewHolder.ArticleViewListener {
    private val activityArticleBinding: ActivityArticleBinding by ActivityViewBindingDelegate(this, ActivityArticleBinding::inflate)

    /**
     * A missing ARTICLES extra yields an empty list, which leaves the pager with no pages.
     */
    lateinit var mArticles: ArrayList<Article>
    private var articleIndex: Int = 0
    /**
     * A missing PRIMARY_COLOR extra gives 0, which is fully transparent.
     */
    var primaryColor: Int = 0
        private set

    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityArticleBinding.tbArticleView.setNavigationOnClickListener { onBackPressed() }
        mArticles = intent.getParcelableArrayListExtra("ARTICLES") ?: arrayListOf()
        primaryColor = intent.getIntExtra("PRIMARY_COLOR", 0)
        articleIndex = intent.getIntExtra("ARTICLE_INDEX_ID", 0)

        // The translucent flag is cleared and bar drawing is enabled so that statusBarColor takes
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = primaryColor

        activityArticleBinding.tbArticleView.background = ColorDrawable(primaryColor)
        activityArticleBinding.tbArticleView.navigationIcon?.setTint(
            activityArticleBinding.tbArticleView.resources.getColor(R.color.white, null)
        )

        viewPager = activityArticleBinding.vpArticleActivity
        // With swiping off, the page changes only through setCurrentItem calls.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = object : FragmentStateAdapter(this@ArticleActivity) {
            override fun getItemCount(): Int {
                return mArticles.size
            }

            // For example, the third of 5 articles gets position 2 and size 5, along with the
            // shared color.
            override fun createFragment(position: Int): Fragment {
                val article = mArticles[position]
                return ArticleFragment.newInstance(
                    article = article,
                    position = position,
                    size = mArticles.size,
                    color = primaryColor
                )
            }
        }
        // Opens the requested article without animation, so an ARTICLE_INDEX_ID of 3 shows the
        // fourth article.
        viewPager.setCurrentItem(articleIndex, false)
    }
}
