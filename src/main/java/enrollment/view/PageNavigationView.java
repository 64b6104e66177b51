package enrollment.view;

import com.fentara.enrollment.page.PageType;

import java.util.Collection;

public interface PageNavigationView extends BaseView {

	void clearPages();

	void hidePages();

	void nextPage();

	void navigateTo(EnrollmentPageView pageView);

	void previousPage();

	void reloadPages();

	void showNoPages();

	void showPage(PageType pageType);

	void showPageFailure(Throwable throwable);

	/**
	 * Both collections are raw, so callers and implementers must agree on their element types.
	 */
	void showPageGroups(Collection pageTypes, Collection applications);

	void showPageItems(Collection pageItems);

	void showPagesError(Throwable throwable);

	void showPagesLoading();

	void showPageTitle(String title);
}
