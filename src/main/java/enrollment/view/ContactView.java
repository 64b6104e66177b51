package enrollment.view;

/**
 * Also a ReviewView, so implementers must provide showReview and hideReview.
 */
public interface ContactView extends BaseView, ReviewView {
    void showContact(String contact);
    void showContactForm();
    void hideContactForm();
}
