/*
 * Single-method callback that receives an integer value through onChange.
 */
package app.color;

public interface ColorListener {
    void onChange(int i);
}
