/*
 * Shows a promo code result or a page, or clears the promo.
 */
package enrollment.view;

import com.zalmeto.internal.services.promocode.models.PromoCodeResponse;

public interface PromoCodeView extends BaseView {
    void showPromoResult(PromoCodeResponse response);
    void showPage();
    void clearPromo();
}
