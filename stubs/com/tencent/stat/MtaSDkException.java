// Replacement for MTA stats (com.tencent.stat), which no registry serves: the error a refused
// start throws.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
