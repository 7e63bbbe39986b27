/*
 * Declares no constants, so the only value of this type a variable can hold is null.
 */
package app.http;

public enum EventType {
}
