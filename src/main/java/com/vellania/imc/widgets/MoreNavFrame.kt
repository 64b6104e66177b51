/*
 * Shows a pull-to-refresh list of navigation items with an error panel for loads that fail. The
 * owner drives it through setMoreNav, setLoading, onLoadError and setBranding, and gets clicks,
 * refresh requests and visibility changes back through MoreNavFrameListener. moreNavItems stays
 * null until the first successful setMoreNav, and onLoadError uses that null to decide whether the
 * error panel may cover the list.
 */
package com.vellania.imc.widgets

import app.adapters.NavigationAdapter
import app.adapters.NavigationSectionViewHolder
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.NavigationItem
import com.vellania.imc.databinding.IncludeMorenavframeBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import logging.Logger
import util.BrandedDividerDecoration

/**
 * Acts as the adapter's item listener itself, so a row click passes through
 * onNavigationItemClicked here before it reaches the owner.
 */
class MoreNavFrame(
    context: Context,
    private val listener: MoreNavFrameListener
) :
    FrameLayout(context), NavigationSectionViewHolder.NavigationItemListener {

        private val binding by ViewBindingDelegateForCustomView(IncludeMorenavframeBinding::class.java, context, this)

    private val moreNavRecyclerAdapter = NavigationAdapter(this)

    /**
     * Null means no list has been delivered yet. It is never reset to null, so after one
     * successful load a later error leaves the old items on screen.
     */
    private var moreNavItems: List<NavigationItem>? = null

    init {
        val moreNavRecycler = binding.rvMoreNavFrameContent
        val layoutManager = LinearLayoutManager(context)
        moreNavRecycler.layoutManager = layoutManager
        moreNavRecycler.adapter = moreNavRecyclerAdapter


        // A swipe only asks the owner to reload. The spinner stays on until setLoading(false) or
        // setMoreNav clears it.
        binding.srlMoreNavFrameSwipeContainer.setOnRefreshListener {
            listener.onRefreshMoreNavRequested()
        }

        binding.srlMoreNavFrameSwipeContainer.isEnabled = true
    }

    /**
     * The error panel is shown only when nothing has been loaded yet. If items already exist, the
     * failure leaves the view unchanged.
     */
    fun onLoadError() {
        if(moreNavItems == null) {
            binding.errorFrame.llIncludeErrorFrameErrorMessageContainer.visibility = View.VISIBLE
        }
    }

    override fun onNavigationItemClicked(item: NavigationItem) {
        // Analytics are reported before the owner handles the click, so the event is logged even
        // if the owner's navigation throws.
        AnalyticsTracker.reportMore(item.type, item.label)

        listener.onNavigationItemClicked(item)
    }

    /**
     * Android calls this when this view's or an ancestor's visibility changes. The owner is only
     * told that a change happened, not the new value.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        listener.moreNavFrameVisibilityChanged()
    }

    /**
     * Applies brand colours and fonts to the spinner, the list dividers, the error panel and the
     * toolbar. Each call adds another divider decoration to the recycler.
     */
    fun setBranding(branding: Branding) {
        binding.srlMoreNavFrameSwipeContainer.setColorSchemeColors(branding.theme.colors.headerFont())
        binding.srlMoreNavFrameSwipeContainer.setProgressBackgroundColorSchemeColor(branding.theme.colors.accent())

        moreNavRecyclerAdapter.setBranding(branding)
        binding.rvMoreNavFrameContent.requestLayout()
        binding.rvMoreNavFrameContent.addItemDecoration(BrandedDividerDecoration(context, branding, true))

        binding.errorFrame.imgvIncludeErrorFrameErrorMessageLogo.setColorFilter(
            branding.theme.colors.accent(),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.errorFrame.txtvIncludeErrorFrameErrorMessageTitle.setTextColor(branding.theme.colors.accent())
        branding.theme.fonts.headerLargeReg()
            .applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageTitle)

        binding.errorFrame.txtvIncludeErrorFrameErrorMessageMessageText.setTextColor(branding.theme.colors.baseline())
        branding.theme.fonts.headerLargeReg()
            .applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageMessageText)

        binding.errorFrame.txtvIncludeErrorFrameErrorMessageRefreshHint.setTextColor(branding.theme.colors.baseline())
        branding.theme.fonts.headerLargeReg()
            .applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageRefreshHint)

        binding.tbMoreFrame.setBackgroundColor(branding.theme.colors.primaryColor())
    }

    fun setLoading(isLoading: Boolean) {
        Logger.debug("setLoading() called with: isLoading = [$isLoading]")
        binding.srlMoreNavFrameSwipeContainer.isRefreshing = isLoading
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setMoreNav(moreNav: List<NavigationItem>) {
        Logger.debug("setMoreNav: Setting more navigation items.  Size = ${moreNav.size}")
        binding.errorFrame.llIncludeErrorFrameErrorMessageContainer.visibility = View.GONE
        binding.srlMoreNavFrameSwipeContainer.isRefreshing = false


        // Keeps only items that lead somewhere. An item with a non-null children list stays even
        // if that list is empty, and an item with null children and a uri of null or "" is
        // dropped. Of three items (children present), (uri "x") and (neither), two remain.
        val filteredNav = moreNav.filter { navItem ->
            navItem.children != null || !navItem.uri.isNullOrEmpty()
        }

        moreNavItems = filteredNav

        moreNavRecyclerAdapter.setNavigationItems(filteredNav)
        // The whole list is rebound because the new list may differ from the old one in length and
        // order.
        moreNavRecyclerAdapter.notifyDataSetChanged()
    }

    interface MoreNavFrameListener {
        fun onNavigationItemClicked(navItem: NavigationItem)
        fun onRefreshMoreNavRequested()
        fun moreNavFrameVisibilityChanged()
    }
}
