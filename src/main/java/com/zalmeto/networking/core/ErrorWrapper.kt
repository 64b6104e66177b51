/*
 * Marks an already wrapped EPSError, so wrap wraps its inner error again.
 */
package com.zalmeto.networking.core

internal class ErrorWrapper(val inner: EPSError) : EPSError(inner, inner.response) {}
