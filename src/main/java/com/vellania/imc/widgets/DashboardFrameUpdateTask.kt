/*
 * Defers one call to DashboardFrame.runPopulateViews as a Runnable. The constructor captures the
 * target frame, one nullable widget model per dashboard slot, a shared holder, a title and an
 * optional callback. run() hands them on unchanged and in the same order, so the populate call can
 * wait until whatever receives the Runnable executes it. The task keeps no state of its own beyond
 * these captured values, and each run() repeats the same call with the same arguments.
 */
package com.vellania.imc.widgets

import com.zalmeto.epswidgetlibrary.view.alerts.critical.WLCriticalAlertModel
import com.zalmeto.epswidgetlibrary.view.container.WLContainerModel
import com.zalmeto.epswidgetlibrary.view.containersection.WLContainerSectionModel
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreModel
import com.zalmeto.epswidgetlibrary.view.dynamicheader.WLDynamicHeaderModel
import com.zalmeto.epswidgetlibrary.view.identity.monitoring.WLIdentityMonitoringModel
import com.zalmeto.epswidgetlibrary.view.inlinemessage.WLInlineMessageModel
import com.zalmeto.epswidgetlibrary.view.lockUnlock.WLLockStatusModel
import com.zalmeto.epswidgetlibrary.view.profile.WLProfileCompletionModel
import com.zalmeto.epswidgetlibrary.view.statictext.WLTextModel
import kotlin.jvm.internal.Ref

/**
 * Every model is nullable and goes through positionally, so the parameter order here must match
 * runPopulateViews exactly. Several slots share a type, such as nine WLContainerModel and seven
 * WLTextModel slots, so swapping containerModel2 and containerModel3 would still compile but would
 * fill the wrong views.
 */
class DashboardFrameUpdateTask(
    val dashboardFrame: DashboardFrame,
    val dynamicHeaderModel: WLDynamicHeaderModel?,
    val inlineMessageModel: WLInlineMessageModel?,
    val containerSectionModel1: WLContainerSectionModel?,
    val containerModel1: WLContainerModel?,
    val containerSectionModel2: WLContainerSectionModel?,
    val identityMonitoringModel: WLIdentityMonitoringModel?,
    val containerModel2: WLContainerModel?,
    val containerModel3: WLContainerModel?,
    val textModel1: WLTextModel?,
    val profileCompletionModel: WLProfileCompletionModel?,
    val containerModel4: WLContainerModel?,
    val textModel2: WLTextModel?,
    val containerSectionModel3: WLContainerSectionModel?,
    val containerSectionModel4: WLContainerSectionModel?,
    val textModel3: WLTextModel?,
    val lockStatusModel: WLLockStatusModel?,
    val containerModel5: WLContainerModel?,
    val textModel4: WLTextModel?,
    val criticalAlertModel: WLCriticalAlertModel?,
    val containerModel6: WLContainerModel?,
    val containerModel7: WLContainerModel?,
    val containerSectionModel5: WLContainerSectionModel?,
    val textModel5: WLTextModel?,
    val containerModel8: WLContainerModel?,
    val containerSectionModel6: WLContainerSectionModel?,
    val textModel6: WLTextModel?,
    val containerModel9: WLContainerModel?,
    val textModel7: WLTextModel?,
    val creditScoreModel: WLCreditScoreModel?,
    val sharedRef: Ref.ObjectRef<Any?>,
    val title: String?,
    val callback: (() -> Unit)?) : Runnable {

    // The sharedRef is a Kotlin ObjectRef, a mutable box passed by reference, so anything
    // runPopulateViews writes into its element is visible to every holder of the same box after
    // this returns.
    override fun run() {
        DashboardFrame.runPopulateViews(
            dashboardFrame,
            dynamicHeaderModel,
            inlineMessageModel,
            containerSectionModel1,
            containerModel1,
            containerSectionModel2,
            identityMonitoringModel,
            containerModel2,
            containerModel3,
            textModel1,
            profileCompletionModel,
            containerModel4,
            textModel2,
            containerSectionModel3,
            containerSectionModel4,
            textModel3,
            lockStatusModel,
            containerModel5,
            textModel4,
            criticalAlertModel,
            containerModel6,
            containerModel7,
            containerSectionModel5,
            textModel5,
            containerModel8,
            containerSectionModel6,
            textModel6,
            containerModel9,
            textModel7,
            creditScoreModel,
            sharedRef,
            title,
            callback)
    }

}
