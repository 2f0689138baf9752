package d5;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Stand-in for Glide's SourceGenerator (R8 name d5.f0_2): its decode helper, the decode job it
 * reports to, the data to cache, the load it waits on and its original key.
 */
public final class f0_2 {
    /** Glide's DecodeHelper: its disk cache strategy. */
    public static final class Helper {
        public DiskCacheStrategy diskCacheStrategy;
    }

    /** Glide's DecodeJob: its run reason, and the engine job that runs it again. */
    public abstract static class Job implements Runnable {
        public int runReason;
        public t_2 engineJob;

        /** The fetcher failed. */
        public abstract void onDataFetcherFailed(Key key, Exception e, DataFetcher<?> fetcher, DataSource source);

        /** The fetcher is ready with data. */
        public abstract void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource source, Key originalKey);
    }

    public Helper helper;
    public Job decodeJob;
    public Object dataToCache;
    public ModelLoader.LoadData<?> loadData;
    public Key originalKey;
}
