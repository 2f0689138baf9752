/*
 * Holds an anchor point and eleven animatable layer properties as public final fields, any of
 * which may be null, each set once by a constructor. It meets the content-model contract but
 * produces no drawable content, so it only carries data.
 */
package animation.values;

import animation.values.AnimatablePathValue;

import app.pipeline.Content;

import content.ContentModel;

import registry.BaseLayer;

import scene.LottieComposition;
import scene.LottieDrawable;

public final class ShapeLayerContent implements ContentModel {

    public final AnimatablePathValue anchorPoint;

    /**
     * Declared as the general interface, so it can hold any AnimatableValue, for example a split
     * x/y path value, unlike the narrower field types below.
     */
    public final AnimatableValue positionAnimation;

    public final KeyframeValueFactory positionXAnimation;

    public final ShapeAnimatableValue scaleAnimation;

    public final KeyframeValueFactory rotationAnimation;

    public final ShapeAnimatableValue opacityAnimation;

    public final ShapeAnimatableValue strokeAnimation;

    public final ShapeAnimatableValue widthAnimation;

    public final ShapeAnimatableValue heightAnimation;

    public final ShapeAnimatableValue trimStartAnimation;

    public final ShapeAnimatableValue trimEndAnimation;

    public final ShapeAnimatableValue trimOffsetAnimation;

    /**
     * Neither constructor sets it, so it stays false until code assigns it directly.
     */
    public boolean enabled = false;

    public ShapeLayerContent() {
        // Every animation and the anchor point are null.
        this((AnimatablePathValue) null, (AnimatableValue) null, (KeyframeValueFactory) null, (ShapeAnimatableValue) null, (KeyframeValueFactory) null, (ShapeAnimatableValue) null, (ShapeAnimatableValue) null, (ShapeAnimatableValue) null, (ShapeAnimatableValue) null, (ShapeAnimatableValue) null, (ShapeAnimatableValue) null, (ShapeAnimatableValue) null);
    }

    /**
     * Arguments are positional and do not follow the field declaration order. trimEnd and
     * trimOffset come sixth and seventh, before opacity, and trimStart comes last. A call written
     * in field order would put values into the wrong slots.
     */
    public ShapeLayerContent(AnimatablePathValue anchorPoint, AnimatableValue positionAnimation, KeyframeValueFactory positionXAnimation, ShapeAnimatableValue scaleAnimation, KeyframeValueFactory rotationAnimation, ShapeAnimatableValue trimEndAnimation, ShapeAnimatableValue trimOffsetAnimation, ShapeAnimatableValue opacityAnimation, ShapeAnimatableValue strokeAnimation, ShapeAnimatableValue widthAnimation, ShapeAnimatableValue heightAnimation, ShapeAnimatableValue trimStartAnimation) {
        this.anchorPoint = anchorPoint;
        this.positionAnimation = positionAnimation;
        this.positionXAnimation = positionXAnimation;
        this.scaleAnimation = scaleAnimation;
        this.rotationAnimation = rotationAnimation;
        this.trimEndAnimation = trimEndAnimation;
        this.trimOffsetAnimation = trimOffsetAnimation;
        this.opacityAnimation = opacityAnimation;
        this.strokeAnimation = strokeAnimation;
        this.widthAnimation = widthAnimation;
        this.heightAnimation = heightAnimation;
        this.trimStartAnimation = trimStartAnimation;
    }

    @Override
    public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // Always returns null, so callers must handle missing content.
        return null;
    }
}
