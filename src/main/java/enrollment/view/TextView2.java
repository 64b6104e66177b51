/*
 * Minimal BaseView extension with one callback that displays a text string.
 */
package enrollment.view;

public interface TextView2 extends BaseView {
    void showText(String text);
}
