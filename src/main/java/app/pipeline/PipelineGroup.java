/*
 * Groups three keyframe animations built from a Config. It registers each one with the given
 * BaseLayer, subscribes itself to all three, and relays run() calls to the listeners added through
 * addListener. enabled and maxItems are copied from the config at construction and stay fixed
 * afterwards.
 */
package app.pipeline;

import java.util.ArrayList;
import java.util.List;

import model.Config;
import registry.BaseLayer;
import tracking.Listener;
import keyframes.BaseKeyframeAnimation;

public final class PipelineGroup implements Content, Listener {

    public final boolean enabled;

    public final int maxItems;

    public final BaseKeyframeAnimation firstStage;

    public final BaseKeyframeAnimation secondStage;

    public final BaseKeyframeAnimation thirdStage;

    /**
     * A raw list of Listener objects. run() casts each element, so adding anything else makes
     * run() throw ClassCastException.
     */
    public final ArrayList listeners = new ArrayList();

    public PipelineGroup(BaseLayer registry, Config config) {
        this.enabled = config.enabled;
        this.maxItems = config.maxItems;
        // Each stage is created, then registered, then subscribed, always in first, second, third
        // order.
        this.firstStage = config.firstStage.create();
        this.secondStage = config.secondStage.create();
        this.thirdStage = config.thirdStage.create();
        registry.register(firstStage);
        registry.register(secondStage);
        registry.register(thirdStage);
        firstStage.subscribe(this);
        secondStage.subscribe(this);
        thirdStage.subscribe(this);
    }

    @Override
    public void onItemsChanged(final List items, final List previousItems) {

    }

    // Forwards the change to every registered listener.
    @Override
    public void run() {
        // size() is read again on every pass, so a listener added during run() is also run in the
        // same pass.
        for (int i = 0; i < listeners.size(); i++) {
            ((Listener) listeners.get(i)).run();
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
