package com.samsung.android.watch.safety_assistance.service.util;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Ids follow the clock in seconds, so an id made after a restart is new too; ids asked for within
 * one second count up from it. The last id is shared by all instances of the process.
 */
public class IdGeneratorImpl implements IdGenerator {
    private static final int ID_RANGE = 100_000_000;
    private static final AtomicInteger sLastId = new AtomicInteger();

    @Inject
    public IdGeneratorImpl() {
    }

    @Override
    public int generateRequestId() {
        int now = (int) (System.currentTimeMillis() / 1000 % ID_RANGE);
        return sLastId.updateAndGet(last -> Math.max(last + 1, now) % ID_RANGE);
    }
}
