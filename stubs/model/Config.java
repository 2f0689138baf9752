package model;

import keyframes.BaseKeyframeAnimation;

/**
 * Stand-in for Lottie's ShapeTrimPath: whether it is on, its type, and the start, end and offset
 * values that PipelineGroup animates.
 */
public class Config {
    /** An animatable value that creates its animation. */
    public interface StageSource {
        BaseKeyframeAnimation create();
    }

    public final boolean enabled;
    public final int maxItems;
    public final StageSource firstStage;
    public final StageSource secondStage;
    public final StageSource thirdStage;

    public Config(boolean enabled, int maxItems, StageSource firstStage, StageSource secondStage, StageSource thirdStage) {
        this.enabled = enabled;
        this.maxItems = maxItems;
        this.firstStage = firstStage;
        this.secondStage = secondStage;
        this.thirdStage = thirdStage;
    }
}
