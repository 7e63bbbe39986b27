/*
 * Whether the user's storage is unlocked: no context gives false, below API 24 always true,
 * otherwise UserManager's answer, or false if that service is missing.
 */
package app.sync;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class UserUnlockChecker {
    public static final UserUnlockChecker instance = new UserUnlockChecker();

    public boolean isUnlocked() {
        Context context = ConfigManager.getInstance().context;
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.isUserUnlocked();
    }
}
