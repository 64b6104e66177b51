package app.plugin;

/**
 * Turns one value of any type into text.
 */
public interface Formatter {

    /**
     * Formats the given value as text.
     *
     * @param value the value to be formatted.
     * @return the formatted value.
     */
    String format(Object value);
}
