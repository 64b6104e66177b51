/*
 * Holds one offender record decoded from or encoded to JSON with kotlinx.serialization, where most
 * properties are bound to PascalCase keys through SerialName and the rest keep their Kotlin names
 * as keys.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present when
 * decoding or a missing-field error is thrown. ContentUpdateDate is the only property that accepts
 * a JSON null. caseType, sourceName, sourceState, photoName and distance have no SerialName, so
 * their keys are the property names exactly, for example "caseType". Distance is the only numeric
 * property. Age, Counts, Fines and every date stay as unparsed text. All properties are var, so a
 * decoded record can be changed in place, and the generated equals and copy cover every property.
 */
@Serializable
data class SexOffender(
    @SerialName("FirstName")
     var firstName: String,
     @SerialName("MiddleName")
     var middleName: String,
     @SerialName("LastName")
     var lastName: String,
     @SerialName("Address1")
     var address1: String,
     @SerialName("Address2")
     var address2: String,
     @SerialName("City")
     var city: String,
     @SerialName("State")
     var state: String,
     @SerialName("Zip")
     var zip: String,
     @SerialName("DOB")
     var dob: String,
     @SerialName("Age")
     var age: String,
     @SerialName("SSN")
     var ssn: String,
     @SerialName("Sex")
     var sex: String,
     @SerialName("Race")
     var race: String,
     @SerialName("SkinTone")
     var skinTone: String,
     @SerialName("Hair")
     var hair: String,
     @SerialName("Eye")
     var eye: String,
     @SerialName("Height")
     var height: String,
     @SerialName("Weight")
     var weight: String,
     @SerialName("Generation")
     var generation: String,
     @SerialName("DOBAKA")
     var dobAka: String,
     @SerialName("AKA2")
     var aka2: String,
     @SerialName("ArrestingAgency")
     var arrestingAgency: String,
     var caseType: String,
     @SerialName("Category")
     var category: String,
     @SerialName("ChargesFiledDate")
     var chargesFiledDate: String,
     @SerialName("ContentUpdateDate")
     var contentUpdateDate: String?,
     @SerialName("ConvictionDate")
     var convictionDate: String,
     @SerialName("ConvictionPlace")
     var convictionPlace: String,
     @SerialName("Counts")
     var counts: String,
     @SerialName("Disposition")
     var disposition: String,
     @SerialName("DispositionDate")
     var dispositionDate: String,
     @SerialName("Fines")
     var fines: String,
     @SerialName("IDCaseNumber")
     var idCaseNumber: String,
     @SerialName("MilitaryService")
     var militaryService: String,
     @SerialName("NCICCode")
     var ncicCode: String,
     @SerialName("OffenseDesc1")
     var offenseDesc1: String,
     @SerialName("OffenseCode")
     var offenseCode: String,
     @SerialName("OffenseDate")
     var offenseDate: String,
     @SerialName("OffenseDesc2")
     var offenseDesc2: String,
     @SerialName("Plea")
     var plea: String,
     @SerialName("ProbationYYYMMDDD")
     var probationYYYMMDDD: String,
     @SerialName("ScarsMarks")
     var scarsMarks: String,
     @SerialName("SentenceYYYMMDDD")
     var sentenceYYYMMDDD: String,
     @SerialName("Source")
     var source: String,
     var sourceName: String,
     var sourceState: String,
     var photoName: String,
     var distance: Double
)
