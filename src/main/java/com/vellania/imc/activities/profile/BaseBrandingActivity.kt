package com.vellania.imc.activities.profile

import app.alerts.BrandingPresenter2
import com.vellania.imc.activities.BaseActivity
import enrollment.view.BaseView

/**
 * Base of the profile pages whose presenter P only brands the view V.
 */
abstract class BaseBrandingActivity<P : BrandingPresenter2, V : BaseView> : BaseActivity()
