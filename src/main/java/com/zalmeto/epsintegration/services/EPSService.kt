package com.zalmeto.epsintegration.services

/**
 * A service that a client registers under its tag (the canonical name of its class).
 */
interface EPSService {
    val TAG: String
}
