package com.vellania.imc.mvp.viewcontracts.profile

import enrollment.view.BaseView

/**
 * The edit personal information screen and its presenter.
 */
interface EditPersonalInfoContract {
    interface ActivityView : BaseView {
        fun onFieldsChanged(firstName: String, lastName: String, phone: String?, email: String?)

        fun showError(value: String)

        fun setEnabled(enabled: Boolean)

        fun onComplete()
    }
}
