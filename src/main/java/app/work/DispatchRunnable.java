/*
 * A single Runnable whose run() switches on an integer kind to carry out one of many unrelated
 * jobs on a target object with a payload. The jobs include draining a sequential executor's queue,
 * building a mesh-warp grid, swapping GL shader programs, uploading bitmaps as textures,
 * scheduling work, pushing values and filters to listeners, running batches of queued tasks,
 * clearing weak references, and completing TaskCompletionSources. Each case casts target and
 * payload to its own types, so the constructor arguments must match the kind. Kind 8 is the
 * SequentialExecutor worker: run() calls drainQueue, which shares the executor's queue lock and
 * state field with toString.
 */
package app.work;

import mlkit.TaskQueue;

import gl.TextureUploader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.work.Logger;

import app.edit.tool.MeshWarpTool;

import com.garreza.cute.cam.stickerview.StickerView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.internal.mlkit_vision_face.zzkr;
import com.google.android.gms.internal.mlkit_vision_face.zzkt;
import com.google.android.gms.internal.mlkit_vision_face.zzku;
import com.google.android.gms.internal.mlkit_vision_face.zzoc;
import com.google.android.gms.internal.mlkit_vision_face.zzof;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.otaliastudios.cameraview.filter.Filter;

import face.FaceDetectorSession;

import monitor.AppMonitor;

import draw.DrawListenerHolder;

import app.render.BitmapHolder;
import app.render.FilterRenderer;
import app.render.ShaderProgram;

import scheduling.WorkEnqueuer;

import core.Coroutines;
import core.TaskDispatcher;
import core.SettingsValue;
import core.SettingsEditor;

import task.TaskRunner;

import executor.SequentialExecutor;

import result.TaskResult;

import mlkit.MlKitException;

import binding.ListenerBinding;

import preview.RendererListener;

import value.ValueSource;

import diagnostics.Diagnostics;

import camera.FilterController;
import camera.ViewHolderSource;

import logging.Logs;

import queue.TaskQueueWorker;

import sticker.Sticker;

import refs.WeakRefEntry;

import androidx.core.util.Consumer;
import androidx.work.impl.model.WorkSpec;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import session.FilterSession;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run() and in toString; fixed at construction.
     */
    public final int kind;
    /**
     * Input for the chosen branch; kinds 8 and 14 overwrite it with the task currently running,
     * and kind 8 clears it after each task.
     */
    public Object payload;
    /**
     * Object the branch acts on; its runtime type must match the cast in the kind's case, or run()
     * throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. The first pass, under the queue
     * lock, claims the executor by setting state 4 and bumping runCount, or returns at once if the
     * state is already 4. Polling and the switch back to idle share that lock, so the empty check
     * and the state change are atomic with respect to other holders of it.
     */
    public void drainQueue() {
        // Interrupt flags are cleared before each task and remembered here, so one task's
        // interrupt doesn't leak into the next; the flag is restored on exit.
        boolean interrupted = false;
        // Set once this call has claimed the executor; later passes skip the claim check and only
        // poll.
        boolean ownedDrain = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.target).queue) {
                    if (!ownedDrain) {
                        // 4 = running: another worker already drains the queue
                        if (((SequentialExecutor) this.target).state == 4) {
                            return;
                        }
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.target;
                        sequentialExecutor.runCount = sequentialExecutor.runCount + 1;
                        ((SequentialExecutor) this.target).state = 4;
                        ownedDrain = true;
                    }
                    // The current task is kept in payload so toString can show it while it runs.
                    this.payload = ((SequentialExecutor) this.target).queue.poll();
                    if (this.payload == null) {
                        // 1 = idle
                        ((SequentialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() also clears the flag, which is why the result is OR-ed into
                // the remembered value.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e);
                } finally {
                    // Clearing payload makes toString report the executor state instead of a
                    // finished task.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Hands the target to the consumer in payload.
            case 0:
                ((Consumer) this.payload).accept(this.target);
                return;
            // Builds a grid with 100 cells along the longer side. For 1000x500, meshCols=100,
            // cellWidth=10, meshRows=(int)(500/10)=50, cellHeight=10; for 1000x505 meshRows is
            // still 50, but cellHeight becomes 10.1, so the rows exactly cover the height.
            case 1: {
                MeshWarpTool meshWarpTool = (MeshWarpTool) this.target;
                Bitmap bitmap = meshWarpTool.sourceBitmap;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    meshWarpTool.meshCols = 100;
                    meshWarpTool.cellWidth = ((float) bitmap.getWidth()) / ((float) meshWarpTool.meshCols);
                    meshWarpTool.meshRows = (int) (((float) bitmap.getHeight()) / meshWarpTool.cellWidth);
                    meshWarpTool.cellHeight = ((float) bitmap.getHeight()) / ((float) meshWarpTool.meshRows);
                } else {
                    meshWarpTool.meshRows = 100;
                    meshWarpTool.cellHeight = ((float) bitmap.getHeight()) / ((float) meshWarpTool.meshRows);
                    meshWarpTool.meshCols = (int) (((float) bitmap.getWidth()) / meshWarpTool.cellHeight);
                    meshWarpTool.cellWidth = ((float) bitmap.getWidth()) / ((float) meshWarpTool.meshCols);
                }
                // radius spans 6 cell widths; scaleFactor is half the longer side by integer
                // division, 500 for a 1000x500 bitmap.
                meshWarpTool.radius = (int) (6.0f * meshWarpTool.cellWidth);
                meshWarpTool.scaleFactor = Math.max(bitmap.getHeight(), bitmap.getWidth()) / 2;
                // x/y pairs for every grid vertex
                float[] points = new float[(meshWarpTool.meshRows + 1) * (meshWarpTool.meshCols + 1) * 2];
                meshWarpTool.meshPoints = points;
                // Vertex index is i/2. Its column is index % (meshCols+1) and its row is index /
                // (meshCols+1). Row-major order with meshCols+1 vertices per row.
                for (int i = 0; i < points.length; i += 2) {
                    // With meshCols=100, i=204 is vertex 102, at column 102%101=1 and row
                    // 102/101=1, giving (cellWidth, cellHeight).
                    points[i] = (float) (((i / 2) % (meshWarpTool.meshCols + 1)) * meshWarpTool.cellWidth);
                    points[i + 1] = (float) (((i / 2) / (meshWarpTool.meshCols + 1)) * meshWarpTool.cellHeight);
                }
                ((Handler) this.payload).post(new TaskRunner(this, 24));
                return;
            }
            // Marks drawing done in the monitor and the holder's state, unregisters the payload as
            // an on-draw listener, and clears the pending listeners.
            case 2: {
                AppMonitor appMonitor = AppMonitor.getInstance();
                Diagnostics.check();
                appMonitor.drawDone.set(true);
                DrawListenerHolder drawListenerHolder = (DrawListenerHolder) this.target;
                drawListenerHolder.state.done = true;
                View view = drawListenerHolder.view;
                DrawListenerHolder listener = (DrawListenerHolder) this.payload;
                view.getViewTreeObserver().removeOnDrawListener(listener);
                drawListenerHolder.state.listeners.clear();
                return;
            }
            // Swaps shader programs. The old one is deactivated, deleted from GL and released
            // before the new one is bound and made current. The GLES20 calls need a current GL
            // context, and payload must be non-null, because bind() is called on it
            // unconditionally.
            case 3: {
                FilterRenderer filterRenderer = (FilterRenderer) this.target;
                ShaderProgram shaderProgram = filterRenderer.program;
                filterRenderer.program = (ShaderProgram) this.payload;
                if (shaderProgram != null) {
                    shaderProgram.active = false;
                    GLES20.glDeleteProgram(shaderProgram.programId);
                    shaderProgram.release();
                }
                ShaderProgram program = filterRenderer.program;
                program.bind();
                program.active = true;
                GLES20.glUseProgram(filterRenderer.program.programId);
                return;
            }
            // Odd widths are padded: a 301x200 bitmap is drawn into a 302x200 bitmap and that copy
            // is uploaded. imageWidth still records 301. Only the padded copy is recycled, never
            // the caller's bitmap.
            case 4: {
                FilterRenderer filterRenderer = (FilterRenderer) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                // odd widths are padded to an even width before upload
                Bitmap padded = bitmap.getWidth() % 2 == 1 ? Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888) : null;
                if (padded != null) {
                    Canvas canvas = new Canvas(padded);
                    // The extra column stays fully transparent.
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                }
                // The previous texture id is handed to the uploader and replaced by the id it
                // returns.
                filterRenderer.textureId = TextureUploader.uploadTexture(padded != null ? padded : bitmap, filterRenderer.textureId);
                if (padded != null) {
                    padded.recycle();
                }
                filterRenderer.imageWidth = bitmap.getWidth();
                filterRenderer.imageHeight = bitmap.getHeight();
                filterRenderer.refresh();
                return;
            }
            // Uploads at most once: only while textureId is -1 and the bitmap exists and isn't
            // recycled. Texture unit 3 is activated before the upload.
            case 5: {
                Bitmap bitmap = (Bitmap) this.payload;
                BitmapHolder bitmapHolder = (BitmapHolder) this.target;
                if (bitmapHolder.textureId == -1 && bitmap != null && !bitmap.isRecycled()) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                    bitmapHolder.textureId = TextureUploader.uploadTexture(bitmap, -1);
                }
                return;
            }
            // Logs the work id, then passes the single WorkSpec to the scheduler wrapped in a
            // one-element array.
            case 6: {
                Logger logger = Logger.get();
                String tag = WorkEnqueuer.TAG;
                WorkSpec[] workSpecs = new WorkSpec[1];
                WorkSpec workSpec = (WorkSpec) this.payload;
                String id = workSpec.id;
                workSpecs[0] = workSpec;
                logger.debug(tag, "Scheduling work " + id);
                ((WorkEnqueuer) this.target).scheduler.schedule(workSpecs);
                return;
            }
            case 7:
                ((SettingsEditor) this.target).applyValue((SettingsValue) this.payload);
                return;
            // If an Error escapes the drain, the state is reset to idle under the queue lock, so
            // the executor isn't left marked running, and the Error is rethrown.
            case 8:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
            // Roles are reversed here: payload is the editor and target is the result it receives.
            case 9:
                ((SettingsEditor) this.payload).deliverResult((TaskResult) this.target);
                return;
            // Each binding gets the source's current value, stored on the binding and then
            // dispatched to its listener. size is read once, so bindings appended during dispatch
            // are not visited in this pass.
            case 10: {
                ArrayList arrayList = (ArrayList) this.payload;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ListenerBinding listenerBinding = (ListenerBinding) arrayList.get(i);
                    Object value = listenerBinding.value = ((ValueSource) this.target).value;
                    listenerBinding.dispatch(listenerBinding.listener, value);
                }
                return;
            }
            // Creates the view and detaches it from any ViewGroup parent, then completes the task
            // with null.
            case 11: {
                ViewHolderSource viewHolderSource = (ViewHolderSource) this.target;
                View createView = viewHolderSource.createView();
                ViewParent parent = createView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(createView);
                }
                ((TaskCompletionSource) this.payload).setResult(null);
                return;
            }
            // Registers the listener, restores the session snapshot when a session exists, and
            // gives the listener's renderer its own copy of the current filter.
            case 12: {
                FilterController filterController = (FilterController) this.target;
                RendererListener listener = (RendererListener) this.payload;
                filterController.listeners.add(listener);
                FilterSession filterSession = filterController.session;
                if (filterSession != null) {
                    listener.restoreSnapshot(filterSession.owner.snapshot);
                }
                Filter filter = filterController.filter;
                listener.binding.renderer.filter = filter.copy();
                return;
            }
            // The session keeps the filter instance itself, while each listener's renderer gets a
            // separate copy, so renderers never share one filter object.
            case 13: {
                Filter filter = (Filter) this.payload;
                FilterController filterController = (FilterController) this.target;
                FilterSession filterSession = filterController.session;
                if (filterSession != null) {
                    filterSession.filter = filter;
                }
                Iterator iterator = filterController.listeners.iterator();
                while (iterator.hasNext()) {
                    ((RendererListener) iterator.next()).binding.renderer.filter = filter.copy();
                }
                return;
            }
            // Runs the payload, then keeps pulling tasks from the worker until pollNext returns
            // null. A throwing task is reported and the loop continues.
            case 14: {
                TaskQueueWorker taskQueueWorker = (TaskQueueWorker) this.target;
                Runnable runnable = (Runnable) this.payload;
                TaskDispatcher dispatcher = taskQueueWorker.dispatcher;
                int count = 0;
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        Coroutines.report(Logs.tag, th);
                    }
                    runnable = taskQueueWorker.pollNext();
                    if (runnable == null) {
                        return;
                    }
                    // Stores the pending task so that a rescheduled run starts with the task that
                    // hasn't run yet.
                    this.payload = runnable;
                    count++;
                    // after 16 tasks, yield the thread if the executor asks for it
                    if (count >= 16 && dispatcher.shouldContinue(taskQueueWorker)) {
                        dispatcher.reschedule(taskQueueWorker, this);
                        return;
                    }
                }
            }
            case 15:
                ((StickerView) this.target).handleEvent((Sticker) this.payload);
                return;
            // Blocks on the reference queue while the set is non-empty. Each dequeued entry is
            // cleared only if it was still in its registry; entries already removed are skipped.
            // An interruption is swallowed, and the loop re-checks the set.
            case 16: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                while (!((Set) this.target).isEmpty()) {
                    try {
                        WeakRefEntry weakRefEntry = (WeakRefEntry) referenceQueue.remove();
                        if (weakRefEntry.registry.remove(weakRefEntry)) {
                            weakRefEntry.clear();
                        } else {
                            continue;
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            // Completes the task with the callable's result. An MlKitException is passed through
            // unchanged; any other Exception is wrapped in an MlKitException with code 13 and the
            // original as cause. Errors are not caught.
            case 17: {
                Callable callable = (Callable) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                Object result;
                try {
                    result = callable.call();
                } catch (MlKitException e) {
                    taskCompletionSource.setException(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
                    return;
                }
                taskCompletionSource.setResult(result);
                return;
            }
            // Drops one reference; checkState throws if the count goes negative. At zero, the
            // resource is shut down under the session lock, the static released flag is set, and a
            // close event is logged with the thick or thin type; then pending is cleared. The task
            // completes with null whether or not the count reached zero.
            case 18: {
                FaceDetectorSession faceDetectorSession = (FaceDetectorSession) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                int remaining = faceDetectorSession.refCount.decrementAndGet();
                Preconditions.checkState(remaining >= 0);
                if (remaining == 0) {
                    synchronized (faceDetectorSession) {
                        faceDetectorSession.resource.zzb();

                        FaceDetectorSession.released.set(true);

                        zzoc zzoc = faceDetectorSession.logger;
                        zzku zzku = new zzku();
                        zzku.zze(faceDetectorSession.isThick ? zzkr.TYPE_THICK : zzkr.TYPE_THIN);
                        zzoc.zzd(zzof.zzf(zzku), zzkt.ON_DEVICE_FACE_CLOSE);
                    }
                    faceDetectorSession.pending.set(false);
                }

                zzrr.zza();
                taskCompletionSource.setResult(null);
                return;
            }
            // Claims the queue's running-thread slot; checkState throws if another thread holds
            // it, and then finish() is not called. Otherwise the slot is cleared and finish() runs
            // whether the runnable succeeds or throws, and a failure in that cleanup is attached
            // as suppressed to the original throwable.
            default: {
                TaskQueue taskQueue = (TaskQueue) this.payload;
                AtomicReference atomicReference = (AtomicReference) taskQueue.runningThread;
                Preconditions.checkState(atomicReference.getAndSet(Thread.currentThread()) == null);
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                } catch (Throwable th) {
                    try {
                        atomicReference.set(null);
                        taskQueue.finish();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                atomicReference.set(null);
                taskQueue.finish();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 8 has its own text. It shows the running task, or else the state name: 1 IDLE,
        // 2 QUEUING, 3 QUEUED, 4 RUNNING, and "null" for any other value.
        switch (this.kind) {
            case 8:
                Object running = this.payload;
                if (running != null) {
                    return "SequentialExecutorWorker{running=" + running + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SequentialExecutor) this.target).state;
                String stateName = state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE";
                sb.append(stateName);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The boolean is ignored; the argument order differs from the first constructor.
     */
    public DispatchRunnable(Object target, boolean unused, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Worker for the executor. payload starts null, so toString reports the state until a task is
     * running.
     */
    public DispatchRunnable(SequentialExecutor sequentialExecutor) {
        this.kind = 8;
        this.target = sequentialExecutor;
    }
}
