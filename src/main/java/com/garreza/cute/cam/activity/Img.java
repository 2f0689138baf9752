/*
 * A plain holder that Gson fills from a category's img object.
 */
package com.garreza.cute.cam.activity;

/**
 * One frame of the catalogue: the name of its image on the frames server.
 */
public final class Img {
    public String name;
    public int isSelect;
}
