package libinternal.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Stand-in for the package-private lifecycle field of Glide's RequestManager that R8 inlined
 * into merged classes (its add-to-lifecycle step).
 */
public class RequestManager extends com.bumptech.glide.RequestManager {
    public final Lifecycle lifecycle;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.lifecycle = lifecycle;
    }
}
