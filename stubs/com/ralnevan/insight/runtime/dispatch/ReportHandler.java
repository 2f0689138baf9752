package com.ralnevan.insight.runtime.dispatch;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the crash SDK's report builders, one per crash type (the classes after this one):
 * each fills a report with its type, the time of a new report, the caller's extra fields and, for
 * a new report, a header.
 */
public abstract class ReportHandler {
    /** Extra fields the caller adds to a report. */
    public static class ReportOptions {
        public final Map<String, Object> extras = new HashMap<>();
    }

    public final Context context;
    public final ConfigManager config;
    public final Storage storage;
    public final CrashType type;

    protected ReportHandler(Context context, ConfigManager config, Storage storage, CrashType type) {
        this.context = context;
        this.config = config;
        this.storage = storage;
        this.type = type;
    }

    public ReportEntity assemble(ReportEntity entity, ReportOptions options, boolean isNew) {
        ReportEntity report = entity != null ? entity : new ReportEntity();
        report.put("crash_type", type.name());
        if (options != null) {
            for (Map.Entry<String, Object> extra : options.extras.entrySet()) {
                report.put(extra.getKey(), extra.getValue());
            }
        }
        if (isNew) {
            report.put("crash_time", System.currentTimeMillis());
            report.setHeader(Header.create(context));
        }
        return report;
    }
}

final class JavaHandler extends ReportHandler {
    JavaHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.JAVA);
    }
}

final class LaunchHandler extends ReportHandler {
    LaunchHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.LAUNCH);
    }
}

final class NativeHandler extends ReportHandler {
    NativeHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.NATIVE);
    }
}

final class AnrHandler extends ReportHandler {
    AnrHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.ANR);
    }
}

final class DartHandler extends ReportHandler {
    DartHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.DART);
    }
}

final class CustomJavaHandler extends ReportHandler {
    CustomJavaHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.CUSTOM_JAVA);
    }
}

final class BlockHandler extends ReportHandler {
    BlockHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.BLOCK);
    }
}

final class EnsureHandler extends ReportHandler {
    EnsureHandler(Context context, ConfigManager config, Storage storage) {
        super(context, config, storage, CrashType.ENSURE);
    }
}
