/*
 * Exposes one custom permission name as a compile-time string constant for referencing code.
 */
package com.talrezo.talrezo;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.talrezo.talrezo.permission.C2D_MESSAGE";
    }
}
