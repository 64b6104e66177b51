package com.vellania.imc.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Version of the `AppCompatTextView` used for the profile icon on the
 * dashboard.
 *
 */


class DashboardProfileIconTextView : AppCompatTextView {
    /**
     * For creating the view in code; the two-argument constructor below is the one used when
     * inflating from XML.
     */
    constructor(context: Context) : super(context)

    /**
     * Constructs a TextView
     *
     * @param attrs the XML attributes of the view
     * @param context the context that has been passed in
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
