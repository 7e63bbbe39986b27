/*
 * Empty class with no fields or methods; ModuleLoader returns lists of it.
 */
package plugin;

public class ModuleInfo {
}
