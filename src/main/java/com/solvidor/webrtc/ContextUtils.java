/*
 * Holds a process-wide application Context in the public static field b. initialize sets it and
 * rejects null, and the deprecated accessor a returns it.
 */
package com.solvidor.webrtc;

import android.content.Context;

public class ContextUtils {
   public static final String a = "ContextUtils";

   @Deprecated
   public static Context a() {
      return b;
   }

   public static void initialize(Context applicationContext) {
      if (applicationContext == null) {
         throw new IllegalArgumentException("Application context cannot be null for ContextUtils.initialize.");
      } else {
         b = applicationContext;
      }
   }

   public static Context b;
}
