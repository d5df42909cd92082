/*
 * Polls the foreground app about every 300 ms until LockService.stopped becomes true, and calls
 * lockService.lockPackage when a package needs locking. A package is locked only when
 * LockService.lockEnabled is set, LockService.isPackageAllowed rejects it, it differs from the
 * last package checked, the unlock grace period has passed, and AppLockChecker.isLocked accepts
 * it. The run shares static state with LockService (stopped, lockEnabled, lastUnlockTime,
 * useCustomDelay, unlockDelay), so those values can change while the loop runs.
 */
package com.gardavia.applockvault.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;

import java.util.Date;

class ForegroundAppWatcher implements Runnable {

    final LockService lockService;

    ForegroundAppWatcher(LockService service) { lockService = service; }

    @Override
    public void run() {
        ActivityManager am = (ActivityManager)lockService.getSystemService("activity");

        AppLockChecker appLockChecker = new AppLockChecker(lockService.getApplicationContext());
        appLockChecker.init();

        // lastPackage holds the package that was last decided on, so an app that stays in front is
        // not locked again on every pass. Both start empty.
        String lastPackage = "";
        String currentPackage = "";

        while (!LockService.stopped) {
            if (Build.VERSION.SDK_INT >= 21) {
                // While the keyguard is locked, the read is skipped, so currentPackage keeps the
                // value from the previous pass.
                if (!LockService.isKeyguardLocked(lockService.keyguardManager)) {
                    currentPackage = lockService.getForegroundPackage();
                }
            } else {
                ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
                if (topActivity != null) {
                    currentPackage = topActivity.getPackageName();
                }
            }

            boolean checkPackage;
            try {
                // Any exception raised while working this out, such as equals on a null
                // currentPackage, makes this pass skip the check.
                checkPackage = LockService.lockEnabled
                        && !LockService.isPackageAllowed(lockService, currentPackage)
                        && !currentPackage.equals(lastPackage);
            } catch (RuntimeException e) {
                e.printStackTrace();
                checkPackage = false;
            } catch (Exception e) {
                checkPackage = false;
            }

            if (checkPackage) {
                try {
                    // no lock while still within the delay after the last unlock
                    if (LockService.useCustomDelay
                            ? LockService.lastUnlockTime != 0L
                                    && new Date().getTime() - LockService.lastUnlockTime < LockService.unlockDelay
                            : new Date().getTime() - LockService.lastUnlockTime < 3000L) {
                        // The package is recorded even though it was not locked. As long as it
                        // stays in front after the grace period ends, it is not checked again
                        // until a different package comes forward.
                        lastPackage = currentPackage;
                        // This continue, like the one below, skips the 300 ms sleep, so the next
                        // pass starts at once.
                        continue;
                    }
                    if (appLockChecker.isLocked(currentPackage)) {
                        lockService.lockPackage(currentPackage);
                        lastPackage = currentPackage;
                        continue;
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
                // Reached when the app is not locked or a check threw. Either way, the package
                // counts as handled.
                lastPackage = currentPackage;
            }

            try {
                // An interrupt only prints its trace. The loop keeps running until
                // LockService.stopped is set.
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
