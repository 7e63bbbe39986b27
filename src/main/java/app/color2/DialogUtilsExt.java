/*
 * Declares nothing of its own and only extends ImageHolder.
 */
package app.color2;

public class DialogUtilsExt extends ImageHolder {
}
