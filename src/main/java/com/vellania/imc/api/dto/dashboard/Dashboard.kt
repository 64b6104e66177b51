package com.vellania.imc.api.dto.dashboard

import com.vellania.imc.api.dto.ScoreFactorHolder

/**
 * This object represents all the components for the Dashboard view.
 */
data class Dashboard(
    val creditScore: ScoreHolder? = null,
    val dynamicHeader: DynamicHeader? = null,
    val educationCenter: EducationCenter? = null,
    val scoreFactors: ScoreFactorHolder? = null,
    val identityMonitoring: Monitoring? = null,
    val yourProfile: YourProfile? = null,
    val identityHealthScore: IhsData? = null,
    val digitalIdentityManager: DimData? = null,
    val mobileExternalBenefitsNewUltraVpn: ExternalBenefits? = null,
    val mobileExternalBenefitsOldUltraVpn: ExternalBenefits? = null,
)
