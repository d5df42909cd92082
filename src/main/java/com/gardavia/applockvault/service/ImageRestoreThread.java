/*
 * Background thread that HiddenImageManager.getHiddenImages starts with the entries
 * ListUtils.findMissing returned for a group.
 */
package com.gardavia.applockvault.service;

import com.gardavia.applockvault.data.HiddenImage;

import java.util.Iterator;
import java.util.List;

/**
 * Runs deleteHiddenImage on each listed entry in list order, on this thread.
 */
class ImageRestoreThread extends Thread {
    final HiddenImageManager manager;
    final List<HiddenImage> images;

    ImageRestoreThread(HiddenImageManager manager, List<HiddenImage> images)
    {
        this.manager = manager;
        this.images = images;
    }

    @Override
    public void run()
    {
        HiddenImage image;
        // The call sits in the loop's update clause, so it runs after next() has set image. An
        // empty list makes no calls.
        for(Iterator<HiddenImage> iterator = images.iterator(); iterator.hasNext(); manager.deleteHiddenImage(image))
        {
            image = iterator.next();
        }

    }
}
