/*
 * Holds the app's custom permission name as a single string constant.
 */
package com.zenvezo.caige;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zenvezo.caige.permission.JPUSH_MESSAGE";
    }
}
