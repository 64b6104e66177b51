package com.vellania.imc.activities.profile

import enrollment.view.BaseView

/**
 * The view of RepoPresenter: branding, loading and messages only.
 */
interface RepoView : BaseView
