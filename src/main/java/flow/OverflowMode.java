/*
 * Enum with the single constant DEFAULT.
 */
package flow;

// How a created stream treats values its subscriber cannot take yet.
public enum OverflowMode {
    DEFAULT
}
