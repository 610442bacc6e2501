/*
 * Checks that the cached pool accepts a null task without throwing and still runs the next one.
 * The latch waits up to five seconds.
 */
package com.elnora.ydh.agents.utils.simple;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PoolManagerTest {

    @Test
    public void cachedPoolRunsTasksAndIgnoresNull() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        PoolManager.LazyThreadPool pool = PoolManager.getInstance().getCachedPool();

        pool.execute(null);
        pool.execute(ran::countDown);

        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
