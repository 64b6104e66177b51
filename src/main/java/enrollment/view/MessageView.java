package enrollment.view;

/**
 * Smallest BaseView extension: one notice callback taking a plain string.
 */
public interface MessageView extends BaseView {
    void showNotice(String message);
}
