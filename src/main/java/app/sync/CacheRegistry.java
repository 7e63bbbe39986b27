package app.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * 票据持有者的仓库
 */
public final class CacheRegistry {
    // 单例对象
    public static CacheRegistry instance;

    // 存放票据持有者
    public volatile Map<String, TicketHolder> entries = new HashMap<>();
}
