package com.ralnevan.insight;

/** Stand-in for the crash SDK's kinds of report. */
public enum CrashType {
    JAVA, LAUNCH, NATIVE, ANR, DART, CUSTOM_JAVA, BLOCK, ENSURE
}
