package job;

import executor.TaskExecutor;
import widget.Pool;

/** Stand-in for Glide's job factory settings: four executors, two listeners and the job pool. */
public class FetchJob {
    public final TaskExecutor diskCache;
    public final TaskExecutor source;
    public final TaskExecutor sourceUnlimited;
    public final TaskExecutor animation;
    public final JobListener jobListener;
    public final JobListener resourceListener;
    public final Pool pool;

    public FetchJob(TaskExecutor diskCache, TaskExecutor source, TaskExecutor sourceUnlimited, TaskExecutor animation,
                    JobListener jobListener, JobListener resourceListener, Pool pool) {
        this.diskCache = diskCache;
        this.source = source;
        this.sourceUnlimited = sourceUnlimited;
        this.animation = animation;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
