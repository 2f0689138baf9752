/*
 * Handles the end of Mobile Ads SDK initialization. Kind 0 logs each mediation adapter's name,
 * description and latency. Any other kind only checks that the status object is present.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public AdInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (kind) {
            case 0:
                // Adapters whose status is null are skipped instead of being logged.
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String next : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(next);
                    if (adapterStatus != null) {
                        Log.d("ERainStudio", String.format("Adapter name: %s, Description: %s, Latency: %d", next, adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                    }
                }
                return;
            default:
                // getClass() throws NullPointerException when the status is null; otherwise
                // nothing happens.
                initializationStatus.getClass();
                return;
        }
    }
}
