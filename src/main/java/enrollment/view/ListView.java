package enrollment.view;

import java.util.List;

public interface ListView extends BaseView {
    /**
     * Raw List, so element types are not checked at compile time.
     */
    void showItems(List items);
    void showEmpty();
    void showRetry();
}
