package rf;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** Stand-in for a mediation adapter's rewarded ad (R8 name rf.j_2): the AdMob callback it reports to. */
public class j_2 {
    public MediationRewardedAdCallback callback;
}
