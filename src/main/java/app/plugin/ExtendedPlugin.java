/*
 * A subtype of Plugin that adds no methods of its own.
 */
package app.plugin;

public interface ExtendedPlugin extends Plugin {
}
