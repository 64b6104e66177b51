package enrollment.view;

/**
 * Does not extend BaseView; implementers provide only these three methods.
 */
public interface ProgressView {
    void showProgress(int current, int total, int stepOffset);
    void hideProgress();
    void showLabel(String label);
}
