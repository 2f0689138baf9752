package app.pipeline;

import java.util.List;

/** Stand-in for Lottie's Content: drawing content told which contents come before and after it. */
public interface Content {
    void onItemsChanged(List items, List previousItems);
}
