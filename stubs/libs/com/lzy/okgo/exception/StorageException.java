// Stand-in for OkGo 3.x (not served by the registry): storage failure (SD card missing or not
// writable). Nothing here throws it; the app only tests for it.
package com.lzy.okgo.exception;

public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }
}
