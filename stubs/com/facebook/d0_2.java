package com.facebook;

/**
 * Stand-in for Lottie's AnimatablePathValue (a layer's anchor point) under the name R8 gave it;
 * ShapeLayerContent only keeps it.
 */
public class d0_2 {
}
