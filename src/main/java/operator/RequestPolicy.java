/*
 * Only one constant exists, so every RequestPolicy value equals UNBOUNDED.
 */
package operator;

// How many values a subscriber asks for when it starts.
public enum RequestPolicy {
    UNBOUNDED
}
