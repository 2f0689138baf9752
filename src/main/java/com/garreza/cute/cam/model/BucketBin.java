/*
 * id, name and cover are fixed at construction, while count starts at zero and is the only field
 * that can change.
 */
package com.garreza.cute.cam.model;

/**
 * One album of the device gallery: a MediaStore bucket with its newest image as cover and the
 * number of images in it.
 */
public final class BucketBin {
    public final String id;
    public final String name;
    public final String cover;
    public int count;

    public BucketBin(String id, String name, String cover) {
        this.id = id;
        this.name = name;
        this.cover = cover;
    }
}
