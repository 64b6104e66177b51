package com.vellania.imc.api.dto

import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType

/**
 * The when has no else branch, so a new MonitoredElementType constant must get an icon here before
 * this compiles.
 */
fun MonitoredElementType.icon() =
    when (this) {
        MonitoredElementType.email -> R.drawable.ic_email
        MonitoredElementType.address -> R.drawable.ic_house
        MonitoredElementType.telephone -> R.drawable.ic_phone
        MonitoredElementType.drivers -> R.drawable.ic_drivers
        MonitoredElementType.passport -> R.drawable.ic_passport
        MonitoredElementType.credit -> R.drawable.ic_credit
        MonitoredElementType.retail -> R.drawable.ic_retail
        MonitoredElementType.bank -> R.drawable.ic_bank
        MonitoredElementType.iban -> R.drawable.ic_iban
        MonitoredElementType.ssn -> R.drawable.ic_ssn
        MonitoredElementType.national -> R.drawable.ic_national_insurance
        MonitoredElementType.medical -> R.drawable.ic_medical_card
        MonitoredElementType.facebook -> R.drawable.ic_facebook
        MonitoredElementType.instagram -> R.drawable.ic_instagram
        MonitoredElementType.twitter -> R.drawable.ic_twitter
        MonitoredElementType.linkedin -> R.drawable.ic_linkedin
    }

/**
 * Every type falls into exactly one category: twelve Identity and four Financial. A new constant
 * must be placed in one of the two groups.
 */
fun MonitoredElementType.category() =
    when (this) {
        MonitoredElementType.email,
        MonitoredElementType.address,
        MonitoredElementType.telephone,
        MonitoredElementType.drivers,
        MonitoredElementType.passport,
        MonitoredElementType.ssn,
        MonitoredElementType.national,
        MonitoredElementType.medical,
        MonitoredElementType.facebook,
        MonitoredElementType.instagram,
        MonitoredElementType.twitter,
        MonitoredElementType.linkedin -> MonitoredInfoCategory.Identity

        // Only these four card and account types count as Financial; social accounts are counted
        // as Identity.
        MonitoredElementType.credit,
        MonitoredElementType.retail,
        MonitoredElementType.bank,
        MonitoredElementType.iban -> MonitoredInfoCategory.Financial
    }
