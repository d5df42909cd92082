package com.gardavia.applockvault.service;

import com.gardavia.applockvault.data.HiddenImage;

import java.util.Iterator;
import java.util.List;

/**
 * Runs deleteHiddenImage on each listed entry in list order, on this thread. The raw List means a
 * non-HiddenImage element throws ClassCastException.
 */
class ImageRestoreThread extends Thread {
    final HiddenImageManager manager;
    final List images;

    ImageRestoreThread(HiddenImageManager hiddenimagemanager, List list)
    {
        manager = hiddenimagemanager;
        images = list;
    }

    @Override
    public void run()
    {
        HiddenImage hiddenimage;
        // The update clause deletes each entry right after next() assigns it.
        for(Iterator iterator = images.iterator(); iterator.hasNext(); manager.deleteHiddenImage(hiddenimage))
        {
            hiddenimage = (HiddenImage)iterator.next();
        }

    }
}
