package enrollment.view;

/**
 * Smallest BaseView extension: one lock status callback taking a plain string.
 */
public interface MessageView extends BaseView {
    void updateLockStatus(String lockStatus);
}
