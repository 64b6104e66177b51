package enrollment.view;

import com.vellania.imc.api.dto.Page;

public interface PageListView extends BaseView {
    void refreshPageList();
    /**
     * The selected flag lets one call both select and deselect a page.
     */
    void setPageSelected(Page page, boolean selected);
    void showPage(Page page);
    void hidePage(Page page);
    void clearPageList();
}
