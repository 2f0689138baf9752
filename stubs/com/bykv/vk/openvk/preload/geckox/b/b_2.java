package com.bykv.vk.openvk.preload.geckox.b;

/** Stand-in for the ByteDance (Pangle) SDK's resource-package error (the SDK is not served here). */
public class b_2 extends RuntimeException {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
