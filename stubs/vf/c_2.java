package vf;

/** Stand-in for an ad SDK's loaded ad (R8 name vf.c_2). */
public class c_2 {
}
