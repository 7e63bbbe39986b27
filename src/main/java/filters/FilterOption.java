/*
 * Enum with the single constant DEFAULT.
 */
package filters;

public enum FilterOption {
    DEFAULT
}
