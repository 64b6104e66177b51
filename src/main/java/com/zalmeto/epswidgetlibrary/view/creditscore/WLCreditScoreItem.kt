package com.zalmeto.epswidgetlibrary.view.creditscore

import com.zalmeto.epswidgetlibrary.contract.WLDataModel

/** Data class representing the data to be used to populate a credit score item in the widget */
data class WLCreditScoreItem(
    /** Title of the credit score item. Eg. TransUnion */
    val title: String? = "",
    /** The value of the credit score item. Eq. 620 */
    val value: String? = "0",
    /** Text that describes the rating value. Eq. Good */
    val rating: String = "",
    /** The delta of change */
    val delta: Int? = 0,
    /** Text that describes the time-stamp of data */
    val lastUpdated: String?,
    /** Date of the credit score */
    val date: String?,
    /** Text that describes the credit score frequency. Eq. Monthly */
    val frequency: String?,
    /** Text that describes the credit score model used. Eq. VantageScore */
    val scoreModel: String?,

    /** Title of the TransUnion credit score */
    val transUnionTitle: String?,
    /** Value of the TransUnion credit score */
    val transUnionValue: String?,
    /** Rating of the TransUnion credit score */
    val transUnionRating: String?,
    /** Delta of the TransUnion credit score */
    val transUnionDelta: Int?,
    /** Date of the TransUnion credit score */
    val transUnionDate: String?,
    /** Frequency of the TransUnion credit score */
    val transUnionFrequency: String?,
    /** Score model of the TransUnion credit score */
    val transUnionScoreModel: String?,

    /** Title of the Equifax credit score */
    val equifaxTitle: String?,
    /** Value of the Equifax credit score */
    val equifaxValue: String?,
    /** Rating of the Equifax credit score */
    val equifaxRating: String?,
    /** Delta of the Equifax credit score */
    val equifaxDelta: Int?,
    /** Date of the Equifax credit score */
    val equifaxDate: String?,
    /** Frequency of the Equifax credit score */
    val equifaxFrequency: String?,
    /** Score model of the Equifax credit score */
    val equifaxScoreModel: String?
) : WLDataModel
