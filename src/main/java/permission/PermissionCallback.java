/*
 * Callback reporting lists of granted or denied permissions, each with a boolean flag.
 */
package permission;

import java.util.List;

public interface PermissionCallback {
  void onGranted(List<String> permissions, boolean allGranted);

  void onDenied(List<String> permissions, boolean doNotAskAgain);
}
