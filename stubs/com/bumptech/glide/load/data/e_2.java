package com.bumptech.glide.load.data;

/** Stand-in for Glide's data fetcher type under the name R8 gave it. */
public interface e_2<T> extends DataFetcher<T> {
}
