/*
 * Builds crash report entities through one handler per crash type; each handler is created on
 * first use and cached in a map. getInstance creates the singleton lazily from AppContext and
 * returns null until that context exists. createEntity either assembles a new entity from options
 * or completes an existing one through the type's handler. buildBatch wraps the JSON of several
 * entities into one entity with a header filled with common, device, app, SDK and extra
 * parameters.
 */
package com.ralnevan.insight.runtime.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Diagnostics;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportEntity;
import com.ralnevan.insight.runtime.ExceptionLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import util.NptLog;

/**
 * 只负责创建entity
 */

public final class CrashReporter {


    /**
     * The static field holds a Context, hence the lint suppression; volatile makes a reference
     * written by one thread visible to others.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashReporter instance;
    private ConfigManager config;
    private Context context;
    private Storage storage;
    /**
     * Handler cache keyed by crash type, filled only by getHandler.
     */
    private Map<CrashType, ReportHandler> handlers = new HashMap<>();

    private CrashReporter(@NonNull Context context) {
        this.context = context;

        // If ConfigManager or Storage throws, the throwable is logged under "NPTH_CATCH" and the
        // field stays null, and handlers created later receive that null.
        try {
            this.config = ConfigManager.getInstance();
            this.storage = new Storage(this.context);
        } catch (Throwable throwable) {
            Diagnostics.getInstance();
            ExceptionLogger.log(throwable, "NPTH_CATCH");
        }
    }

    @Nullable
    private ReportHandler getHandler(CrashType type) {
        ReportHandler handler = this.handlers.get(type);
        if (handler != null) {
            return handler;
        } else {
            // Eight types have handlers. Any other type leaves handler null, so nothing is cached
            // and the next call builds again.
            switch (type) {
                case JAVA:
                    handler = new JavaHandler(this.context, this.config, this.storage);
                    break;
                case LAUNCH:
                    handler = new LaunchHandler(this.context, this.config, this.storage);
                    break;
                case NATIVE:
                    handler = new NativeHandler(this.context, this.config, this.storage);
                    break;
                case ANR:
                    handler = new AnrHandler(this.context, this.config, this.storage);
                    break;
                case DART:
                    handler = new DartHandler(this.context, this.config, this.storage);
                    break;
                case CUSTOM_JAVA:
                    handler = new CustomJavaHandler(this.context, this.config, this.storage);
                    break;
                case BLOCK:
                    handler = new BlockHandler(this.context, this.config, this.storage);
                    break;
                case ENSURE:
                    handler = new EnsureHandler(this.context, this.config, this.storage);
                    break;
                default:
            }

            if (handler != null) {
                this.handlers.put(type, handler);
            }

            return handler;
        }
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            Context context = AppContext.getContext();
            // Without an application context no singleton is created; the call returns null, and a
            // later call can try again.
            if (context == null) {
                NptLog.info("NpthBus not init");
                return null;
            }

            instance = new CrashReporter(context);
        }

        return instance;
    }

    /**
     * Assembly starts from a null entity with the given options and true as the last argument,
     * while the other overload passes false.
     */
    public final ReportEntity createEntity(CrashType type, @Nullable ReportHandler.ReportOptions options) {
        if (type == null) {
            return null;
        } else {
            ReportHandler handler = this.getHandler(type);
            return handler != null ? handler.assemble((ReportEntity) null, options, true) : null;
        }
    }

    /**
     * Completes an existing entity with no options; for a null type, or a type without a handler,
     * the entity comes back unchanged.
     */
    public final ReportEntity createEntity(CrashType type, ReportEntity entity) {
        if (type != null) {
            ReportHandler handler = this.getHandler(type);
            if (handler != null) {
                return handler.assemble(entity, (ReportHandler.ReportOptions) null, false);
            }
        }

        return entity;
    }

    public final ReportEntity buildBatch(List<ReportEntity> entities, JSONArray allData) {
        // An empty list gives null, so no batch is ever built with an empty data array.
        if (entities.isEmpty()) {
            return null;
        } else {
            ReportEntity batch = new ReportEntity();
            JSONArray data = new JSONArray();
            Iterator iterator = entities.iterator();

            // Each entity adds its toJson() form to "data" in list order, and allData is stored as
            // given under "all_data".
            while(iterator.hasNext()) {
                data.put(((ReportEntity) iterator.next()).toJson());
            }

            batch.put("data", data);
            batch.put("all_data", allData);
            // The header is built from this reporter's context and filled in these fixed steps
            // before it is attached to the batch.
            Header header = Header.create(this.context);
            Header.addCommonParams(header);
            header.addDeviceInfo();
            header.addAppInfo();
            header.addSdkInfo();
            Header.addExtraParams(header);
            batch.setHeader(header);
            return batch;
        }
    }
}
