/*
 * Prepay counts as valid only when it is non-null, enabled and has pages.
 */
package com.vellania.imc.api.dto;

public final class PrepayKt {
    public static final boolean isPrepayValid(Prepay prepay) {
        return (prepay == null || !prepay.getEnabled() || prepay.getPages().isEmpty()) ? false : true;
    }
}
