package com.gardavia.applockvault.service;

import android.os.Handler;
import android.os.Message;

/**
 * Reacts only to what == 1 while currentItem is set. Other messages are ignored.
 */
class LookMyPrivateHandler extends Handler {
    final LookMyPrivateManager manager;

    LookMyPrivateHandler(LookMyPrivateManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message)
    {
        if(message.what == 1 && manager.currentItem != null)
        {
            // The pending package is copied onto the item before updateItem is called with it.
            manager.currentItem.setPackageName(manager.pendingPackage);
            manager.updateItem(manager.currentItem);
        }
    }
}
