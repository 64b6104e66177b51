/*
 * Shows a product selection response with a count and a more-flag, and selects a plan by index.
 */
package enrollment.view;

import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse;

public interface ProductSelectionView extends BaseView {
    void showProductSelection(ProductSelectionResponse response, int productCount, boolean hasMore);
    void selectPlan(int index);
}
