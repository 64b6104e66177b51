package com.zalmeto.epswidgetlibrary.view.statictext

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

/**
 * Empty defaults make the view show blank title and description text rather than hiding them.
 */
data class WLTextModel(val title: String = "",
                       val description: String = "",

                        /**
                         * Sets the visibility of information icon based on this attribute.
                         * If it's set to 'True', the icon will be visible. Default set to 'False'
                         */
                       val isInfoIconVisible: Boolean = false): WLDataModel
