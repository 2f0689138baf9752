package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Stand-in for the Facebook SDK's report-file filters: kind 5 keeps crash-shield reports, kind 6
 * error reports.
 */
public final class ReportFileFilter implements FilenameFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        String prefix = kind == 5 ? "shield_log_" : "error_log_";
        return name.startsWith(prefix) && name.endsWith(".json");
    }
}
