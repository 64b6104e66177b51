package com.vellania.imc.api.dto

/**
 * Error body of the portal API, read by ErrorUtils.
 */
class ErrorResponse
