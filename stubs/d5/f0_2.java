package d5;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Stand-in for Glide's SourceGenerator (R8 name d5.f0_2): a its decode helper, b the decode job it
 * reports to, e the data to cache, f the load it waits on and g its original key.
 */
public final class f0_2 {
    /** Glide's DecodeHelper: p is the disk cache strategy. */
    public static final class Helper {
        public DiskCacheStrategy p;
    }

    /** Glide's DecodeJob: D is the run reason, p the engine job that runs it again. */
    public abstract static class Job implements Runnable {
        public int D;
        public t_2 p;

        /** The fetcher failed. */
        public abstract void a(Key key, Exception e, DataFetcher<?> fetcher, DataSource source);

        /** The fetcher is ready with data. */
        public abstract void b(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource source, Key originalKey);
    }

    public Helper a;
    public Job b;
    public Object e;
    public ModelLoader.LoadData<?> f;
    public Key g;
}
