package partner.listeners

import enrollment.view.BaseView

/**
 * A screen that shows one text from its presenter.
 */
interface MessageListener : BaseView {
    fun showMessage(text: String)
}
