/*
 * Generic list screen that shows items of type T, an empty state, or a retry prompt.
 */
package enrollment.view;

import java.util.List;

public interface ListView<T> extends BaseView {
    void showItems(List<T> items);
    void showEmpty();
    void showRetry();
}
