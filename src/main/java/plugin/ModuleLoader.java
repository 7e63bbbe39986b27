/*
 * Declares an init step and a lookup that returns ModuleInfo lists, both taking a Context.
 */
package plugin;

import android.content.Context;

import java.util.List;

/**
 * Provides module information.
 */
public interface ModuleLoader {
  void init(Context context);

  List<ModuleInfo> getModules(Context context);
}
