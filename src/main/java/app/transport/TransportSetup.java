package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.ui.binding.OnboardingPageBinding;

import dispatch.CallbackRegistry;

import runtime.TransportRuntime;

import storage.Adapter;

public final class TransportSetup {
    /**
     * The logger is named after TransportRuntime, not this class, so its output falls under that
     * name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final CallbackRegistry callbacks;
    public final OnboardingPageBinding handler;
    public final Adapter firstAdapter;
    public final Adapter secondAdapter;

    /**
     * Stored without checks. firstAdapter and secondAdapter share a type, so their order matters.
     */
    public TransportSetup(Executor executor, CallbackRegistry callbacks, OnboardingPageBinding handler, Adapter firstAdapter, Adapter secondAdapter) {
        this.executor = executor;
        this.callbacks = callbacks;
        this.handler = handler;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

}
