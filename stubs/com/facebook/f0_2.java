package com.facebook;

/** Stand-in for the Facebook SDK's task that sends a request batch (R8 name). */
public final class f0_2 extends GraphRequestAsyncTask {
    public f0_2(g0_2 requests) {
        super(requests.batch);
    }
}
