package com.zalmeto.epswidgetlibrary.contract

/**
 * The data a widget shows: every widget model and list item implements it, and [WLWidget] and
 * [WLRecyclerViewHolder] take their data through it.
 */
interface WLDataModel
