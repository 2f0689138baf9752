// Stand-in for the ironSource (Unity LevelPlay) SDK interface of the same name (not served here).
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitFailed(IronSourceError error);

    void onInitSuccess();
}
