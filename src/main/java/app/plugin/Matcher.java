package app.plugin;

/**
 * Pairs an acceptance test with a text conversion for the same object.
 */
public interface Matcher {

    /**
     * Tests whether the given object is accepted.
     *
     * @param o object to be tested
     * @return true if the object is accepted, false otherwise
     */
    boolean accept(Object o);

    /**
     * Transforms the given object to text.
     *
     * @param o the object to be transformed
     * @return text representation of the object
     */
    String toText(Object o);
}
