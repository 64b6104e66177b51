/*
 * Data passed to WLContainerSectionView; an empty title hides the heading.
 */
package com.zalmeto.epswidgetlibrary.view.containersection

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLContainerSectionModel(val title: String = "") : WLDataModel
