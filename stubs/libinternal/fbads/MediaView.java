package libinternal.fbads;

import android.content.Context;

import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.AdComponentViewApiProvider;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

/**
 * Stand-in for the private members of Audience Network's MediaView that R8 inlined into merged
 * classes (its re-initialise step): the view APIs and the constructor parameters.
 */
public class MediaView extends com.facebook.ads.MediaView {
    public AdComponentViewApi mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public final AdViewConstructorParams mConstructorParams;

    public MediaView(Context context, AdViewConstructorParams params) {
        super(context);
        this.mConstructorParams = params;
    }

    @Override
    public void attachAdComponentViewApi(AdComponentViewApiProvider provider) {
        super.attachAdComponentViewApi(provider);
    }
}
