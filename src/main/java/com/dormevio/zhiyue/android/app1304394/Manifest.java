/*
 * Exposes one custom permission name as a string constant in a nested class.
 */
package com.dormevio.zhiyue.android.app1304394;

public final class Manifest {
    public static final class permission {
        public static final String app1304394 = "getui.permission.GetuiService.com.cutt.zhiyue.android.app1304394";
    }
}
