/*
 * Interface through which the Hilt component injects the members of
 * StandaloneMessageBroadcastReceiver.
 */
package com.samsung.android.watch.safety_assistance.service.standalone;

public interface StandaloneMessageBroadcastReceiver_GeneratedInjector
{
    void injectStandaloneMessageBroadcastReceiver(final StandaloneMessageBroadcastReceiver p0);
}
