/*
 * Declares a presenter that opens pages by PageType and keeps untyped Object data under string
 * keys.
 */
package com.fentara.util;

import com.fentara.dto.EnrollmentElement;
import com.fentara.enrollment.page.PageType;

public interface FentaraPresenter {
    public void openGroupedPage(PageType pageType);

    public void setDataFor(String key, Object data);

    public Object dataFor(String key);

    public EnrollmentElement enrollmentElementFor(String key);
}
