package t0;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for AndroidX Core's ContentInfoCompat.BuilderCompat (R8 name t0.d_2), package-private there. */
public interface d_2 {
    void setLinkUri(Uri linkUri);

    void setFlags(int flags);

    g_2 build();

    void setExtras(Bundle extras);
}
