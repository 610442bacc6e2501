/*
 * A process-wide singleton hands out two independent thread pools, each created on first request
 * under its own lock. Each pool waits to build its ThreadPoolExecutor until the first non-null
 * task arrives, so a pool that is never used starts no threads. Both pools have no core threads, a
 * maximum of Integer.MAX_VALUE threads and a 60-second idle timeout.
 */
package com.elnora.ydh.agents.utils.simple;

import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 延迟（lazy）加载线程池
 */
public class PoolManager {
    /**
     * volatile makes the double-checked read in getInstance see a fully constructed object.
     */
    private static volatile PoolManager instance = null;

    private volatile LazyThreadPool cachedPool = null;
    /**
     * Separate lock objects let the two pools initialise without blocking each other.
     */
    private Object poolLock = new Object();

    private volatile LazyThreadPool altCachedPool = null;
    private Object altPoolLock = new Object();

    private PoolManager() {
    }

    public static PoolManager getInstance() {
        if (instance == null) {
            synchronized (PoolManager.class) {
                if (instance == null) {
                    instance = new PoolManager();
                }
            }
        }
        return instance;
    }


    public LazyThreadPool getCachedPool() {
        if (cachedPool == null) {
            synchronized (poolLock) {
                if (cachedPool == null) {
                    // With zero core threads and a 60-second keep-alive, threads start on demand
                    // and idle ones exit after a minute.
                    cachedPool = new LazyThreadPool(0, Integer.MAX_VALUE, 60L);
                }
            }
        }
        return cachedPool;
    }

    public LazyThreadPool getAltCachedPool() {
        if (altCachedPool == null) {
            synchronized (altPoolLock) {
                if (altCachedPool == null) {
                    altCachedPool = new LazyThreadPool(0, Integer.MAX_VALUE, 60L);
                }
            }
        }
        return altCachedPool;
    }

    public static class LazyThreadPool {
        private ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveSeconds;

        public LazyThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveSeconds) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveSeconds = keepAliveSeconds;
        }

        /**
         * synchronized ensures concurrent first calls build only one executor; a null task is
         * ignored.
         */
        public synchronized void execute(Runnable r) {
            if (r != null) {
                if (executor == null) {
                    // A SynchronousQueue holds no tasks, so each submission goes to an idle thread
                    // or starts a new one.
                    executor =
                            new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                                    keepAliveSeconds, TimeUnit.SECONDS,
                                    new SynchronousQueue<Runnable>(),
                                    Executors.defaultThreadFactory());
                }
                executor.execute(r);
            }
        }

        /**
         * Does nothing for a null task or before any task has created the executor.
         */
        public synchronized void removeTask(Runnable r) {
            if (r != null) {
                if (executor != null) {
                    if (!executor.isShutdown() || executor.isTerminated()) {
                        executor.getQueue().remove(r);
                    }
                }
            }
        }
    }

}
