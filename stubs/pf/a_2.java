package pf;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an ad SDK's ad cache (R8 name pf.a_2): maps a request key to its loaded ad. */
public class a_2 {
    public final Map<Object, Object> loadedAds = new HashMap<>();
}
