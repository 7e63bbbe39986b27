/*
 * Exposes the system Resources object, which holds framework resources only, not app ones.
 */
package app.color2;

import android.content.res.Resources;

public class ResourcesHolder { // ResourcesHolder 资源容器类
    public static final Resources systemResources = Resources.getSystem();
}
