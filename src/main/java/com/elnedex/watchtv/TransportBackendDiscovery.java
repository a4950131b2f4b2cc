/*
 * Service that supports no binding: onBind returns null, so bind requests receive no interface.
 */
package com.elnedex.watchtv;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
