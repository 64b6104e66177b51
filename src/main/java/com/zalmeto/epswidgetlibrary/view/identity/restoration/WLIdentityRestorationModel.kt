/*
 * Holds the identity restoration card's title, optional icon and message; every field has a
 * default, so the model can be built with no arguments.
 */
package com.zalmeto.epswidgetlibrary.view.identity.restoration

import android.graphics.drawable.Drawable

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

data class WLIdentityRestorationModel(
        val title: String = "Identity Restoration",
        val icon: Drawable? = null,
        val message: String = "Just in case your identity becomes compromised, we have a dedicated team to keep your life secure.",
) : WLDataModel
