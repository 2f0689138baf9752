package ki;

import java.io.IOException;

/** Stand-in for OkHttp's Callback (R8 name ki.k_2): the raw call failed or answered. */
public interface k_2 {
    void onFailure(j_2 call, IOException e);

    void onResponse(j_2 call, m0 response) throws IOException;
}
