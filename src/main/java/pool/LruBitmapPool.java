/*
 * The size cap is computed once per instance from maxMemory, so a 256 MB heap gives a 32 MB pool.
 */
package pool;

// Glide's LRU bitmap pool, sized to an eighth of the heap.
public class LruBitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool {
    public LruBitmapPool() {
        super(Runtime.getRuntime().maxMemory() / 8);
    }
}
