/*
 * Supplies a display name through a single getter.
 */
package app.country;

public interface NameProvider {
    String getName();
}
