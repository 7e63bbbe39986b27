/*
 * Reports a count and creates store objects, which it returns untyped as Object.
 */
package registry;

public interface RegistryListener {
    int getCount();

    Object createStore();
}
