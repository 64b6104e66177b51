/*
 * Lays out the elements of CreditorSerializer's descriptor, declaring the six Creditor properties
 * as string elements in constructor order. It is passed as the builder action and runs once, when
 * that descriptor is built.
 */
package com.zalmeto.epsintegration.services.credit.models.reports.account

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

internal object CreditorSerializerDescriptorBuilder : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.apply {
            // Declaration order sets element indices, so phone is index 0 and zipcode is index 5.
            // Each name matches a Creditor property, and each primitive descriptor's serial name
            // repeats that name.
            element("phone",                            PrimitiveSerialDescriptor("phone", PrimitiveKind.STRING))
            element("name",                             PrimitiveSerialDescriptor("name", PrimitiveKind.STRING))
            element("address",                          PrimitiveSerialDescriptor("address", PrimitiveKind.STRING))
            element("city",                             PrimitiveSerialDescriptor("city", PrimitiveKind.STRING))
            element("state",                            PrimitiveSerialDescriptor("state", PrimitiveKind.STRING))
            element("zipcode",                          PrimitiveSerialDescriptor("zipcode", PrimitiveKind.STRING))
        }
    }
}
