/*
 * Wraps an Android Handler so its message queue refers to user runnables and callbacks only
 * through weak references. schedule links a TaskNode, which holds the runnable strongly, into a
 * doubly linked list after a sentinel head, then posts the node's TaskRunnable. When that post
 * fires, it unlinks the node and runs the task, while removeCallbacks unlinks a matching node and
 * cancels its post. Every node shares one ReentrantLock, so list edits from different threads are
 * serialized. Once this object and its list are unreachable, pending posts still fire but may find
 * nothing to run.
 */
package com.application.services.partner.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {
    /**
     * Only TaskRunnable wrappers are posted to this handler, never the caller's Runnable itself.
     */
    public final CallbackHandler handler;
    /**
     * Shared by head and by every node that schedule creates, so insertion, search and unlink all
     * serialize on one lock.
     */
    public final ReentrantLock lock;

    // Sentinel head of the linked list of scheduled tasks.
    public final TaskNode head;

    /**
     * List entry that owns the strong reference to a scheduled runnable. Its TaskRunnable reaches
     * both the node and the runnable only weakly, so being in the list is what keeps a task alive.
     */
    public static final class TaskNode {
        public TaskNode next;
        public final Runnable r;
        public final Lock lock;
        public TaskNode prev;
        public final TaskRunnable run;

        public TaskNode(Lock lock, Runnable runnable) {
            this.r = runnable;
            this.lock = lock;
            this.run = new TaskRunnable(new WeakReference(runnable), new WeakReference(this));
        }

        /**
         * Joins the neighbours to each other, clears this node's links, and returns its
         * TaskRunnable so the caller can cancel that exact post. A second call finds both links
         * null and changes nothing. Because the lock is reentrant, removeCallbacks can call this
         * while already holding it.
         */
        public final TaskRunnable unlink() {
            this.lock.lock();
            try {
                TaskNode taskNode = this.prev;
                if (taskNode != null) {
                    taskNode.next = this.next;
                }
                TaskNode taskNode2 = this.next;
                if (taskNode2 != null) {
                    taskNode2.prev = taskNode;
                }
                this.prev = null;
                this.next = null;
                this.lock.unlock();
                return this.run;
            } catch (Throwable th) {
                this.lock.unlock();
                throw th;
            }
        }
    }

    /**
     * Without a looper, the Handler binds to the calling thread's Looper.
     */
    public WeakHandler() {
        this.lock = new ReentrantLock();
        this.head = new TaskNode(this.lock, null);
        this.handler = new CallbackHandler();
    }

    /**
     * Matching is by identity (==), and only the first match is removed. Since schedule inserts at
     * the front, a runnable scheduled twice loses its newest post while the older one still runs.
     */
    public final void removeCallbacks(Runnable runnable) {
        TaskRunnable taskRunnableUnlink = null;
        this.head.lock.lock();
        try {
            for (TaskNode taskNode = this.head.next; taskNode != null; taskNode = taskNode.next) {
                if (taskNode.r == runnable) {
                    taskRunnableUnlink = taskNode.unlink();
                    break;
                }
            }
        } finally {
            this.head.lock.unlock();
        }
        // The queue is touched only after the lock is released, and only when a node matched; a
        // task that already ran was unlinked and is not found.
        if (taskRunnableUnlink != null) {
            this.handler.removeCallbacks(taskRunnableUnlink);
        }
    }

    /**
     * The callback is held weakly; once it is collected, incoming messages are dropped without
     * notice.
     */
    public WeakHandler(Handler.Callback callback) {
        this.lock = new ReentrantLock();
        this.head = new TaskNode(this.lock, null);
        this.handler = new CallbackHandler(new WeakReference(callback));
    }

    public WeakHandler(Looper looper) {
        this.lock = new ReentrantLock();
        this.head = new TaskNode(this.lock, null);
        this.handler = new CallbackHandler(looper);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        this.lock = new ReentrantLock();
        this.head = new TaskNode(this.lock, null);
        this.handler = new CallbackHandler(looper, new WeakReference(callback));
    }

    /**
     * j is the delay in milliseconds. The node is linked after head, giving newest-first order,
     * before it is posted, so when the task runs its node is already in the list.
     */
    public final void schedule(long j, Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        TaskNode taskNode = new TaskNode(this.lock, runnable);
        TaskNode taskNode2 = this.head;
        taskNode2.lock.lock();
        try {
            TaskNode taskNode3 = taskNode2.next;
            if (taskNode3 != null) {
                taskNode3.prev = taskNode;
            }
            taskNode.next = taskNode3;
            taskNode2.next = taskNode;
            taskNode.prev = taskNode2;
        } finally {
            taskNode2.lock.unlock();
        }
        this.handler.postDelayed(taskNode.run, j);
    }

    /**
     * Handler that passes messages to a weakly held callback, and drops them when no callback was
     * given or the callback has been collected.
     */
    public static final class CallbackHandler extends Handler {
        public final WeakReference<Handler.Callback> callbackRef;

        public CallbackHandler() {
            this.callbackRef = null;
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            WeakReference<Handler.Callback> weakReference = this.callbackRef;
            if (weakReference == null) {
                return;
            }
            Handler.Callback callback = weakReference.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(message);
        }

        public CallbackHandler(WeakReference<Handler.Callback> weakReference) {
            this.callbackRef = weakReference;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        public CallbackHandler(Looper looper, WeakReference<Handler.Callback> weakReference) {
            super(looper);
            this.callbackRef = weakReference;
        }
    }

    public static final class TaskRunnable implements Runnable {
        public final WeakReference<Runnable> taskRef;
        public final WeakReference<TaskNode> nodeRef;

        public TaskRunnable(WeakReference<Runnable> weakReference, WeakReference<TaskNode> weakReference2) {
            this.taskRef = weakReference;
            this.nodeRef = weakReference2;
        }

        /**
         * The node is unlinked before the task runs, so the task leaves the list even if it
         * throws. A cleared node reference skips the unlink, and a cleared runnable reference
         * skips the run.
         */
        @Override // java.lang.Runnable
        public final void run() {
            Runnable runnable = this.taskRef.get();
            TaskNode taskNode = this.nodeRef.get();
            if (taskNode != null) {
                taskNode.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
