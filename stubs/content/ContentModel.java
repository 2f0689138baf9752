package content;

import app.pipeline.Content;

import registry.BaseLayer;

import scene.LottieComposition;
import scene.LottieDrawable;

/** Stand-in for Lottie's ContentModel: a shape-layer model that can create its drawing content. */
public interface ContentModel {
    Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer);
}
