package enrollment.view;

import com.vellania.imc.api.dto.Page;

public interface PageListView extends BaseView {
    /**
     * replace shows the page in place of the content instead of stacking it.
     */
    void showPage(Page page, boolean replace);
    void openLogin();
    void openProductSelection();
    void showEnrollmentPath(Page page);
    void showPinEntry(Page page);
    void showToast();
}
