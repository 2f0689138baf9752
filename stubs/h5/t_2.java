package h5;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Stand-in for Glide's ModelLoaderFactory as R8 merged it (R8 name h5.t_2): builds the loader. */
public interface t_2 {
    s_2 build(MultiModelLoaderFactory factory);
}
