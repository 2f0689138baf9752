package com.facebook;

import java.util.Collection;

/** Stand-in for the Facebook SDK's request batch (R8 name). */
public final class g0_2 {
    public final GraphRequestBatch batch;

    public g0_2(Collection<GraphRequest> requests) {
        this.batch = new GraphRequestBatch(requests);
    }
}
