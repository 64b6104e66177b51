/*
 * Base view holder for RecyclerView rows of WLDataModel items, built from a ViewBinding whose root
 * becomes the row's item view.
 */
package com.zalmeto.epswidgetlibrary.contract

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class WLRecyclerViewHolder<T : WLDataModel>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(dataModel: T)
    abstract fun applyGlobalTheme()
}
