package enrollment.view;

import com.vellania.imc.api.dto.ProductSelectionResponse;

public interface ProductSelectionView extends BaseView {
    /**
     * productCount and hasMore are passed separately from the response.
     */
    void showProductSelection(ProductSelectionResponse response, int productCount, boolean hasMore);
    void highlightProduct(int index);
}
