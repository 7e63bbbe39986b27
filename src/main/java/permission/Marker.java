/*
 * Declares an empty interface with no methods or constants.
 */
package permission;

public interface Marker {
}
